/*
 * Base activity that other screens extend to share the same helpers. It covers loading dialogs, a
 * title bar and page-state overlay, permission-checked phone calls, background loading, sharing,
 * and payment-status lookups. Background work goes through runLoadThread: a subclass's loadData
 * runs on a pooled thread, and its result reaches refresh on the main thread through mHandler.
 * initBaseView must run before initTitleBar or changePageState, because both use the views it
 * looks up. onDestroy dismisses the loading dialog, drops queued handler messages and shuts the
 * pool down, so results of loads still running after that are not delivered through the queue.
 */
package com.prinelio.store;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.integral.IntegralTaskActivity;
import com.prinelio.store.my.order.MyTwoOrderActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinDetailsActivity;
import com.prinelio.store.popup.HongBaoPopup;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.SharedPreferencesUtils;
import com.prinelio.store.videoshare.widget.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.ChatClient;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * The single dialog shared by the setLoading, showLoading and endLoading helpers; most
     * overloads replace it rather than reuse it.
     */
    public LoadingDialog loading;
    /**
     * Created lazily by the first runLoadThread call and shut down in onDestroy.
     */
    private ExecutorService executorService = null;
    /**
     * Created while the activity is constructed, so it is bound to the main looper and
     * handleMessage runs refresh on the UI thread with the message's what and obj.
     */
    protected Handler mHandler = new Handler() {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<Activity>(BaseActivity.this);

        public void handleMessage(Message msg) {
            // The reference is assigned at construction and never cleared, so every message
            // reaches refresh.
            if (mActivityWeakReference != null) {
                refresh(msg.what, msg.obj);
            }
        }
    };
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Number saved when the CALL_PHONE permission has to be requested; onRequestPermissionsResult
     * dials it once the user grants the permission.
     */
    private String mPendingPhoneNum;
    //布局
    LinearLayout mRootBaseView;
    View titleView;
    TextView tvLeft;
    TextView tvMiddle;
    //扩展view
    View mStateLayout;
    LinearLayout ll_page_state_empty;
    LinearLayout ll_page_state_error;
    Button btReload;
    /**
     * Invoked by the reload button in the error state; it must be set through setReloadInterface
     * before that button is pressed.
     */
    public ReloadInterface reloadInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar; the true flag asks for dark status-bar icons so they stay visible on
        // white.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        String showActivity = this.getLocalClassName();
        Log.e("showActivity", showActivity);
    }

    /**
     * 加载图片的配置
     *
     * @return RequestOptions
     */
    public static RequestOptions getRequestOptions() {
        // Uses one icon as both placeholder and error image and decodes to 300x300 with a circular
        // crop. The memory cache is skipped, so each load comes from disk cache or network.
        return new RequestOptions()
                .error(R.mipmap.ic_my)
                .placeholder(R.mipmap.ic_my)
                .override(300, 300)
                .circleCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        // The upper 16 bits of the request code carry a fragment index plus one. For example,
        // 0x00020005 gives 2, which becomes index 1 after the decrement; zero means the request
        // came from the activity itself.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // An index outside the fragment list is logged and dropped, so no fragment receives
            // the result.
            if (fm.getFragments() == null || index < 0
                    || index >= fm.getFragments().size()) {
                Log.w(TAG,
                        "Activity result fragment index out of range: 0x"
                                + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Log.w(TAG,
                        "Activity result no fragment exists for index: 0x"
                                + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 通过Glide框架加载图片（圆形）
     *
     * @param context   上下文
     * @param imgUrl    图片地址
     * @param imageView ImageView控件
     */
    public void setImage(Context context, String imgUrl, ImageView imageView) {
        // Unlike getRequestOptions, this sets no placeholder, size or cache rules; it only applies
        // the circular crop.
        Glide.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }


    /**
     * 递归调用，对所有子Fragement生效
     *
     * @param frag        当前Fragment
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode,
                              Intent data) {
        // Only the low 16 bits, the fragment's own request code, are passed on. For 0x00020005
        // that is 5. Every nested child fragment then receives the same call through the
        // recursion.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null)
                    handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.dismiss();
        }
        // Clears queued refresh messages so none are handled after destruction.
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages((Object) null);
        }
        if (this.executorService != null) {
            this.executorService.shutdown();
        }
    }

    /**
     * Shows the dialog only when it is first created; later calls only change the tips, even if
     * the dialog was dismissed.
     */
    public void setLoading(String tips) {
        if (this.loading == null) {
            this.loading = new LoadingDialog(this);
            this.loading.setTips(tips);
            this.loading.show();
        } else {
            this.loading.setTips(tips);
        }

    }

    public void showLoading(String tips) {
        // A dialog built with a title is replaced, so this overload always shows the title-less
        // form.
        if (this.loading == null || this.loading.isWithTitle()) {
            this.loading = new LoadingDialog(this);
        }

        // Showing a dialog needs the UI thread, so calls from other threads are posted through
        // runOnUiThread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loading.setTips(tips);
            this.loading.show();
        } else {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    BaseActivity.this.loading.setTips(tips);
                    BaseActivity.this.loading.show();
                }
            });
        }

    }


    public void showLoading(String tips, boolean cancelable) {
        // Nothing is shown once the activity is destroyed.
        if (this.isDestroyed()) {
            return;
        }
        // Dismisses any previous dialog before it is replaced, so no earlier dialog stays on
        // screen.
        this.endLoading();

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

            this.loading = new LoadingDialog(this, tips, cancelable);
            this.loading.show();
        } else {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    BaseActivity.this.loading = new LoadingDialog(BaseActivity.this, tips, cancelable);
                    BaseActivity.this.loading.show();
                }
            });
        }
    }

    /**
     * Unlike the two overloads above, this one has no thread check and runs its steps directly on
     * the calling thread.
     */
    public void showLoading(String title, String tips) {
        this.endLoading();
        this.loading = new LoadingDialog(this, title, tips);

        this.loading.show();
    }

    public void setLoadingCancelable(boolean cancelable) {
        if (this.loading != null) {
            this.loading.setCancelable(cancelable);
        }

    }

    public void endLoading() {
        if (this.loading != null) {
            this.loading.dismiss();
        }

    }

    public boolean isLoading() {
        // False when no dialog was ever created, as well as when it is dismissed.
        return this.loading != null && this.loading.isShowing();
    }

    /**
     * 将10位整数 1415181441 转成 格式化时间
     */
    public String getCurrentTime_2(long str_time) {
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //Date类型
        str = sdf.format(new Date(str_time * 1000L));
        Log.d("xxx-------->", "转换后时间: " + str);
        return str;
    }

    //检测申请拨打电话权限：

    public void callPhone(Context context, String phoneNum) {
        //判断是否已经具有权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 不具有该权限 动态请求
            // 1.Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.CALL_PHONE)) {
                // When the system says a rationale should be shown, the user is sent to this app's
                // settings page instead of a new request, and the number is not kept.
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();

                //跳转到系统自带的应用程序信息界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            } else {
                // 2.No explanation needed, we can request the permission.
                mPendingPhoneNum = phoneNum;

                // The answer arrives in onRequestPermissionsResult under request code 1, which
                // dials the pending number.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {

            // 具有权限
            CallPhone(context, phoneNum);
        }
    }

    //调用拨打电话：
    private void CallPhone(Context ctx, String phoneNum) {
        // An empty or null number only shows a toast, and no call intent is started.
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(ctx, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            //用intent启动拨打电话
            Intent intent = new Intent();
            // ACTION_CALL dials straight away, without the dialer screen, and needs the CALL_PHONE
            // permission checked in callPhone.
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        }
    }

    /**
     * 回调方法 1.检查每个权限是否被授予
     *
     * @param requestCode  权限申请码
     * @param permissions  具体权限内容String...
     * @param grantResults 对应该String[]...结果int...
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored here.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(BaseActivity.this, "授权失败！", Toast.LENGTH_LONG).show();
            } else if (mPendingPhoneNum != null) {
                CallPhone(BaseActivity.this, mPendingPhoneNum);
            }
        }
    }

    //加载base布局Viewz中的属性
    public void initBaseView() {
        // Every id here must exist in the subclass's layout, or the matching field stays null and
        // later title or state calls fail.
        mRootBaseView = findViewById(R.id.activity_base_root);
        titleView = findViewById(R.id.activity_base_title_bar);
        tvLeft = findViewById(R.id.title_bart_tv_left);
        tvMiddle = findViewById(R.id.title_bart_tv_middle);
        mStateLayout = findViewById(R.id.activity_base_state_layout);
        btReload = findViewById(R.id.state_layout_error_bt);
        ll_page_state_empty = findViewById(R.id.state_layout_empty);
        ll_page_state_error = findViewById(R.id.state_layout_error);

    }

    /**
     * //初始化TitleBar
     *
     * @param titleBarIsShow titleBar是否显示
     * @param tvLeftIsShow   tvLeft（返回键）是否显示
     * @param middleText     title 内容
     */
    public void initTitleBar(boolean titleBarIsShow, boolean tvLeftIsShow, String middleText) {
        // Without the title bar, the left and middle texts are left untouched; with it, a visible
        // left text finishes the activity when tapped.
        if (titleBarIsShow) {//默认是显示的（可重写本方法修改）
            if (!tvLeftIsShow) {//默认是隐藏的（可重写本方法修改）
                tvLeft.setVisibility(View.GONE);
            } else {
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            tvMiddle.setText(middleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * 改变显示当前Activity页面状态（null或Loading,ERROR页面）
     * 这里如果需要增加,就要在PageState增加类型,和这里修改样式
     *
     * @param pageState 页面状态
     */
    public void changePageState(PageState pageState) {
        // ERROR and EMPTY only act while the overlay is GONE. Moving directly from ERROR to EMPTY,
        // or the reverse, changes nothing until NORMAL has hidden it.
        switch (pageState) {
            case NORMAL:
                if (mStateLayout.getVisibility() == View.VISIBLE) {
                    mStateLayout.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (mStateLayout.getVisibility() == View.GONE) {
                    mStateLayout.setVisibility(View.VISIBLE);
                    ll_page_state_error.setVisibility(View.VISIBLE);
                    // The listener is set again each time the error state is entered and calls
                    // whatever reloadInterface holds at click time.
                    btReload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //每个页面对这点击事件处理不同,所以重写回调
                            reloadInterface.reloadClickListener();
                        }
                    });
                    ll_page_state_empty.setVisibility(View.GONE);
                }
                break;
            case EMPTY:
                if (mStateLayout.getVisibility() == View.GONE) {
                    mStateLayout.setVisibility(View.VISIBLE);
                    ll_page_state_error.setVisibility(View.GONE);
                    ll_page_state_empty.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    //自定义reloadClickListener接口
    public interface ReloadInterface {
        void reloadClickListener();
    }

    //设置点击事件(在实现类重写)
    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }


    //环信注册
    public void zhucehuanxin(String mphone) {
        Logger.d("====注册电话号码" + mphone);
        // Registers the phone number as the chat user name with a fixed password; success and
        // failure are only logged, and the caller is not told either way.
        ChatClient.getInstance().register(mphone, "123456", new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                Logger.d("====注册成功");

            }

            @Override
            public void onError(int code, String error) {
                Logger.d("====注册失败" + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

    //获取红包
    public void getHongBao(Activity activity, String id, String money, int type) {
        new HongBaoPopup(activity, id, money, type).show();
    }


    /**
     * 设置状态栏的背景色
     *
     * @param color 背景色
     */
    protected void setThemeColor(int color) {
        // Pure opaque white, which is -1 as an int, goes to setThemeColorWhite so the icons turn
        // dark.
        if (Color.parseColor("#ffffffff") == color) {
            setThemeColorWhite();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // Clearing the light-status-bar flag gives light icons, which stay readable on a
            // non-white color.
            int flag = window.getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.getDecorView().setSystemUiVisibility(flag);
        }
    }

    /**
     * 状态栏白色
     */
    protected void setThemeColorWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // Setting the flag turns status-bar icons dark so they show on the white bar; this
            // exists from API 23 on.
            int flag = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flag);
        }
    }

    /**
     * Each call queues one task on the shared cached pool, so several loads can run at once and
     * their refresh calls arrive in the order they finish.
     */
    public void runLoadThread(int messageId, Object params) {
        if (this.executorService == null) {
            this.executorService = Executors.newCachedThreadPool();
        }
        this.executorService.submit(new BaseActivity.MyThread(messageId, params));
    }

    public void toastStr(String string) {
        AToast.showText(this, string);
    }


    //分享
    public void fenXiang(Activity context, final String shareUrl, boolean showPoster, final String shareMoney) {
        // Bottom sheet built from the share layout. The two share rows send the same link card,
        // while the poster row opens HaiBaoActivity with the url and money extras and appears only
        // when showPoster is true.
        new EasyDialog(context, R.layout.fenxiang) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                TextView title_fen = holder.getView(R.id.title_fen);
                LinearLayout li_weixin = holder.getView(R.id.li_weixin);
                LinearLayout li_pyq = holder.getView(R.id.li_pyq);
                LinearLayout li_tp = holder.getView(R.id.li_tp);
                TextView tv_cancel = holder.getView(R.id.tv_cancel);
                TextView zhuan_tig = holder.getView(R.id.zhuan_tig);
                title_fen.setText("分享");
                zhuan_tig.setVisibility(View.GONE);
                if (!showPoster) {
                    li_tp.setVisibility(View.GONE);
                } else {
                    li_tp.setVisibility(View.VISIBLE);
                }
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                    }
                });
                li_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("特美立购");//标题
                        web.setDescription("趣味拼团，一个拼不中还有福利领的平台！");//描述
                        // Each share gets a new listener from umShareListener, so the result
                        // toasts appear on this activity.
                        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(umShareListener()).share();

                    }
                });
                li_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("特美立购");//标题
                        web.setDescription("趣味拼团，一个拼不中还有福利领的平台！");//描述
                        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .setCallback(umShareListener()).share();


                    }
                });
                li_tp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, HaiBaoActivity.class)
                                .putExtra("url", shareUrl).putExtra("money", shareMoney));
                    }
                });

            }

        }.backgroundLight(0.25)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();

    }



    //友盟分享
    public UMShareListener umShareListener() {

        //回调监听器
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {


            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                toastStr("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                toastStr("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                toastStr("取消分享");
            }
        };
    }

    //积分任务
    public void intentIntegralTask(Activity activity) {
        // The flag defaults to true when absent and is set to false on the first call, so only
        // that first call shows the guide and later calls open the task screen.
        Boolean isFirstOpen = (Boolean) SharedPreferencesUtils.getParam(activity, "isFirstOpen", true);
        if (isFirstOpen) {
            SharedPreferencesUtils.setParam(activity, "isFirstOpen", false);
            //进入引导页面
            startActivity(new Intent(activity, WelcomeGuideActivity.class));
        } else {
            startActivity(new Intent(activity, IntegralTaskActivity.class));
        }
    }

    /**
     * 关闭软键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        // Static, so it takes the input service from the view's own context; the view must be
        // attached for its window token to be valid.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    //云闪付

    public void yunShanFuPay(Activity activity, String appPayRequest) {
        //服务器返回结果json后，解析出tn，用顶部代码调起控件即可。
        String tn = "空";
        try {
            // A missing or unparsable tn shows a payment-failed toast and returns before the
            // payment control starts.
            tn = new JSONObject(appPayRequest).getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            toastStr("支付失败");
            return;
        }

        Logger.d("====云闪付---" + tn);
        //mode参数解释：
        //"00" - 启动银联正式环境 "01" - 连接银联测试环境
        String mode = "00";

        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    //云闪付查询支付结果

    public void pay_log_query(final String order_number, final Activity activity) {
        // Sends the token and order number to the payment-log query. The reply goes through
        // Decode.decode before JSON parsing.
        RestClient.builder()
                .url("pay/pay_log_query")
                .params("token", API.TOKEN)
                .params("order_number", order_number)
                .success(new ISuccess() {

                    @Override
                    public String onSuccess(String data) {
                        try {
                            Logger.d("====银联App支付成功查询--" + data);
                            com.alibaba.fastjson.JSONObject all = JSON.parseObject(Decode.decode(data));
                            // Only a 200 code is handled; any other code leaves the screen as it
                            // is with no message.
                            if (all.getInteger("error_cord") == 200) {
                                com.alibaba.fastjson.JSONObject jsonObject = all.getJSONObject("data");
                                Integer pay_status = jsonObject.getInteger("pay_status");
                                String error_msg = jsonObject.getString("error_msg");
                                toastStr(error_msg);
                                //pay_status  	支付状态:0未付款,1已付款
                                if (pay_status == 1) {
                                    activity.finish();
                                } else {
                                    Intent intent = new Intent(activity, MyTwoOrderActivity.class);
                                    intent.putExtra("type","0");
                                    startActivity(intent);
                                    activity.finish();
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // The raw response is returned unchanged whatever the outcome.
                        return data;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
                    }
                })
                .build()
                .post();

    }


    //拼团云闪付查询支付结果

    public void pay_log_query_two(final String order_number, final String group_number, final Activity activity) {
        RestClient.builder()
                .url("pay/pay_log_query")
                .params("token", API.TOKEN)
                .params("order_number", order_number)
                .success(new ISuccess() {

                    @Override
                    public String onSuccess(String data) {
                        try {
                            Logger.d("====银联App支付成功查询--" + data);
                            com.alibaba.fastjson.JSONObject all = JSON.parseObject(Decode.decode(data));
                            if (all.getInteger("error_cord") == 200) {
                                com.alibaba.fastjson.JSONObject jsonObject = all.getJSONObject("data");
                                Integer pay_status = jsonObject.getInteger("pay_status");
                                String error_msg = jsonObject.getString("error_msg");
                                toastStr(error_msg);
                                //pay_status  	支付状态:0未付款,1已付款,
                                if (pay_status == 1) {
                                    startActivity(new Intent(activity, PinDetailsActivity.class)
                                            .putExtra("group_number", group_number));
                                    activity.finish();
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        return data;
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        toastStr(msg);
                    }
                })
                .build()
                .post();

    }

    //我的订单
    public void jumpOrder(Activity activity) {
        Intent intent = new Intent(activity, MyTwoOrderActivity.class);
        intent.putExtra("type", "0");
        startActivity(intent);
        // Finishes this activity, not the one passed in.
        finish();
    }

    /**
     * 自定义线程类，在后台调用loadData并通过mHandler回传结果
     */

    private class MyThread extends Thread {
        private int mMessageId = 0;
        private Object mParams = null;

        public MyThread(int messageId, Object params) {
            this.mMessageId = messageId;
            this.mParams = params;
        }

        public void run() {
            Message message = new Message();
            message.what = this.mMessageId;
            message.obj = BaseActivity.this.loadData(this.mMessageId, this.mParams);
            BaseActivity.this.mHandler.sendMessage(message);
        }
    }

    /**
     * Runs off the main thread; subclasses override it to return the object later passed to
     * refresh. By default it returns null.
     */
    protected Object loadData(int messageId, Object params) {
        return null;
    }

    /**
     * Called on the main thread with the id given to runLoadThread and the object loadData
     * returned; by default it does nothing.
     */
    protected void refresh(int messageId, Object params) {
    }

    /**
     * 页面状态
     */
    public enum PageState {
        NORMAL, EMPTY, ERROR
    }

}
