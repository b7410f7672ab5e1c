/*
 * Binds product rows in one of two modes set by the constructor's tag. Tag 1 gives share-to-earn
 * mode, with a buy button and a share-earnings label. Any other value gives free-claim mode, with
 * a claim button. Both modes show the title, price, image and a struck-through old price, but they
 * use different views for the old price and the share button. The tag never changes after
 * construction, so switching mode needs a new adapter.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.FenXiangZhuanBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FenXiangZhuanMianFeiLingAdapter extends BaseQuickAdapter<FenXiangZhuanBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;
    /**
     * Selects the mode. Only the value 1 is treated differently; every other value gives the same
     * free-claim layout.
     */
    private int tag;

    public FenXiangZhuanMianFeiLingAdapter(int layoutResId, List<FenXiangZhuanBean.DataBean.ShopBean> data, Context context, int tag) {
        super(layoutResId, data);
        this.context = context;
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXiangZhuanBean.DataBean.ShopBean item) {
        // All three ids are registered in both modes, even the share button hidden in the current
        // mode. A GONE view receives no taps.
        helper.addOnClickListener(R.id.fenxiangzhuan_fenxiang_btn)
                .addOnClickListener(R.id.mianfeiling_fenxiang_btn)
                .addOnClickListener(R.id.mfl_lingqu);
        helper.setText(R.id.mfl_title, item.getTitle())
                .setText(R.id.rmb_qian, item.getPrice());
        // Both old-price views and both share buttons get their visibility set on every bind, so
        // the row never depends on the layout's default visibility.
        if (tag != 1) {
            helper.setText(R.id.rmb_qian_two, "¥" + item.getOld_price());
            helper.getView(R.id.mfl_yuanjia).setVisibility(View.GONE);
            helper.getView(R.id.rmb_qian_two).setVisibility(View.VISIBLE);
            helper.getView(R.id.fenxiangzhuan_fenxiang_btn).setVisibility(View.GONE);
            helper.getView(R.id.mianfeiling_fenxiang_btn).setVisibility(View.VISIBLE);
            helper.setText(R.id.mfl_lingqu, "立即领取");
        } else {
            helper.setText(R.id.mfl_yuanjia, "¥" + item.getOld_price());
            helper.getView(R.id.rmb_qian_two).setVisibility(View.GONE);
            helper.getView(R.id.mfl_yuanjia).setVisibility(View.VISIBLE);
            helper.getView(R.id.fenxiangzhuan_fenxiang_btn).setVisibility(View.VISIBLE);
            helper.getView(R.id.mianfeiling_fenxiang_btn).setVisibility(View.GONE);
            // Wraps the earnings in the share label, so share_money 5 shows "分享赚5元".
            helper.setText(R.id.mfl_fenxiang, "分享赚" + item.getShare_money() + "元");
            helper.setText(R.id.mfl_lingqu, "立即购买");
        }
        // The image path is appended to a fixed host prefix. The cast requires mfl_image to be an
        // ImageView.
        Glide.with(context).load("http://img.store.example/" + item.getImgurl()).into((ImageView) helper.getView(R.id.mfl_image));
        // The strike-through goes only on the old-price view visible in this mode. OR-ing the flag
        // keeps the view's other paint flags, and repeating it on a recycled row has no further
        // effect because the bit is already set.
        if (tag != 1) {
            TextView rmb_qian_two = helper.getView(R.id.rmb_qian_two);
            rmb_qian_two.setPaintFlags(rmb_qian_two.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            TextView mfl_yuanjia = helper.getView(R.id.mfl_yuanjia);
            mfl_yuanjia.setPaintFlags(mfl_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
