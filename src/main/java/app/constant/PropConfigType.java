package app.constant;

/**
 * Kind of prop package sold in the shop. The name goes into the path of user/prop/all/{type} as
 * it is (Retrofit uses toString()), so TOP is sent as "TOP".
 */
public enum PropConfigType {
    TOP
}
