package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.MainActivity;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.ZhuCeActivity;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.my.GeRenZiLiaoActivity;
import com.prinelio.store.qita.forgetPasswordActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Account and identity (JOBS.md A, jobs 1-11) through the app's own screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800000001";
    private AppDriver d;

    @Before
    public void start() throws Exception {
        // The launch stops on StartupActivity with its ads, so flows begin by tapping Skip
        // (tiaoguo), directly or through toLogin.
        d = new AppDriver().launch();
    }

    @After
    public void stop() throws Exception {
        d.close();
        // EventBus's default bus is static: screens left open here must not receive the next test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    // ---- job 1: phone and password

    @Test
    public void passwordLoginKeepsTokenAndOpensHome() {
        d.login(PHONE, "123456");
        assertEquals(Home2Activity.class, d.top().getClass());
        assertTrue(d.toasts().contains("登录成功"));
        assertFalse(prefs("app_share_pre").getString("TOKEN", "").isEmpty());
        // The push alias is the user's numeric id as text, e.g. id 1 is stored as "1".
        assertEquals(String.valueOf(user(PHONE).getIntValue("id")), prefs("jpush").getString("alias", null));
    }

    @Test
    public void passwordLoginChecksInputAgreementAndServerMessage() {
        toLogin();
        // Each tap below meets one more check: a 10-digit phone gives 手机号码格式错误, a 5-character
        // password gives 密码长度不小6位数字, and a wrong password with the agreement unaccepted brings the
        // agreement back.
        d.type("tv_name", "1380000000");
        d.type("tv_mm", "123456");
        d.tap("tv_denglu");
        d.type("tv_name", PHONE);
        d.type("tv_mm", "12345");
        d.tap("tv_denglu");
        d.type("tv_mm", "654321");
        d.tap("tv_denglu");
        assertNotNull("not accepted: the agreement shows again", d.find("tv_sure"));
        d.tap("tv_sure");
        d.tap("tv_sure");
        d.tap("tv_denglu");
        d.waitFor(1);
        assertEquals(MainActivity.class, d.top().getClass());
        // containsAll checks that every refusal appeared, not their order.
        assertTrue(d.toasts().containsAll(java.util.Arrays.asList("手机号码格式错误", "密码长度不小6位数字", "密码错误")));
        // No refusal stored a token.
        assertEquals("", prefs("app_share_pre").getString("TOKEN", ""));
    }

    // ---- job 2: SMS code

    @Test
    public void smsCodeLogin() {
        toLogin();
        d.tap("tv_sure");
        d.tap("yzmdl");
        d.type("tv_name", PHONE);
        d.tap("rl_yzm");
        passCaptcha();
        d.waitFor(2);
        String code = d.server.lastCode("login", PHONE);
        assertNotNull(code);
        // A label like 还剩59秒 shows that the countdown started, so the code was sent.
        assertTrue(text("rl_yzm").matches("还剩\\d+秒"));
        d.type("tv_yzm", "000000");
        d.tap("tv_denglu");
        d.waitFor(1);
        assertTrue(d.toasts().contains("验证码错误"));
        d.type("tv_yzm", code);
        d.tap("tv_denglu");
        d.waitFor(1);
        assertEquals(Home2Activity.class, d.top().getClass());
        // A successful log-in consumes the code, so the same lookup now gives null.
        assertNull("the code is used up", d.server.lastCode("login", PHONE));
    }

    // ---- job 3: WeChat, not installed here

    @Test
    public void weChatLoginShowsAuthorisationFailed() {
        toLogin();
        d.tap("tv_sure");
        // With WeChat absent, the sign-in answers 授权失败 and the log-in screen stays on top.
        d.tap("iv_wx");
        d.waitFor(1);
        assertTrue(d.toasts().contains("授权失败"));
        assertEquals(MainActivity.class, d.top().getClass());
    }

    // ---- job 4

    @Test
    public void browseWithoutLoggingIn() {
        toLogin();
        // wu_mi_ma_btn enters the home screen as a visitor, so no token is written.
        d.tap("wu_mi_ma_btn");
        assertEquals(Home2Activity.class, d.top().getClass());
        assertEquals("", prefs("app_share_pre").getString("TOKEN", ""));
    }

    // ---- job 5: register

    @Test
    public void registerThenLoggedIn() {
        toLogin();
        d.tap("tv_sure");
        d.tap("zhuce");
        assertEquals(ZhuCeActivity.class, d.top().getClass());
        d.type("tv_name", "13900000002");
        d.tap("zc_yzm_btn");
        passCaptcha();
        d.waitFor(1);
        d.type("tv_yzm", d.server.lastCode("register", "13900000002"));
        d.type("tv_mm", "abc123");
        d.type("tv_zc_mm", "abc123");
        d.tap("zc_xieyi_btn");
        d.tap("zhuCeBtn");
        d.waitFor(2);
        assertEquals(Home2Activity.class, d.top().getClass());
        assertEquals("abc123", user("13900000002").getString("password"));
        assertFalse(prefs("app_share_pre").getString("TOKEN", "").isEmpty());
    }

    @Test
    public void registerChecksItsFields() {
        toLogin();
        d.tap("tv_sure");
        d.tap("zhuce");
        // Each tap of zhuCeBtn follows one more filled field and gives the next refusal in turn:
        // no phone, no code, no password, agreement unticked, then abc123 against abc124.
        d.tap("zhuCeBtn");
        d.type("tv_name", PHONE);
        d.tap("zhuCeBtn");
        d.type("tv_yzm", "123456");
        d.tap("zhuCeBtn");
        d.type("tv_mm", "abc123");
        d.tap("zhuCeBtn");
        d.tap("zc_xieyi_btn");
        d.type("tv_zc_mm", "abc124");
        d.tap("zhuCeBtn");
        // Asking for a code for the already registered PHONE gives 该手机号已注册, so no register code is
        // stored and the button keeps its label.
        d.tap("zc_yzm_btn");
        passCaptcha();
        d.waitFor(1);
        assertTrue(d.toasts().containsAll(java.util.Arrays.asList("手机号码为11位数", "请输入验证码", "您的密码为空",
                "请确定您已阅读《用户协议》和《隐私政策》", "两次输入的密码不一致", "该手机号已注册")));
        assertNull(d.server.lastCode("register", PHONE));
        assertEquals("no code was sent: no countdown", "获取验证码", text("zc_yzm_btn"));
    }

    // ---- job 6: forgotten password; its refusals: wrong code, stale token

    @Test
    public void forgottenPasswordResetThenLogsIn() {
        toLogin();
        d.tap("rl_wjmm");
        // forgetPasswordActivity also serves phone binding; its title tells the two modes apart
        // (see the bind test).
        assertEquals("忘记密码", text("tv_title"));
        d.type("et_phone", PHONE);
        d.tap("tv_code");
        d.waitFor(1);
        d.type("et_code", d.server.lastCode("forget", PHONE));
        d.type("et_mm", "new666");
        d.type("et_mm2", "new667");
        d.tap("tv_sure");
        assertTrue(d.toasts().contains("两次输入的密码不一致"));
        d.type("et_mm2", "new666");
        d.tap("tv_sure");
        // After a reset the app logs in by itself, so home and 登录成功 follow.
        d.waitFor(2);
        assertEquals("new666", user(PHONE).getString("password"));
        assertEquals(Home2Activity.class, d.top().getClass());
        assertTrue(d.toasts().contains("登录成功"));
    }

    @Test
    public void serverRefusesWrongCodeAndStaleToken() {
        toLogin();
        d.tap("rl_wjmm");
        d.type("et_phone", PHONE);
        d.tap("tv_code");
        d.type("et_code", "000000");
        d.type("et_mm", "new666");
        d.type("et_mm2", "new666");
        d.tap("tv_sure");
        d.waitFor(1);
        assertTrue(d.toasts().contains("验证码错误"));
        // The refused code left the stored password as it was.
        assertEquals("123456", user(PHONE).getString("password"));
        // the app started again with a token the server no longer knows (a new server: its sessions are gone)
        prefs("app_share_pre").edit().putString("TOKEN", "stale").commit();
        d.close();
        d = new AppDriver().launch();
        d.tap("tiaoguo");
        d.tap("li_5");
        d.tap("set_btn");
        d.tap("ge_ren_zi_liao_btn");
        d.waitFor(1);
        d.tap("ge_ren_nack");
        d.type("edit_text", "小红");
        d.tap("bao_cun_btn");
        d.waitFor(1);
        assertTrue(d.toasts().contains("请先登录"));
        // The save was refused, so the nickname is still the seeded 小明.
        assertEquals("小明", user(PHONE).getString("nickname"));
    }

    // ---- job 7: bind a phone after WeChat log-in

    @Test
    public void bindPhoneAfterWeChatLogin() throws Exception {
        toLogin();
        d.tap("tv_sure");
        // WeChat is absent here: the test gives the sign-in SDK's answer for an account not yet bound
        Field f = MainActivity.class.getDeclaredField("umAuthListener");
        f.setAccessible(true);
        Map<String, String> auth = new HashMap<>();
        auth.put("openid", "wx-open-1");
        auth.put("unionid", "wx-union-1");
        ((UMAuthListener) f.get(d.top())).onComplete(SHARE_MEDIA.WEIXIN, 0, auth);
        d.waitFor(1);
        // The unbound WeChat account is routed to the binding mode of the password screen.
        assertEquals(forgetPasswordActivity.class, d.top().getClass());
        assertEquals("绑定手机号", text("tv_title"));
        d.type("et_phone", "13900000003");
        d.tap("tv_code");
        passCaptcha();
        d.waitFor(1);
        d.type("et_code", d.server.lastCode("bind", "13900000003"));
        d.type("et_mm", "wx1234");
        d.type("et_mm2", "wx1234");
        d.tap("tv_sure");
        d.waitFor(2);
        assertEquals(Home2Activity.class, d.top().getClass());
        // Binding creates a user under the new phone that carries the WeChat openid.
        assertEquals("wx-open-1", user("13900000003").getString("wx_openid"));
    }

    // ---- job 8

    @Test
    public void readAgreementAndPrivacyPolicy() {
        toLogin();
        // type 1 pairs tv_service with agreements[0]; type 2 pairs tv_privacy with agreements[1].
        for (int type = 1; type <= 2; type++) {
            d.tap(type == 1 ? "tv_service" : "tv_privacy");
            d.waitFor(1);
            assertEquals(HomedetailActivity.class, d.top().getClass());
            JSONObject a = (JSONObject) d.server.db.getJSONArray("agreements").get(type - 1);
            assertEquals(a.getString("title"), text("tv_title"));
            // The shadow returns the data of the WebView's last loadDataWithBaseURL call, which
            // must contain the agreement text.
            String page = shadowOf((WebView) d.find("webview")).getLastLoadDataWithBaseURL().data;
            assertTrue(page.contains(a.getString("content")));
            // Back returns to the log-in screen before the next round.
            d.back();
        }
        assertEquals(MainActivity.class, d.top().getClass());
    }

    // ---- job 9: real-name verification

    @Test
    public void realNameVerification() {
        openRealName();
        // The Save button is visible only while the user is unverified; compare the null check
        // after verifying.
        assertEquals(View.VISIBLE, d.find("tv_sure").getVisibility());
        pickPhoto("ren_mian_image");
        pickPhoto("guo_hui_image");
        // This screen reuses ids: et_phone holds the name, et_code the phone, et_mm the ID number
        // and et_mm2 the bank card, matching the toast order in the next test.
        d.type("et_phone", "张三");
        d.type("et_code", PHONE);
        d.type("et_mm", "11010519491231002X");
        d.type("et_mm2", "6222020200112233445");
        d.tap("tv_sure");
        d.waitFor(1);
        assertTrue(d.toasts().contains("实名认证成功"));
        JSONObject u = user(PHONE);
        assertEquals(1, u.getIntValue("is_real_name"));
        assertEquals("张三", u.getJSONObject("real_name").getString("name"));
        openRealName();
        assertEquals("张三", text("et_phone"));
        // Once verified, reopening shows the stored name and no Save button.
        assertNull("verified: no Save", d.find("tv_sure"));
    }

    @Test
    public void realNameNeedsEveryFieldAndAValidIdNumber() {
        openRealName();
        // Each step fills one more field; "1101" is too short for a valid ID number.
        String[][] steps = {{"et_phone", "张三"}, {"et_code", PHONE}, {"et_mm", "1101"}, {"et_mm2", "6222020200112233445"}};
        // The tap before each step and after the first three steps reports the next empty field;
        // with every field filled, the photos are missing.
        d.tap("tv_sure");
        for (String[] s : steps) {
            d.type(s[0], s[1]);
            d.tap("tv_sure");
        }
        pickPhoto("ren_mian_image");
        d.tap("tv_sure");
        pickPhoto("guo_hui_image");
        // With both photos present, the only fault left is the ID format, giving 身份证号格式错误.
        d.tap("tv_sure");
        d.waitFor(1);
        assertTrue(d.toasts().containsAll(java.util.Arrays.asList("请输入您的真实姓名", "请输入您的手机号", "请输入身份证号",
                "请输入银行卡号", "请先上传身份证人面像", "请先上传身份证国徽像", "身份证号格式错误")));
        // No refused attempt marked the user as verified.
        assertEquals(0, user(PHONE).getIntValue("is_real_name"));
    }

    // ---- job 10: profile

    @Test
    public void editProfile() {
        openProfile();
        assertEquals("小明", text("ge_ren_nack_text"));
        assertEquals("男", text("ge_ren_sex_text"));
        // Choosing nv_btn and confirming stores sex 2, shown as 女.
        d.tap("ge_ren_sex");
        d.tap("nv_btn");
        d.tap("yes_sec_btn");
        d.waitFor(1);
        assertEquals("女", text("ge_ren_sex_text"));
        // The head photo is uploaded as soon as it is picked, hence the toast without a save.
        pickPhoto("ge_ren_head");
        assertTrue(d.toasts().contains("头像修改成功"));
        d.tap("ge_ren_nack");
        d.type("edit_text", "小红");
        d.tap("bao_cun_btn");
        d.waitFor(1);
        assertEquals(GeRenZiLiaoActivity.class, d.top().getClass());
        assertEquals("小红", text("ge_ren_nack_text"));
        JSONObject u = user(PHONE);
        assertEquals(2, u.getIntValue("sex"));
        assertEquals("小红", u.getString("nickname"));
        // The head image URL lies under the base URL with api/ replaced by uploads/, e.g. …/api/
        // becomes …/uploads/.
        assertTrue(u.getString("headimg").startsWith(d.server.baseUrl().replace("api/", "uploads/")));
    }

    @Test
    public void profileRefusesUnchangedSexAndEmptyNickname() {
        openProfile();
        d.tap("ge_ren_sex");
        // Confirming the sex already held (男) gives 当前性别未修改, and the dialog is then cancelled.
        d.tap("nan_btn");
        d.tap("yes_sec_btn");
        d.tap("cancel_sec_btn");
        d.tap("ge_ren_nack");
        // A nickname of only a space counts as empty.
        d.type("edit_text", " ");
        d.tap("bao_cun_btn");
        assertTrue(d.toasts().containsAll(java.util.Arrays.asList("当前性别未修改", "昵称不能为空")));
        // The refused change left sex at 1.
        assertEquals(1, user(PHONE).getIntValue("sex"));
    }

    // ---- job 11

    @Test
    public void logOut() {
        d.login(PHONE, "123456");
        d.tap("li_5");
        d.tap("set_btn");
        // Logging out returns to the log-in form and clears both the token and the push alias.
        d.tap("RR_cuichudenglu");
        assertEquals(MainActivity.class, d.top().getClass());
        assertNotNull(d.find("tv_denglu"));
        assertEquals("", prefs("app_share_pre").getString("TOKEN", ""));
        assertNull(prefs("jpush").getString("alias", null));
    }

    // ---- helpers

    /** Skip, then the My tab, which sends a visitor to the log-in screen (its agreement dialog open). */
    private void toLogin() {
        // A visitor tapping the My tab is sent to the log-in screen.
        d.tap("tiaoguo");
        d.tap("li_5");
        assertEquals(MainActivity.class, d.top().getClass());
    }

    /** The captcha page's own button (AppDriver runs the page's script). */
    private void passCaptcha() {
        // The button is found by its visible text.
        assertTrue(d.tap("验证"));
    }

    /**
     * target opens the photo chooser; xaingce_LL picks from the album, and the wait lets the
     * result arrive.
     */
    private void pickPhoto(String target) {
        d.tap(target);
        d.tap("xaingce_LL");
        d.waitFor(1);
    }

    private void openProfile() {
        d.login(PHONE, "123456");
        d.tap("li_5");
        d.tap("set_btn");
        d.tap("ge_ren_zi_liao_btn");
        d.waitFor(1);
        assertEquals(GeRenZiLiaoActivity.class, d.top().getClass());
    }

    /** The My grid's 实名认证 tile comes with user/index (not this area's): started here as that tile starts it. */
    private void openRealName() {
        // Logs in only when the home screen is not already on top.
        if (!(d.top() instanceof Home2Activity)) d.login(PHONE, "123456");
        d.top().startActivity(new Intent(d.top(), ShiMingRenZhengActivity.class));
        // settle lets the started activity come up before time passes.
        d.settle();
        d.waitFor(1);
        assertEquals(ShiMingRenZhengActivity.class, d.top().getClass());
    }

    private String text(String id) {
        // Assumes the id names a TextView or subclass.
        return ((TextView) d.find(id)).getText().toString();
    }

    private SharedPreferences prefs(String name) {
        return d.app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private JSONObject user(String phone) {
        // Scans users in order and returns the first record whose phone matches; null when none
        // does.
        for (Object o : d.server.db.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) return (JSONObject) o;
        }
        return null;
    }
}
