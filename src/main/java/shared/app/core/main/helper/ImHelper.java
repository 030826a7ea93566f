package shared.app.core.main.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * IM state of the app: the user ids of the official accounts, whose conversations MsgActivity
 * lists as 官方消息 (type 3).
 */
public class ImHelper {
    public static final ImHelper instance = new ImHelper();

    public final List<String> officialIds = new ArrayList<>();
}
