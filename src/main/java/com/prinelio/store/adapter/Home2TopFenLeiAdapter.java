/*
 * Binds category ListBean items into a strip of category tabs, writing the alias title and styling
 * each row from the bean's selection flag. The selected row shows the biao indicator in colour b0
 * at size 14. All other rows hide it and use BB3 at size 13.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinelio.store.R;
import com.prinelio.store.bean.FenLeiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class Home2TopFenLeiAdapter extends BaseQuickAdapter<FenLeiBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public Home2TopFenLeiAdapter(Context context) {
        super(R.layout.home2_top_fenller_item, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FenLeiBean.DataBean.ListBean item) {
        TextView tv = helper.getView(R.id.item_text);
        tv.setText(item.getAlias_title());
        // Both branches set visibility, colour and size, so a recycled row can't keep the previous
        // row's selected style. setTextSize(float) takes scaled pixels, and a changed isSelector
        // only shows once the row is rebound.
        if (item.isSelector()) {
            View view1 = helper.getView(R.id.biao);
            view1.setVisibility(View.VISIBLE);
            tv.setTextColor(context.getColor(R.color.b0));
            tv.setTextSize(14);
        } else {
            helper.getView(R.id.biao).setVisibility(View.GONE);
            tv.setTextColor(context.getColor(R.color.BB3));
            tv.setTextSize(13);
        }
    }
}
