/*
 * Shows a sign-in result built entirely from data passed to the constructor: a status line chosen
 * by is_ok, a score line and consecutive-day count from the sign data, and a list of shop entries;
 * nothing is fetched here. Closing it, by the confirm button or a tap outside, opens a
 * NewUserFreeShopDialog when shopBean has an id and, when is_ok is 1, tells the setDissmiss
 * listener true.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.R;
import com.prinelio.store.adapter.QianDaoShopAdapter;
import com.prinelio.store.bean.QianDaoListBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.view.MyListView;

import java.util.List;

public class QianDaoDialog extends Dialog {
    @BindView(R.id.ji_fen)
    TextView jiFen;
    @BindView(R.id.qian_dao_time)
    TextView qianDaoTime;
    @BindView(R.id.queding_btn)
    TextView quedingBtn;
    @BindView(R.id.qian_dao_list)
    MyListView qianDaoList;
    @BindView(R.id.qian_dao_tig)
    TextView qianDaoTig;
    private Context mContext;
    private QianDaoShopAdapter mAdapter;
    private QianDaoListBean.DataBean.SignDataBean signDataBean;
    private List<QianDaoListBean.DataBean.ShopListBean> shopListBean;
    private QianDaoListBean.DataBean.ShopBean shopBean;
    private setDissmiss setDissmiss;
    public interface setDissmiss {
        void setDissmiss(boolean ok);
    }

    public void setDissmiss(QianDaoDialog.setDissmiss setDissmiss) {
        this.setDissmiss = setDissmiss;
    }

    /**
     * signDataBean may be null, and then the status, score and day lines keep their layout
     * defaults. shopListBean and shopBean are dereferenced without checks in onCreate and dismiss,
     * so callers pass non-null values.
     */
    public QianDaoDialog(Context context, QianDaoListBean.DataBean.SignDataBean signDataBean, QianDaoListBean.DataBean.ShopBean shopBean, List<QianDaoListBean.DataBean.ShopListBean> shopListBean) {
        super(context, R.style.dialog);
        mContext = context;
        this.signDataBean = signDataBean;
        this.shopBean=shopBean;
        this.shopListBean = shopListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qian_dao_dialog);
        ButterKnife.bind(this);
        setWidows();
        mAdapter = new QianDaoShopAdapter(mContext);
        qianDaoList.setAdapter(mAdapter);
        // is_ok 0 and 1 pick the two status texts; any other value, or null sign data, keeps the
        // layout's default text.
        if(signDataBean != null && signDataBean.getIs_ok()==0){
            qianDaoTig.setText("今日已签到");
        }else if(signDataBean != null && signDataBean.getIs_ok()==1){
            qianDaoTig.setText("签到成功");
        }
        if (signDataBean != null) {
            // A sign_score of 0 hides the score line instead of showing a zero; a score of 5 shows
            // the line with 5 in it.
            if(signDataBean.getSign_score()==0){
                jiFen.setVisibility(View.GONE);
            }else{
                jiFen.setVisibility(View.VISIBLE);
                jiFen.setText("签到成功获得" + signDataBean.getSign_score() + "糖豆");

            }


            qianDaoTime.setText("已连续签到" + signDataBean.getSign_day() + "天");
        }
        // An empty list leaves the adapter as it was created.
        if(shopListBean.size()!=0){
            mAdapter.getList_adapter().clear();
            mAdapter.getList_adapter().addAll(shopListBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        // Each dismiss with a non-null shop id opens the follow-up dialog on the same context
        // before this one closes.
        if(shopBean.getId()!=null){
            new NewUserFreeShopDialog(mContext,shopBean.getTitle(),shopBean.getImgurl(),shopBean.getPrice()
                    ,shopBean.getId(),1).show();
        }
        // Only a fresh sign-in (is_ok 1) reaches the listener; a repeat visit with is_ok 0 does
        // not.
        if(signDataBean != null && signDataBean.getIs_ok()==1){
            if(setDissmiss!=null){
                setDissmiss.setDissmiss(true);
            }

        }

        super.dismiss();
    }

    private void setWidows() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        // Window is the display width minus 20dp, centered.
        p.width = d.getWidth() - MyUtils.dip2px(mContext, 20);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);     //设置生效
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.queding_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queding_btn:
                dismiss();
                break;
        }
    }
}
