/*
 * Posts a notification of one of two kinds: type 1 is a chat message on channel "chat" that opens
 * IMActivity, and any other type is a system message on channel "system" that opens
 * MsgNoticeActivity. On API 26 and later the channel is created on every call with high
 * importance, a badge, vibration and the default notification sound. The builder also sets
 * priority, sound and vibration for older versions. The notification manager is looked up once and
 * kept in a static field, and each post uses a new id.
 */
package app.oaid;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.IMActivity;
import com.zx.core.code.activity.MsgNoticeActivity;

public class NotificationHelper {

    /**
     * The last id used; it starts at 1 and is incremented before each post.
     */
    public static int notificationId = 1;

    /**
     * Filled on the first call from that call's context and reused by every later call.
     */
    public static NotificationManager notificationManager;


    public static void show(Context context, int type, String title, String description) {

        if (notificationManager == null) {
            //获取通知管理器，管理所有通知
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通知渠道id
            String channelId = type == 1 ? "chat" : "system";
            String channelName = type == 1 ? "用户消息" : "系统消息";
            // Importance, vibration and sound take effect only when the channel is first created;
            // later calls with the same id leave the existing channel's settings as they are.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //是否显示icon角标
            notificationChannel.setShowBadge(true);
            //震动模式
            notificationChannel.enableVibration(true);
            //震动时长 停-启-停-启
            long[] vibratePattern = {100, 200, 100, 200};
            notificationChannel.setVibrationPattern(vibratePattern);
            //设置声音
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent target = null;
        if (type == 1) {
            target = new Intent(context, IMActivity.class);
        } else {
            target = new Intent(context, MsgNoticeActivity.class);
        }
        // A fixed request code with FLAG_UPDATE_CURRENT gives each target activity one pending
        // intent, which later calls update instead of duplicating.
        int requestCode = 1000;
        //PendingIntent.FLAG_ONE_SHOT:PendingIntent只能使用一次
        //PendingIntent.FLAG_CANCEL_CURRENT:如果PendingIntent已存在，那么当前的PendingIntent会取消掉，然后重新生成一个PendingIntent
        //PendingIntent.FLAG_UPDATE_CURRENT:如果PendingIntent已存在，会保存并更新Intent中的Extras
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, target, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id must match the one chosen above so that on API 26 and later the
        // notification uses the channel just set up.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, type == 1 ? "chat" : "system");
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(description);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.logo);
        //设置优先级（8.0以前的版本可以设置，8.0必须在创建channel的时候设置）
        builder.setPriority(2);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(defaultUri);
        builder.setSound(defaultUri, -1);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        //震动模式  停-启-停-启
        long[] vibrate = {100, 200, 100, 200};
        builder.setVibrate(vibrate);

        //设置大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        notification.audioAttributes = audioAttributes;
        // Pre-incrementing gives each call a fresh id, so the first post uses 2; reusing an id
        // would replace the earlier notification instead of adding one.
        notificationManager.notify(++notificationId, notification);
    }

}
