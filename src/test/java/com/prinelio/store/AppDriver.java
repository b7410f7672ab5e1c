package com.prinelio.store;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prinelio.store.net.RestClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would, for the start command and the job tests: the server
 * stand-in on a loopback port, the manifest's launcher, started and finished activities with their results,
 * taps, typing, back, waiting for network replies and timers, and what the screen shows.
 */
public class AppDriver {
    public final ShopServer server;
    public final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Every activity started so far, closed ones too: their windows may linger in the window manager. */
    private final List<Activity> started = new ArrayList<>();
    private int toastsSeen;
    private final StringBuilder log = new StringBuilder();

    private final java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();

    public AppDriver() {
        server = ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_share_pre", Context.MODE_PRIVATE).edit()
                .putString("API_HOST", server.baseUrl()).commit();
        String[] asked = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"};
        shadowOf(app).grantPermissions(asked);
        // the device's picture folder, which a phone has from the start
        new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DCIM).mkdirs();
        freshProcess();
        installGallery();
    }

    /** The values the app's static state had when the first run began: each run starts from them, as a new process. */
    private static final java.util.Map<Field, Object> processStart = new java.util.HashMap<>();

    private static void freshProcess() {
        Class<?>[] holders = {com.prinelio.store.dateinterface.API.class, com.prinelio.store.dateinterface.VideoStatic.class,
                com.prinelio.store.util.MyUtills.class, butterknife.internal.DebouncingOnClickListener.class};
        try {
            for (Class<?> k : holders) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m)) continue;
                    f.setAccessible(true);
                    if (processStart.containsKey(f)) f.set(null, processStart.get(f));
                    else processStart.put(f, f.get(null));
                }
            }
            // the event bus would keep the sticky events and the screens of the run before
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity the manifest names as launcher. */
    public AppDriver launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                say("(leaves the app: " + intent + ")");
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("(no such activity: " + cn.getClassName() + ")");
            return;
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        Intent withComponent = new Intent(intent).setComponent(cn);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, withComponent);
        stack.add(c);
        requestCodes.add(requestCode);
        started.add(c.get());
        c.create().start().postCreate(null).resume().visible();
        for (int i = 0; i < stack.size() - 1; i++) {
            if (!stack.get(i).get().isFinishing()) stack.get(i).stop();
        }
    }

    /** Starts what the app asked to start and closes what it finished, until nothing changes. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next == null) {
                Intent plain = shadowOf(app).getNextStartedActivity();
                if (plain != null) next = new ShadowActivity.IntentForResult(plain, -1);
            } else if (shadowOf(app).peekNextStartedActivity() != null && shadowOf(app).peekNextStartedActivity().filterEquals(next.intent)) {
                shadowOf(app).getNextStartedActivity(); // the same start, kept in both lists: open it once
            }
            if (next != null) {
                // what an activity started opens before it (or another) is closed, so the one below is not resumed first
                open(next.intent, next.requestCode);
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing() && !a.isDestroyed()) continue;
                ActivityController<? extends Activity> c = stack.remove(i);
                int code = requestCodes.remove(i);
                ShadowActivity sa = shadowOf(a);
                if (code >= 0 && i > 0) {
                    Activity caller = stack.get(i - 1).get();
                    shadowOf(caller).callOnActivityResult(code, sa.getResultCode(), sa.getResultIntent());
                }
                if (!a.isDestroyed()) c.pause().stop().destroy();
                changed = true;
                if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
            if (!changed) break;
        }
        reportToasts();
    }

    /**
     * Lets network replies, posted work and timers run: {@code seconds} of app time, and on while calls made in
     * the last step are still out, so that their replies come in and are laid out.
     */
    public void waitFor(int seconds) {
        for (int step = 0; step < seconds * 10 || RestClient.pendingCalls() > 0 && step < seconds * 10 + 50; step++) {
            awaitReplies();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
        }
        // work the app hands to threads of its own (new Thread(...)), which then post to its screens
        long end = System.currentTimeMillis() + 5000;
        while (appThreadRunning() && System.currentTimeMillis() < end) {
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        }
        settle();
    }

    private boolean appThreadRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getName().matches("Thread-\\d+") && !before.contains(t)) return true;
        }
        return false;
    }

    private void awaitReplies() {
        long end = System.currentTimeMillis() + 15000;
        while (RestClient.pendingCalls() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        }
        settle();
    }

    /**
     * From the start screen, logs in as the app joins it: Skip, the My tab (which asks a visitor to log in),
     * the agreement accepted, phone and password typed, Log in. Ends where the log-in screen sends the user.
     */
    public AppDriver login(String phone, String password) {
        tap("tiaoguo");
        tap("li_5");
        if (find("tv_sure") != null) tap("tv_sure");
        type("tv_name", phone);
        type("tv_mm", password);
        tap("tv_denglu");
        waitFor(2);
        return this;
    }

    /** Holds the server once the app's calls out are answered (replies queued, not run): its next calls wait till the latch is counted down. */
    public java.util.concurrent.CountDownLatch holdServer() {
        java.util.concurrent.CountDownLatch inside = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        try {
            long end = System.currentTimeMillis() + 15000;
            while (RestClient.pendingCalls() > 0 && System.currentTimeMillis() < end) Thread.sleep(5);
            server.on("test/hold", c -> {
                inside.countDown();
                try {
                    release.await(60, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return null;
            });
            // a thread of the test's own: waitFor waits only for the app's threads (Thread-N)
            Thread caller = new Thread(() -> {
                try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "test/hold").openStream()) {
                    in.readAllBytes();
                } catch (java.io.IOException ignored) {
                    // the server stopped while holding
                }
            }, "server-hold");
            caller.setDaemon(true);
            caller.start();
            if (!inside.await(15, java.util.concurrent.TimeUnit.SECONDS)) throw new IllegalStateException("the server did not take the hold");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return release;
    }

    /** Turns the screen: the top activity is made anew from its saved state, as on a rotation. */
    public void rotate() {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.recreate();
        started.add(c.get());
        settle();
    }

    /** Waits, in real time (up to 10 s), until something named {@code what} shows: work on the app's own threads. */
    public View waitForView(String what) {
        for (int i = 0; i < 200; i++) {
            View v = find(what);
            if (v != null) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
            settle();
        }
        return null;
    }

    // ---- windows and views

    /** The root views of the windows on screen, the top one last (activity, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object inst = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) f.get(inst));
            List<View> shown = new ArrayList<>();
            Activity top = top();
            for (View v : all) {
                if (v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()) continue;
                Activity owner = null;
                for (Activity a : started) if (a.getWindow().peekDecorView() == v) owner = a;
                if (owner != null && owner != top) continue;
                Context c = v.getContext();
                while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                    c = ((android.content.ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity && c != top) continue;
                shown.add(v);
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public View find(String what) {
        List<View> wins = windows();
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        for (int i = wins.size() - 1; i >= 0; i--) {
            View v = id != 0 ? first(wins.get(i), id, null) : null;
            if (v == null) v = first(wins.get(i), 0, what);
            if (v != null) return v;
        }
        return null;
    }

    private View first(View v, int id, String text) {
        if (!v.isShown()) return null;
        if (id != 0 && v.getId() == id) return v;
        if (text != null && v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = first(g.getChildAt(i), id, text);
                if (r != null) return r;
            }
        }
        return null;
    }

    public boolean tap(String what) {
        View v = find(what);
        if (v == null && tapInPage(what)) return true;
        if (v == null) {
            say("(nothing shown named " + what + ")");
            return false;
        }
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getParent() instanceof AdapterView && !(p.isClickable() && p.hasOnClickListeners())) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                settle();
                return true;
            }
            if (p.isEnabled() && (p.hasOnClickListeners() || p.isClickable() && p != v.getRootView())) {
                p.performClick();
                settle();
                return true;
            }
        }
        say("(" + what + " does not respond to a tap)");
        return false;
    }

    public boolean type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) {
            say("(no edit field " + idName + ")");
            return false;
        }
        ((TextView) v).setText(text);
        settle();
        return true;
    }

    /**
     * Scrolls a view (a list, a scroll view, a web page) to its end, as a swipe would. A web page is first reported
     * loaded to its client, as a device's WebView does before the page can be scrolled; Robolectric's does not.
     */
    public boolean scroll(String what) {
        View v = find(what);
        if (v == null) {
            say("(nothing shown named " + what + ")");
            return false;
        }
        android.webkit.WebViewClient client = v instanceof android.webkit.WebView ? shadowOf((android.webkit.WebView) v).getWebViewClient() : null;
        if (client != null) {
            client.onPageFinished((android.webkit.WebView) v, ((android.webkit.WebView) v).getUrl());
            settle();
        }
        for (int i = 0; i < 100 && (i == 0 || v.canScrollVertically(1)); i++) v.scrollBy(0, Math.max(v.getHeight(), 1));
        settle();
        return true;
    }

    /** The Back key, as a device delivers it: to the top dialog or popup, else to the activity (its onKeyDown first). */
    public void back() {
        List<View> wins = windows();
        Activity a = top();
        View target = wins.isEmpty() ? (a == null ? null : a.getWindow().getDecorView()) : wins.get(wins.size() - 1);
        if (target != null) {
            target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            target.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** What the screen shows: the foreground activity, each window on it, each visible view. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("activity ").append(a == null ? "-" : a.getClass().getName()).append('\n');
        for (View w : windows()) {
            sb.append("window ").append(w.getClass().getSimpleName()).append('\n');
            dump(w, sb, 1);
        }
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, int depth) {
        if (!v.isShown()) return;
        String name = "";
        if (v.getId() > 0) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                name = "";
            }
        }
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) t = "[" + ((EditText) v).getHint() + "]";
            text = t.toString().replace('\n', ' ');
        }
        boolean leaf = !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0;
        if (!name.isEmpty() || text != null && !text.isEmpty() || leaf && v.hasOnClickListeners()) {
            sb.append("  ".repeat(Math.min(depth, 12))).append(name.isEmpty() ? "-" : name).append(' ')
                    .append(v.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb, depth + 1);
        }
    }

    /** Draws the top window into a PNG file. */
    public File shot(String path) throws Exception {
        List<View> wins = windows();
        View root = wins.get(wins.size() - 1);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    // ---- toasts and messages

    private void reportToasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) say("toast: " + toastText(shown.get(toastsSeen)));
    }

    private static String toastText(Toast t) {
        Object shadow = Shadow.extract(t);
        try {
            Field f = shadow.getClass().getDeclaredField("text");
            f.setAccessible(true);
            return String.valueOf(f.get(shadow));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every toast shown so far. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(app).getShownToasts()) out.add(toastText(t));
        return out;
    }

    private void say(String line) {
        log.append(line).append('\n');
    }

    /** Messages gathered since the last call (toasts, intents that leave the app). */
    public String takeLog() {
        String s = log.toString();
        log.setLength(0);
        return s;
    }

    public void close() {
        server.stop();
    }

    // ---- the device's gallery

    /** Stands in for the device's gallery app (none here): answers a picture pick with a small PNG as a file Uri. */
    public static class Gallery extends Activity {
        private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwnnkGK2IYWhIAtNFmAS15QXgAAAAASUVORK5CYII=";

        @Override
        protected void onCreate(android.os.Bundle saved) {
            super.onCreate(saved);
            File f = new File(getCacheDir(), "gallery_" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(java.util.Base64.getDecoder().decode(PNG));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            setResult(RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
            finish();
        }
    }

    private void installGallery() {
        ComponentName gallery = new ComponentName(app, Gallery.class);
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_PICK);
        try {
            pick.addDataType("image/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);
    }

    /** Opens a screen by intent, for screens the app itself only opens from outside (links, push) or from dead code. */
    public AppDriver start(Intent intent) {
        open(intent, -1);
        settle();
        return this;
    }

    // ---- web pages: Robolectric's WebView runs no script, so a tap on a page's button runs the page's own script here

    private boolean tapInPage(String text) {
        List<View> wins = windows();
        for (int i = wins.size() - 1; i >= 0; i--) {
            android.webkit.WebView web = firstWebView(wins.get(i));
            if (web != null) return clickInPage(web, text);
        }
        return false;
    }

    private static android.webkit.WebView firstWebView(View v) {
        if (!v.isShown()) return null;
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = firstWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Loads the page the WebView shows (an app asset), runs its scripts with the app's bridges, clicks the element showing text. */
    private boolean clickInPage(android.webkit.WebView web, String text) {
        String url = shadowOf(web).getLastLoadedUrl();
        String prefix = "file:///android_asset/";
        if (url == null || !url.startsWith(prefix)) return false;
        String html;
        try (java.io.InputStream in = app.getAssets().open(url.substring(prefix.length()))) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return false;
        }
        java.util.regex.Matcher el = java.util.regex.Pattern.compile("<(\\w+)[^>]*\\bid=\"([^\"]+)\"[^>]*>\\s*"
                + java.util.regex.Pattern.quote(text) + "\\s*</\\1>").matcher(html);
        if (!el.find()) return false;
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            org.mozilla.javascript.Scriptable scope = cx.initStandardObjects();
            cx.evaluateString(scope, "var elements = {}; var window = {}; var document = {getElementById: function (id) {"
                    + " return elements[id] || (elements[id] = {}); }};", "page", 1, null);
            java.util.regex.Matcher bridge = java.util.regex.Pattern.compile("window\\.(\\w+)\\.").matcher(html);
            while (bridge.find()) {
                Object js = shadowOf(web).getJavascriptInterface(bridge.group(1));
                if (js != null) {
                    org.mozilla.javascript.ScriptableObject.putProperty(scope, "bridge", org.mozilla.javascript.Context.javaToJS(js, scope));
                    cx.evaluateString(scope, "window." + bridge.group(1) + " = bridge;", "page", 1, null);
                }
            }
            java.util.regex.Matcher script = java.util.regex.Pattern.compile("(?s)<script[^>]*>(.*?)</script>").matcher(html);
            while (script.find()) cx.evaluateString(scope, script.group(1), url, 1, null);
            cx.evaluateString(scope, "if (window.onload) window.onload(); var e = elements['" + el.group(2)
                    + "']; if (e && e.onclick) e.onclick();", url, 1, null);
        } finally {
            org.mozilla.javascript.Context.exit();
        }
        settle();
        return true;
    }

    /** The user opens a push notification whose extras are {"type":type,"id":id}: the push stand-in hands it to the app. */
    public void push(String type, String id) {
        cn.jpush.android.api.NotificationMessage m = new cn.jpush.android.api.NotificationMessage();
        com.alibaba.fastjson.JSONObject extras = new com.alibaba.fastjson.JSONObject(true);
        extras.put("type", type);
        extras.put("id", id);
        m.notificationExtras = extras.toJSONString();
        cn.jpush.android.api.JPushInterface.deliverOpened(app, m);
        settle();
    }
}
