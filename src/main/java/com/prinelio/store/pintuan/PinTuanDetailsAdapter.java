/*
 * Renders group member slots: a real member's head image is loaded by Glide with a circle crop, an
 * empty slot shows a placeholder, and the tag view appears only for the group master. The adapter
 * starts with an empty list, so rows appear only after data is supplied through the adapter's own
 * methods.
 */
package com.prinelio.store.pintuan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PinTuanDetailsAdapter extends BaseQuickAdapter<PinTuanPeopleBean, BaseViewHolder> {
    private Context context;

    public PinTuanDetailsAdapter(Context context) {
        super(R.layout.pin_tuan_people_item,new ArrayList());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanPeopleBean item) {
        ImageView head = helper.getView(R.id.pin_tuan_head);
        TextView pinTuanTig = helper.getView(R.id.pin_tuan_tig);

        //IsPeople 1是人,其他显示虚线圆

        if (item.getIsPeople()==1){
            Glide.with(context).load(item.getUser_headimg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(head);
        }else {
            // Setting the placeholder replaces any avatar left on a recycled row.
            head.setImageResource(R.mipmap.xu_xian_yuan);
        }

        // Visibility is set in both branches because rows are recycled; without the GONE branch, a
        // reused row could keep a master's tag.
        if (item.isIs_master()){
            pinTuanTig.setVisibility(View.VISIBLE);
        }else {
            pinTuanTig.setVisibility(View.GONE);
        }


    }
}
