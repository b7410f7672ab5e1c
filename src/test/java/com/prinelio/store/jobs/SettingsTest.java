/*
 * Drives the app under Robolectric through an AppDriver backed by the shop server's in-memory
 * database, covering the update check and download, the settings screen, and intents arriving as
 * if from WeChat. Each test makes its own driver, either through withVersion, which edits the
 * server's app_version record before launching, or directly, and tearDown closes whichever was
 * made. The WeChat tests pack an SDK request or response into a Bundle with link or payResult and
 * pass it to fromWeChat. fromWeChat sends it to the named entry activity through the SDK's channel
 * and then settles the app.
 */
package com.prinelio.store.jobs;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.MainActivity;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.wxapi.WXEntryActivity;
import com.prinelio.store.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 67-69: the app update, the settings screen, the intents WeChat sends. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDriver d;

    @After
    public void tearDown() {
        // The null check covers a test that failed before it assigned a driver.
        if (d != null) d.close();
    }

    /**
     * Writes the given versionCode and updateStatus into the server's app_version record, together
     * with a fixed version name and download file name, and only then launches so the app's check
     * sees them; the tests pass 0 for an ordinary update and 1 for a forced one.
     */
    private AppDriver withVersion(String code, int updateStatus) {
        d = new AppDriver();
        JSONObject v = d.server.db.getJSONObject("app_version");
        v.put("versionCode", code);
        v.put("versionName", "5.1.0");
        v.put("updateStatus", updateStatus);
        v.put("downloadUrl", "prinelio-5.1.0.apk");
        return d.launch();
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Job 67: a newer version on the server: the dialog, the download, the installer. */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        withVersion("510", 0);
        // Tapping tiaoguo leaves the launch screen, after which the update dialog shows the
        // versionName put into the record.
        d.tap("tiaoguo");
        d.waitFor(1);
        assertNotNull(d.find("是否升级到5.1.0版本？"));
        assertNotNull(d.find("优化首页加载速度"));
        d.tap("立即更新");
        // The download runs off the main thread, so this loop polls up to 100 times at 50 ms
        // (about 5 s). Each pass advances the driver and collects its log, stopping once the APK
        // MIME type shows that the installer was asked for.
        String log = "";
        for (int i = 0; i < 100 && !log.contains("application/vnd.android.package-archive"); i++) {
            Thread.sleep(50);
            d.waitFor(1);
            log += d.takeLog();
        }
        File apk = new File(d.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "prinelio-5.1.0.apk");
        // The saved file must hold exactly the body the server returns for that name, which shows
        // that the downloadUrl was fetched and stored under its own name in the app's Downloads
        // folder.
        assertEquals("file /files/prinelio-5.1.0.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertTrue(log.contains("application/vnd.android.package-archive"));
    }

    /** A forced update can't be dismissed with Back, and "later" closes the app. */
    @Test
    public void forcedUpdateClosesTheAppOnCancel() {
        withVersion("510", 1);
        d.tap("tiaoguo");
        d.waitFor(1);
        // Back is pressed while the forced dialog is showing; the question still being found
        // afterwards shows that Back did not dismiss it.
        d.back();
        assertNotNull(d.find("是否升级到5.1.0版本？"));
        d.tap("以后再说");
        // No top activity remaining means that choosing "later" finished the app.
        assertNull(d.top());
    }

    /** Job 68: cache size and clearing it, the update check with none newer, an agreement, log-out. */
    @Test
    public void settings() throws Exception {
        d = new AppDriver().launch().login("13800000001", "123456");
        d.back();
        // A 3072-byte file in the cache folder makes the size read 3.00KB (3072 / 1024 = 3), the
        // figure asserted below.
        try (FileOutputStream out = new FileOutputStream(new File(d.app.getCacheDir(), "pictures.cache"))) {
            out.write(new byte[3072]);
        }
        d.tap("li_5");
        d.tap("set_btn");
        d.waitFor(1);
        assertEquals("3.00KB", text("qing_chu_huan_cun_title"));
        d.tap("清除缓存");
        assertNotNull(d.find("是否确定清除缓存？"));
        d.tap("确定");
        d.waitFor(2);
        assertTrue(d.toasts().contains("已清除"));
        // An emptied cache is shown as "0K", not in the two-decimal KB form.
        assertEquals("0K", text("qing_chu_huan_cun_title"));

        d.tap("检查更新");
        assertTrue(d.toasts().contains("已是最新版本"));
        assertNull(d.find("image_2"));
        d.tap("用户协议");
        d.waitFor(1);
        assertTrue(d.top() instanceof HomedetailActivity);
        assertEquals("服务协议", text("tv_title"));
        d.back();

        // While logged in, the jpush alias is "1"; logging out must remove both this alias and the
        // stored TOKEN.
        assertEquals("1", d.app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        d.tap("退出登录");
        assertTrue(d.top() instanceof MainActivity);
        assertFalse(d.app.getSharedPreferences("app_share_pre", Context.MODE_PRIVATE).contains("TOKEN"));
        assertNull(d.app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    /** What WeChat sends: a shared link opens its goods; a newer "android" asks for the update. */
    @Test
    public void weChatLinks() {
        d = new AppDriver().launch();
        d.tap("tiaoguo");
        d.waitFor(1);
        // A link whose android value is 509 opens the goods, and its shop_id 1 arrives as the ID
        // extra of Golds2Activity. The same kind of link with 999 only produces the update toast.
        fromWeChat(WXEntryActivity.class, link("https://m.shop.example/share?shop_id=1&android=509"));
        d.tap("tiaoguo");
        d.waitFor(1);
        assertTrue(d.top() instanceof Golds2Activity);
        assertEquals("1", d.top().getIntent().getStringExtra("ID"));

        fromWeChat(WXEntryActivity.class, link("https://m.shop.example/share?shop_id=2&android=999"));
        assertTrue(d.toasts().contains("请先更新至最新版"));
    }

    /** WeChat's pay result: paid sets the flag the order screens read; cancel and failure say so. */
    @Test
    public void weChatPayResults() {
        d = new AppDriver().launch();
        // errCode -2 and -1 give the cancel and failure toasts and leave WEIXIN_IS_ZHIFU false.
        // Only 0 sets the flag, and the pay entry activity is then no longer on top.
        fromWeChat(WXPayEntryActivity.class, payResult(-2));
        assertTrue(d.toasts().contains("支付已取消"));
        fromWeChat(WXPayEntryActivity.class, payResult(-1));
        assertTrue(d.toasts().contains("支付失败"));
        assertFalse(API.WEIXIN_IS_ZHIFU);
        fromWeChat(WXPayEntryActivity.class, payResult(0));
        assertTrue(API.WEIXIN_IS_ZHIFU);
        assertFalse(d.top() instanceof WXPayEntryActivity);
    }

    /**
     * Puts the URL into the messageExt of a ShowMessageFromWX request and serialises the request
     * into a Bundle in the SDK's own format.
     */
    private static Bundle link(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        Bundle b = new Bundle();
        req.toBundle(b);
        return b;
    }

    /**
     * Serialises a PayResp carrying only the given errCode, which is the field the pay assertions
     * depend on.
     */
    private static Bundle payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        return b;
    }

    /** WeChat starts the app's entry activity with the message, its token and checksum (the SDK's own channel). */
    private void fromWeChat(Class<?> entry, Bundle message) {
        message.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = d.app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendreq";
        args.bundle = message;
        // A false return from send means the entry activity could not be started, so the test
        // stops here. settle then lets that activity handle the message before the caller asserts.
        assertTrue(MMessageActV2.send(d.app, args));
        d.settle();
    }
}
