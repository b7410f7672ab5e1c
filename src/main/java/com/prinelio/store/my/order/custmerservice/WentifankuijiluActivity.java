/*
 * Shows one feedback record whose id arrives as the int extra "ID", defaulting to 0 if absent.
 * onCreate binds the views, hides the image view and posts that id with API.TOKEN to
 * user/feedback_detail. The success callback parses the JSON into WentJiluBean. Only when
 * error_cord is 200 does it fill the content, status label and time, load the attached image
 * entries into a grid adapter, and render any reply text as HTML in the WebView. The error and
 * failure callbacks do nothing, so on those paths the views keep their layout values.
 */
package com.prinelio.store.my.order.custmerservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class WentifankuijiluActivity extends BaseActivity {
    /**
     * Null until the first successful detail response, which builds a new adapter and sets it on
     * the grid.
     */
    private WentifankuijiluAdpter wentifankuijiluAdpter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.listview)
    MyGridView listview;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.tv1)
    TextView tv1;
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wentifankuijilu);
        ButterKnife.bind(this);
        int id = getIntent().getIntExtra("ID", 0);
        image.setVisibility(View.GONE);
        feedback_detail(id);
    }

    @OnClick({R.id.iv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        // Both the arrow and the layout around it close the screen; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void feedback_detail(int id) {
        RestClient.builder()
                .url("user/feedback_detail")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====反馈详情数据----" + response);
                        try {
                            // Any exception thrown while parsing or filling views in this block is
                            // caught below and only logged, so the views filled so far stay as
                            // they are.
                            WentJiluBean wentJiluBean = JSON.parseObject(response, WentJiluBean.class);
                            WentJiluBean.DataBean.FeedbackBean mFeedbackBean = wentJiluBean.getData().getFeedback();
                            if (wentJiluBean.getError_cord() == 200) {
                                tv.setText(mFeedbackBean.getContent());
                                int status = mFeedbackBean.getStatus();
                                // Status 1 shows awaiting reply and 2 shows replied but unread;
                                // every other value, including 0, shows replied and read.
                                if (status==1) {
                                    tv1.setText("待回复");
                                } else if(status==2){
                                    tv1.setText("已回复(未读)");
                                }else{
                                    tv1.setText("已回复(已读)");
                                }
                                shijian.setText(mFeedbackBean.getAddtime());
                                wentifankuijiluAdpter = new WentifankuijiluAdpter(WentifankuijiluActivity.this);
                                listview.setAdapter(wentifankuijiluAdpter);
                                wentifankuijiluAdpter.getList_adapter().clear();
                                // Image entries are copied one at a time into the adapter's own
                                // list, then one notifyDataSetChanged call redraws the grid.
                                for (int i = 0; i < mFeedbackBean.getImgs().size(); i++) {
                                    wentifankuijiluAdpter.getList_adapter().add(mFeedbackBean.getImgs().get(i));
                                }
                                wentifankuijiluAdpter.notifyDataSetChanged();
                                // A null or empty reply leaves the WebView unloaded. Otherwise the
                                // reply goes through MyUtils.getAbsSource with a fixed site base,
                                // then through MyUtils.setWebViewText, and is loaded as UTF-8 HTML
                                // with JavaScript enabled.
                                if (!TextUtils.isEmpty(mFeedbackBean.getReply())){
                                    String text = MyUtils.getAbsSource(mFeedbackBean.getReply(),"http://shop.example/");
                                    webview.getSettings().setJavaScriptEnabled(true);
                                    webview.loadDataWithBaseURL(null, MyUtils.setWebViewText(MyUtils.setWebViewText(text)), "text/html", "utf-8", null);

                                }

                            }
                        } catch (Exception e) {
                            Logger.d("====抛出的异常---" + e.getMessage());
                        }
                        // The raw response is returned unchanged, whether or not parsing
                        // succeeded.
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
                }).build().post();
    }
}
