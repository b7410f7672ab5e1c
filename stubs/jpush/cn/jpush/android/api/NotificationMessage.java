// Stand-in for cn.jpush.android.api.NotificationMessage (JPush client, not served here): a push
// notification; notificationExtras is the JSON of its extras (e.g. {"type":"task","id":"7"}).
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
