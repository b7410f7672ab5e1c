/*
 * Shows a paged list of comments for the product whose id arrives in the intent extra "id".
 * onCreate sets up the title and refresh layout, then requests page 1. Pull-to-refresh clears the
 * list and starts again at page 1, and load-more moves to the next page. shop_comment posts each
 * request, and its success callback passes the parsed bean to handler, which appends the comments
 * to mDataList and creates or notifies the adapter. page, comment and mDataList are shared by the
 * two listeners, the network callbacks and the handler.
 */
package com.prinelio.store.goldshopping;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
    /**
     * Current page number. Load-more raises it, and the error and failure callbacks lower it, but
     * never below 1.
     */
    private int page = 1;
    /**
     * Size of the last page received, copied from comment on load-more and reset to 0 after each
     * advance; if comment is null, the value stored last is used.
     */
    private int listSize = 0;
    private ListView listView;
    private String mId;
    private SmartRefreshLayout smart;
    /**
     * The adapter is built on this list, so it is cleared and appended in place and never
     * replaced.
     */
    private List<EvaluateBean.DataBean.CommentBean> mDataList=new ArrayList<>();
    // 评论 list
    private List<EvaluateBean.DataBean.CommentBean> comment;
    private Evaluateapter evaluateapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with ExitApplication here and removed again in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_tixianquestion);
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView tv_title = titleLayout.findViewById(R.id.tv_title);
        tv_title.setText("商品评价");
        listView = findViewById(R.id.listview);
        smart = findViewById(R.id.smart);
        // Sent unchanged as the id parameter of every request.
        mId = getIntent().getStringExtra("id");
        shop_comment();

        //下拉刷新
        //重新请求数据，需要传入页数

        smart.setOnRefreshListener(refreshLayout -> {

            // Closes the refresh header after 500 ms, whether or not the request has finished.
            smart.finishRefresh(500);
            // Turns load-more back on, since the load-more listener turns it off once a short page
            // arrives.
            smart.setEnableLoadMore(true);
            mDataList.clear();
            // The adapter exists only after the first successful response, so it may still be null
            // here.
            if (evaluateapter != null)
                evaluateapter.notifyDataSetChanged();
            // Reset before the request so that shop_comment sends page 1.
            page = 1;
            shop_comment();
        });
        smart.setOnLoadMoreListener(refreshLayout -> {

            smart.finishLoadMore(500);
            // comment holds the last page received. A page of exactly 10 items means
            // more may follow; any other size ends paging. For example, 10 then 4 items stops
            // after page 2.
            if(comment!=null){
                listSize = comment.size();
            }
            if (listSize == 10) {
                listSize = 0;
                page++;
                shop_comment();
            }else{
                smart.setEnableLoadMore(false);
                toastStr("没有更多数据了");
            }

        });
    }
    /**
     * Posts token, product id and current page. The reply is parsed in the callback and handed to
     * the handler. Parse exceptions are only printed, and error and failure callbacks step a later
     * page back, so the list stays as it was and the same page is asked for again.
     */
    private void shop_comment() {
            RestClient.builder()
                    .url("shop/comment")
                    .params("token",API.TOKEN)
                    .params("id",mId)
                    .params("page",page)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                EvaluateBean evaluateBean = JSON.parseObject(response, EvaluateBean.class);
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                message.obj = evaluateBean;
                                handler.sendMessage(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return response;
                        }

                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // Only pages after the first are stepped back, so a failed first page
                            // keeps page at 1.
                            if (page > 1) page--;
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            if (page > 1) page--;
                        }
                    })
                    .build()
                    .post();


        }
    private EvaluateBean   evaluateBean;
    /**
     * A Handler built with no Looper argument uses the looper of the thread that constructs the
     * activity. handleMessage therefore touches the list and adapter on that thread, not inside
     * the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 is the only message code that shop_comment sends.
            if (msg.what == 1) {
                EvaluateBean evaluateBean = (EvaluateBean) msg.obj;
                // Every page replaces comment, which load-more uses to decide whether to ask for
                // the next page; only non-empty pages are appended.
                comment = evaluateBean.getData().getComment();
                if(evaluateBean.getData().getComment()!=null&&evaluateBean.getData().getComment().size()>0) {
                    for (int i = 0; i < evaluateBean.getData().getComment().size(); i++) {
                        mDataList.add(evaluateBean.getData().getComment().get(i));
                    }
                }
                // The adapter is created once, on the first message, and later messages only
                // notify it.
                if (evaluateapter == null) {
                    evaluateapter =  new Evaluateapter(EvaluateActivity.this,R.layout.evaluate,mDataList);
                    listView.setAdapter(evaluateapter);
                }
                evaluateapter.notifyDataSetChanged();
            }
          }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
