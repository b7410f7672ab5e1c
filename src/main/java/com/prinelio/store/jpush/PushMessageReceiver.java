/*
 * Receives JPush callbacks. Most only log, and the tag, alias and mobile-number results are
 * forwarded to TagAliasOperatorHelper before the base class handles them. The real work is in
 * onNotifyMessageOpened. It parses the notification's extras as JSON, and the "type" field chooses
 * which activity to open. It also copies "id" into that activity's intent, under a key that varies
 * by type. Some types first set shared state, a static field or a sticky EventBus event, before
 * the launch. Any parse or launch exception is caught and logged, so a bad payload opens nothing.
 */
package com.prinelio.store.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.prinelio.store.dateinterface.VideoStatic;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goodthinggroup.Eventhome;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.integral.IntegralActivity;
import com.prinelio.store.miaosha.MiaoShaDetailsActivity;
import com.prinelio.store.my.JinBiErJiActivity;
import com.prinelio.store.my.order.MyTwoOrderActivity;
import com.prinelio.store.pintuan.PinDetailsActivity;
import com.prinelio.store.taskhall.TaskDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] ----One----" + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);

        // There are two layers of catch: the inner one handles JSON and launch exceptions with a
        // stack trace, and this outer one catches any Throwable, errors included, so nothing
        // escapes the callback.
        try {
            String notificationExtras = message.notificationExtras;
            Log.e(TAG, "notificationExtras-------:Two----- " + notificationExtras + "-------------");
            try {

                // "type" is read with getString, which throws when the key is absent. "id" is read
                // with optString, so a payload without it still opens types that never use it
                // (partner, order, user_coin, score_game_pk).
                JSONObject jsonObject = new JSONObject(notificationExtras);
                String type = jsonObject.getString("type");
                String id = jsonObject.optString("id");
                if (type != null && !type.isEmpty()) {
                    // A type with no matching case falls out of the switch and opens nothing.
                    switch (type) {
                        case "task":
                            // Each launch adds FLAG_ACTIVITY_NEW_TASK because context here is not
                            // an Activity, and Android needs that flag to start an activity from
                            // such a context. CLEAR_TOP drops any activities above an existing
                            // instance of the target. Example: {"type":"task","id":"12"} opens
                            // TaskDetailActivity with extra ID "12". Without an id, optString
                            // yields "", so ID is "".
                            Intent intent = new Intent(context, TaskDetailActivity.class);
                            intent.putExtra("ID", "" + id);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        // good_shop and coin_shop share one branch; free_shop below opens the same
                        // Golds2Activity with the same ID extra.
                        case "good_shop":
                        case "coin_shop":
                            Log.e(TAG, "----context----- " + context.toString());
                            Intent intent1 = new Intent(context, Golds2Activity.class);
                            intent1.putExtra("ID", "" + id);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent1);
                            break;
                        case "free_shop":
                            Intent intent7 = new Intent(context, Golds2Activity.class);
                            intent7.putExtra("ID", "" + id);
                            intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent7);
                            break;
                        case "partner":
                            Intent intent2 = new Intent(context, Home2Activity.class);
                            // Written before startActivity so the value is already set when
                            // Home2Activity is created; as a static field it stays set after this
                            // method returns.
                            VideoStatic.Main = 5;
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent2);
                            break;
                        case "hanzhuan":
                        case "add_user":
                        case "share_goods":
                            Log.e(TAG, "----context----- " + context.toString());
                            // A sticky post keeps the event in EventBus after delivery, so a
                            // subscriber that registers only once Home2Activity starts still
                            // receives state 5.
                            Eventhome eventhome = new Eventhome();
                            eventhome.setState(5);
                            EventBus.getDefault().postSticky(eventhome);
                            Intent intent8 = new Intent(context, Home2Activity.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent8);
                            break;
                        case "order":
                            Log.e(TAG, "----context----- " + context.toString());
                            Intent intent3 = new Intent(context, MyTwoOrderActivity.class);
                            // The type is passed as the String "0", not an int, so it has to be
                            // read as a String extra.
                            intent3.putExtra("type", "0");
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent3);
                            break;
                        case "danye":
                            Intent intent4 = new Intent(context, HomedetailActivity.class);
                            // Carries three extras: the int MAIN_TYPE 3, the id under ID, and a
                            // WEB_TEXT extra whose value equals its key.
                            intent4.putExtra("MAIN_TYPE", 3);
                            intent4.putExtra("ID", "" + id);
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent4.putExtra("WEB_TEXT", "WEB_TEXT");
                            context.startActivity(intent4);
                            break;
                        case "group_order":
                            Intent intent5 = new Intent(context, PinDetailsActivity.class);
                            // The id goes in under group_number here, not under the ID key the
                            // task, shop and danye branches use.
                            intent5.putExtra("group_number", "" + id);
                            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent5);
                            break;
                        case "user_coin":
                            Intent intent6 = new Intent(context, JinBiErJiActivity.class);
                            intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent6);
                            break;
                        case "score_game_pk":
                            Intent intent9 = new Intent(context, IntegralActivity.class);
                            intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent9);
                            break;
                        case "time_limit_shop":
                            Intent intent10 = new Intent(context, MiaoShaDetailsActivity.class);
                            // Uses a lower-case id key, unlike the ID key in the task, shop and
                            // danye branches.
                            intent10.putExtra("id", "" + id);
                            intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent10);

                            break;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "----进来反馈" + e.getMessage());
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "----进来二" + throwable.getMessage());

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        // Reads the action extra JPush attaches to a notification button. Each known value is only
        // logged and nothing further is done.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival, dismissal, registration, connection and command results are only logged in this
        // class.
        Log.e(TAG, "[onNotifyMessageArrived] ----Two----" + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss]----Two---- " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister]----One---- " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected]----One---- " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] ----One----" + cmdMessage);
    }

    private void processCustomMessage(Context context, CustomMessage message) {
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper is told first and then the base implementation runs; the check-tag, alias and
        // mobile-number callbacks below keep the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the base class runs before the setting state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
