/*
 * Binds GoodShopBean items into the hao_wu_tui_jian_item row and loads each image through Glide.
 * The row shows the old price in fukuan, a fixed price label in tig, the price, and either a
 * sold-out label or the sales count. Each bind also attaches a NoMoreClickListener to the row's
 * item container that opens Golds2Activity for that item.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.HomeOneBean;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.util.NoMoreClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class HomeOne2Adapter extends BaseQuickAdapter<HomeOneBean.DataBean.GoodShopBean, BaseViewHolder> {
    private Context mContext;

    public HomeOne2Adapter(Context context) {
        super(R.layout.hao_wu_tui_jian_item, new ArrayList<>());
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOneBean.DataBean.GoodShopBean item) {
        helper.setText(R.id.title, item.getTitle());
        TextView tv = helper.getView(R.id.fukuan);
        // In this list fukuan carries the old price with a ¥ prefix, not the VIP price that the
        // other lists using this layout put there.
        tv.setText("¥" + item.getOld_price());
        helper.setText(R.id.tig, "合伙人专享价:¥");
        helper.setText(R.id.price, item.getPrice());
        if (item.getSell_empty() == 1) {
            helper.setText(R.id.number, "售空");
        }else {
            helper.setText(R.id.number, "销量" + item.getSell_num() + "件");
        }
        ImageView imageView = helper.getView(R.id.iv_item_goods);
        Glide.with(mContext).load("http://img.shop.example/" + item.getImgurl()).into(imageView);
        RelativeLayout goodItem = helper.getView(R.id.item);
        // A new listener is set on every bind and replaces the one left on the recycled row, so a
        // click always uses the item bound last.
        goodItem.setOnClickListener(new NoMoreClickListener() {
            @Override
            protected void OnMoreClick(View view) {
                int id = item.getId();
                Intent intent = new Intent(mContext, Golds2Activity.class);
                // TYPE is put as the int 1 and ID as a String (id + ""), so Golds2Activity must
                // read ID with getStringExtra. For id 42 the extras are TYPE=1 and ID="42".
                intent.putExtra("TYPE", 1);
                intent.putExtra("ID", id + "");
                mContext.startActivity(intent);
            }

            @Override
            protected void OnMoreErrorClick() {
                // This path only logs, and no screen is opened.
                Logger.d("====双击");
            }
        });
    }
}
