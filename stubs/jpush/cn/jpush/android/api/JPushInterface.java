// Stand-in for cn.jpush.android.api.JPushInterface (JPush client, not served here). There is no push
// service here: the alias and tags the app sets are kept in the SharedPreferences file "jpush"
// (keys "alias", "tags"), and results and events go, on the main thread, to the receivers the app's
// manifest declares that extend JPushMessageReceiver (an intent of ACTION_RECEIVE_MESSAGE handed to
// their onReceive). deliverOpened hands a notification-opened event to them, as the push service does
// when the user taps a notification.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_ALIAS = "alias";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_ERROR_CODE = "error_code";
    private static final String PREFS = "jpush";

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        sendAliasResult(context, sequence, null);
    }

    /** A null alias or tags leaves that one as it is; an empty one clears it. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            if (alias.isEmpty()) {
                editor.remove("alias");
            } else {
                editor.putString("alias", alias);
            }
        }
        if (tags != null) {
            editor.putStringSet("tags", new HashSet<>(tags));
        }
        editor.apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }

    /** The stand-in never shows a notification, so there is none to clear. */
    public static void clearAllNotifications(Context context) {
    }

    public static void deliverOpened(Context context, NotificationMessage message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .putExtra(EXTRA_KIND, KIND_OPENED)
                .putExtra(EXTRA_MSG_ID, message.msgId)
                .putExtra(EXTRA_NOTIFICATION_TITLE, message.notificationTitle)
                .putExtra(EXTRA_ALERT, message.notificationContent)
                .putExtra(EXTRA_EXTRA, message.notificationExtras);
        deliver(context, intent);
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        Set<String> tags = prefs(context).getStringSet("tags", null);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .putExtra(EXTRA_KIND, KIND_ALIAS)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_ERROR_CODE, 0);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
        }
        deliver(context, intent);
    }

    private static void deliver(Context context, final Intent intent) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final List<JPushMessageReceiver> receivers = new ArrayList<>();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    String name = receiver.name.startsWith(".") ? app.getPackageName() + receiver.name : receiver.name;
                    Class<?> type = Class.forName(name, true, app.getClassLoader());
                    if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                        receivers.add((JPushMessageReceiver) type.getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (JPushMessageReceiver receiver : receivers) {
                receiver.onReceive(app, intent);
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
