package app.api.share;

/**
 * What SharePresenterHelper reports about a share-tracking request: its reply data, a failure with
 * the server's code and message, and the end of the request.
 */
public interface SharePresenterListener {
    void onSuccess(Object result);

    void onError(int code, String msg);

    void onComplete();
}
