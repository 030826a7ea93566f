package app.helper;

import android.content.Context;

import com.leon.channel.helper.ChannelReaderUtil;

/** Device and install facts. */
public final class DeviceUtils {
    private DeviceUtils() {}

    /** The install channel written into the package, or null. */
    public static String readChannel(Context context) {
        return ChannelReaderUtil.getChannel(context);
    }
}
