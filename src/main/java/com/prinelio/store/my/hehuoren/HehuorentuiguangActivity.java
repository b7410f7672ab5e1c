/*
 * Shows a list of partner profit entries fetched from the server and lets the user share a link
 * from the same response through Umeng to the WEIXIN or WEIXIN_CIRCLE platforms. onCreate wires
 * the views and then posts the user/partner_profit request. Its success callback stores the share
 * URL in uri and fills the ListView with a shouyiBeanAdpter. The share dialog's buttons read uri
 * only when clicked, so a tap before the response arrives only shows a toast. onActivityResult
 * passes results to UMShareAPI so outcomes reach the listener built by getUMShareListener, and the
 * activity registers with ExitApplication in onCreate and removes itself in onDestroy.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class HehuorentuiguangActivity extends BaseActivity {
    private TextView tv_denglu;
    private RelativeLayout iv_icon;
    private ListView listview;
    private shouyiBeanAdpter shouyiBeanAdpter1;
    /**
     * Built once in onCreate and shared by both share actions, so every share reports through the
     * same toasts.
     */
    private UMShareListener umShareListener;
    /**
     * Stays null until a successful response is parsed; the share buttons check for null before
     * building a share.
     */
    private String uri=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hehuorentuiguang);
        // Paired with removeActivity in onDestroy, so ExitApplication tracks this activity only
        // while it exists.
        ExitApplication.getInstance().addActivity(this);
        umShareListener = getUMShareListener(this);
        listview = findViewById(R.id.listview);
        iv_icon = findViewById(R.id.iv_icon);
        tv_denglu = findViewById(R.id.tv_denglu);
        tv_denglu.setOnClickListener(new View.OnClickListener() {
            // Each click builds a new bottom dialog from the fenxiang layout, so button listeners
            // are bound again every time it opens.
            @Override
            public void onClick(View v) {
                //弹出对话框 分享
                final EasyDialog easyDialog = new EasyDialog(HehuorentuiguangActivity.this, R.layout.fenxiang) {
                    @Override
                    public void onBindViewHolder(DialogViewHolder holder) {
                        // The views are looked up inside the dialog's holder, not the activity,
                        // because they belong to the dialog layout.
                        final LinearLayout weixinView = holder.getView(R.id.li_weixin);
                        final LinearLayout pyqView = holder.getView(R.id.li_pyq);
                        LinearLayout tpView = holder.getView(R.id.li_tp);
                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        weixinView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is asynchronous, so the link may not have arrived
                                // yet; without this check UMWeb would be built from a null URL.
                                if (uri == null) {
                                    Toast.makeText(HehuorentuiguangActivity.this, "分享链接暂未获取", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // Both share buttons build the same UMWeb with a fixed title and
                                // description; only the SHARE_MEDIA platform passed below differs.
                                UMWeb web = new UMWeb(uri);
                                web.setTitle("特美立购");//标题
                                web.setDescription("趣味拼团，一个拼不中还有福利领的平台！");//描述

                                // The share starts from the activity, and its outcome is delivered
                                // to umShareListener.
                                new ShareAction(HehuorentuiguangActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .setCallback(umShareListener)
                                        .share();
                            }
                        });
                        pyqView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (uri == null) {
                                    Toast.makeText(HehuorentuiguangActivity.this, "分享链接暂未获取", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                UMWeb web = new UMWeb(uri);
                                web.setTitle("特美立购");//标题
                                web.setDescription("趣味拼团，一个拼不中还有福利领的平台！");//描述

                                // Same share as the button above, sent to WEIXIN_CIRCLE instead of
                                // WEIXIN.
                                new ShareAction(HehuorentuiguangActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .setCallback(umShareListener)
                                        .share();
                            }
                        });
                        tpView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }.backgroundLight(0.25)//蒙板 背景颜色
                        .setCanceledOnTouchOutside(true)
                        .setCancelAble(true)//点击返回键 可以取消dialog
                        .fullWidth()
                        .fromBottom()
                        .showDialog(false)
                        .setCustomAnimations(105, 303);
                // The dialog is shown only after the whole builder chain has configured it.
                easyDialog.showDialog();
            }
        });
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity leads to onDestroy, which unregisters it from
                // ExitApplication.
                finish();
            }
        });
        // The list is requested right at creation, so both the list and the share link are loaded
        // once per screen.
        user_partner_profit(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ExitApplication.getInstance().removeActivity(this);
    }
//加载合伙人收益列表，并保存分享链接
    private void user_partner_profit(final int page) {

        // Sends the stored token and a page value in a POST, with a loader indicator shown while
        // the request runs.
        RestClient.builder()
                .url("user/partner_profit")
                .loader(HehuorentuiguangActivity.this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // fastjson maps the whole body into shouyiBean; if parsing or getData
                            // fails, the catch leaves uri and the list as they were.
                            final shouyiBean bean = JSON.parseObject(response, shouyiBean.class);
                            // The link is stored before the list check, so sharing becomes
                            // possible even when the list is empty.
                            uri = bean.getData().getUrl();
                            List<shouyiBean.DataBean.ListBean> list = bean.getData().getList();
                            // A null or empty list leaves any adapter already on the ListView in
                            // place.
                            if (list != null && list.size() > 0) {
                                // Each non-empty response gets a new adapter, which replaces the
                                // previous list instead of appending to it.
                                shouyiBeanAdpter1 = new shouyiBeanAdpter(HehuorentuiguangActivity.this, R.layout.shouyi_item, list);
                                listview.setAdapter(shouyiBeanAdpter1);
                                shouyiBeanAdpter1.notifyDataSetChanged();

                            }
                        } catch (Exception e) {

                        }
                        // Returns the raw response unchanged to RestClient.
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                })
                .build()
                .post();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng receives the result of the platform screen here, which it needs to deliver share
        // callbacks to the listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Static factory for a listener that shows a long toast on success, error or cancel; the
     * context passed in is the one used for those toasts.
     */
    public static UMShareListener getUMShareListener( final Context context) {

        return new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(context,"分享成功",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // String concatenation turns a null message into the text "null", so the toast
                // always shows something after the prefix.
                Toast.makeText(context,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context,"取消分享",Toast.LENGTH_LONG).show();

            }

            // Nothing is shown when a share starts; feedback appears only once a result, error or
            // cancel arrives.
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        };

    }
}
