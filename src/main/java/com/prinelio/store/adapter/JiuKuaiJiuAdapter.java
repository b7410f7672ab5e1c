/*
 * Shows product cards with title, struck-through old price, current price, sales count and image,
 * and opens Golds2Activity when a card is tapped. Each bind replaces the card's click listener, so
 * a tap opens the product id of the item the card currently shows.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.JiuBean;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.util.NoMoreClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class JiuKuaiJiuAdapter extends BaseQuickAdapter<JiuBean.DataBean.ShopBean, BaseViewHolder> {
    private Context context;


    public JiuKuaiJiuAdapter(Context context, List<JiuBean.DataBean.ShopBean> data) {
        super(R.layout.hao_wu_tui_jian_item, data);

        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiuBean.DataBean.ShopBean item) {
        helper.setText(R.id.title,item.getTitle());
        TextView fukuan1=helper.getView(R.id.fukuan);
        fukuan1.setText("¥"+item.getOld_price());

        helper.setText(R.id.tig,"¥");
        helper.setText(R.id.price,item.getPrice());
        helper.setText(R.id.number,"销量"+item.getSell_num()+"件");
        ImageView imageView=helper.getView(R.id.iv_item_goods);
        Glide.with(mContext).load("http://img.example/"+item.getImgurl()).into(imageView);
        // The strike-through flag is OR-ed into the existing paint flags so flags already set,
        // such as anti-aliasing, stay in place; fukuan is the old-price view.
        fukuan1.setPaintFlags(fukuan1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        RelativeLayout item1=helper.getView(R.id.item);
        item1.setOnClickListener(new NoMoreClickListener() {
            @Override
            protected void OnMoreClick(View view) {
                String pronId=item.getId();
                Intent intent=new Intent(mContext,Golds2Activity.class);
                // Golds2Activity gets the product id under the ID extra; unlike the banner's cate
                // 1 route, no TYPE extra is sent.
                intent.putExtra("ID",pronId);
                mContext.startActivity(intent);
            }

            @Override
            protected void OnMoreErrorClick() {
                // Taps routed to this callback only write a log line and start nothing.
                Logger.d("====双击");
            }
        });
    }
}
