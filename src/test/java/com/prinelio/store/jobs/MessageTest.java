/*
 * Drives the app under Robolectric through invitations and the poster, the message centre,
 * customer service and push notifications. Each test holds one AppDriver in a field, and tearDown
 * closes it. Most tests start with myTab, which logs in the seeded account and opens the My tab.
 * They then tap views by id or by the text shown, and check the top activity, the toasts, the log
 * and the server's db arrays. Some tests also edit those arrays directly to set up a case before
 * the screen reads them.
 */
package com.prinelio.store.jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prinelio.store.AppDriver;
import com.prinelio.store.HaiBaoActivity;
import com.prinelio.store.easeui.ChatActivity;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.xiaoxin.ShouYiTiXingActivity;
import com.prinelio.store.xiaoxin.XiaoXiActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 63-66: invitations and the poster, messages, customer service, push notifications. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageTest {
    private AppDriver d;

    @After
    public void tearDown() {
        // Each test assigns the field itself, so the null check stops a test that failed before
        // launching from failing again here.
        if (d != null) d.close();
    }

    private AppDriver myTab() {
        d = new AppDriver().launch().login("13800000001", "123456");
        d.back();
        d.tap("li_5");
        d.waitFor(1);
        return d;
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Job 64: the badge, the notices (read once opened) and the income reminders (deleted). */
    @Test
    public void messages() {
        myTab();
        // The badge counts both kinds of unread message: 3 notices plus 2 income reminders give 5.
        assertEquals("5", text("xiaoxi_num"));
        d.tap("xiao_xi_btn");
        d.waitFor(1);
        assertEquals("3", text("tv_1"));
        assertEquals("2", text("tv_2"));
        d.tap("ll_1");
        d.waitFor(1);
        d.tap("五一期间发货安排");
        d.waitFor(1);
        assertTrue(d.top() instanceof HomedetailActivity);
        assertEquals("公告详情", text("tv_title"));
        d.back();
        d.back();
        d.waitFor(1);
        // Opening one notice marks it read, so the notice count falls from 3 to 2 while the
        // reminder count is unchanged.
        assertEquals("2", text("tv_1"));
        d.tap("ll_2");
        d.waitFor(1);
        assertNotNull(d.find("团队订单收益12.50元已到账"));
        d.back();
        d.waitFor(1);
        assertTrue(d.top() instanceof XiaoXiActivity);
        // Viewing the reminder list marks both reminders read, so their count view is gone
        // altogether rather than showing 0.
        assertNull("reminders read", d.find("tv_2"));

        d.tap("ll_2");
        d.waitFor(1);
        d.tap("shan_chu");
        d.waitFor(1);
        assertTrue(d.toasts().contains("删除成功"));
        assertNull(d.find("团队订单收益12.50元已到账"));
        // Two reminders were seeded, so one deletion leaves one row on the server.
        assertEquals(1, d.server.db.getJSONArray("profit_messages").size());
        // the last one is gone already (deleted elsewhere): the server refuses, and the row stays
        d.server.db.getJSONArray("profit_messages").clear();
        d.tap("shan_chu");
        d.waitFor(1);
        // The refused delete keeps the reminders screen on top with the remaining row still shown.
        assertTrue(d.top() instanceof ShouYiTiXingActivity);
        assertNotNull(d.find("好友138****0021成为合伙人，邀请奖励100.00元已到账"));
    }

    /** Job 63: the invited friends by tab, the code copied, the poster with its QR code saved. */
    @Test
    public void inviteFriendsAndPoster() {
        myTab();
        JSONArray users = d.server.db.getJSONArray("users");
        // Both friends carry pid 100001, which is the seeded user's invite code as shown below, so
        // both count as invited. With is_partner 2 the first friend is listed under the default
        // tab; with is_partner 1 the second appears only under the yczhhr tab.
        users.add(JSON.parseObject("{id:31,phone:'13900000031',password:'123456',invite_code:'100031',pid:'100001',"
                + "headimg:'',is_partner:2,addtime:1714500000}"));
        users.add(JSON.parseObject("{id:32,phone:'13900000032',password:'123456',invite_code:'100032',pid:'100001',"
                + "headimg:'',is_partner:1,is_expire:2,addtime:1714600000}"));
        d.tap("yaoQingHaoYouBtn");
        d.waitFor(1);
        assertEquals("100001", text("yaoqingma_text"));
        // Phones are masked to their first three and last four digits, so 13900000031 shows as
        // 139****0031.
        assertNotNull(d.find("139****0031"));
        assertNull(d.find("139****0032"));
        d.tap("yczhhr");
        d.waitFor(1);
        assertNotNull(d.find("139****0032"));
        assertNull(d.find("139****0031"));
        d.tap("fuzhi");
        ClipboardManager cm = (ClipboardManager) d.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the invite code, not a phone, into the system clipboard's primary
        // clip.
        assertEquals("100001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(d.toasts().contains("复制成功"));

        d.tap("lijifenxiang_btn");
        d.tap("生成海报");
        d.waitFor(1);
        assertTrue(d.top() instanceof HaiBaoActivity);
        assertNotNull(((ImageView) d.find("er_wei_ma")).getDrawable());
        d.tap("btn");
        d.waitFor(1);
        assertTrue(d.toasts().contains("保存成功，请到相册中查看"));
        // Exactly one non-empty file in the folder under external storage's DCIM means that one
        // poster image was written.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/8baobao").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** Job 65: the service phone from the server, the help-desk chat, the call. */
    @Test
    public void customerService() {
        myTab();
        d.tap("联系客服");
        d.waitFor(1);
        assertTrue(d.top() instanceof KefuActivity);
        assertEquals("400-800-1234", text("tv_phone"));
        d.tap("拨打");
        // Dialling is checked through the driver's log, by the CALL action of the intent, rather
        // than by a started activity.
        assertTrue(d.takeLog().contains("act=android.intent.action.CALL"));
        d.tap("在线客服");
        d.waitFor(1);
        assertTrue(d.top() instanceof ChatActivity);
        d.type("edit_text", "请问什么时候发货");
        d.tap("发送");
        assertNotNull(d.find("请问什么时候发货"));
        // The sent text is the conversation's first message, so nothing was queued before it.
        assertEquals("请问什么时候发货", ChatClient.getInstance().chatManager()
                .getConversation("YOUR_SERVICE_IM_NUMBER").getAllMessages().get(0).getText());
        // the agent's reply shows while the chat is open
        ChatClient.getInstance().chatManager().receiveMessage(new Message("YOUR_SERVICE_IM_NUMBER",
                "13800000001", Message.Direct.RECEIVE, "今天下午发货", null));
        d.waitFor(1);
        assertNotNull(d.find("今天下午发货"));
    }

    /** Job 66: the alias set at log-in; an opened notification opens the screen its type names. */
    @Test
    public void pushNotifications() {
        d = new AppDriver().launch().login("13800000001", "123456");
        d.back();
        // The alias is already stored in the jpush preferences by log-in, before any push arrives.
        assertEquals("1", d.app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // push takes a type and an id; type danye with id 2 opens the detail screen titled as
        // goods detail.
        d.push("danye", "2");
        d.waitFor(1);
        assertTrue(d.top() instanceof HomedetailActivity);
        assertEquals("商品详情", text("tv_title"));
        d.back();
        d.push("partner", "0");
        d.waitFor(1);
        assertTrue(d.top() instanceof Home2Activity);
        assertNotNull(d.find("yaoQingHaoYouBtn"));
        // an unknown type opens nothing
        Object before = d.top();
        d.push("lottery", "1");
        // The identity check passes only if the same activity instance is still on top, meaning no
        // screen was started.
        assertTrue(d.top() == before);
    }
}
