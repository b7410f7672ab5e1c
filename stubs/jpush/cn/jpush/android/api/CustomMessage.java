// Stand-in for cn.jpush.android.api.CustomMessage (JPush client, not served here): a custom
// (in-app) message; the app only logs it.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
