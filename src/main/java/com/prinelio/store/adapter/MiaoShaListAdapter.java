/*
 * Binds flash-sale products to rows and passes row, buy and reserve taps to a listener set by the
 * caller. A shared mode flag set through getIsBook chooses, for every row, between the selling
 * state (buy button and countdown) and the reservation state (reserve button and a not-started
 * label). Each item's sell_empty and is_book values then decide button texts, backgrounds and
 * enabled state. getIsBook only stores the flag, so rows already on screen keep the old mode until
 * they are bound again.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.store.BaseRecyclerAdapter;
import com.prinelio.store.BaseRecyclerHolder;
import com.prinelio.store.R;
import com.prinelio.store.bean.MiaoShaListBean;
import com.prinelio.store.util.Arith;
import com.bumptech.glide.Glide;

import java.util.List;

public class MiaoShaListAdapter extends BaseRecyclerAdapter<MiaoShaListBean.DataBean.ShopBean> {
    private Context mContext;
    /**
     * Public listener field, also set through setOnItemClick; while it is null, all three tap
     * handlers do nothing.
     */
    public setOnItemClick setOnItemClick;
    public MiaoShaListAdapter(Context context, int layoutResId, List<MiaoShaListBean.DataBean.ShopBean> data) {
        super(context, layoutResId, data);
        mContext=context;
    }

    /**
     * Defaults to 0, so until getIsBook(1) is called, every row is bound in reservation mode.
     */
    private int isBook;

    public void getIsBook(int is){
        this.isBook=is;
    }
    @Override
    public void convert(BaseRecyclerHolder holder, List<MiaoShaListBean.DataBean.ShopBean> items, int position) {
        // Html.fromHtml renders a doubly shrunk yuan sign and a bold price, both in white.
        String text = "<font color= \"#ffffff\"><small><small>¥</small></small></font>"+ "<font color= \"#ffffff\"><b>" +items.get(position).getPrice()  + "</b></font>";
        TextView miao_sha_xian_jia = (TextView) holder.getView(R.id.miao_sha_xian_jia);
        miao_sha_xian_jia.setText(Html.fromHtml(text));
        // Wrapping the old price in an s tag strikes it through inside the markup, so no paint
        // flag is needed here.
        String text2= "<font color= \"#ffffff\"><small><small>¥</small></small></font>" +"<font color= \"#ffffff\"><small><small><s>"+ items.get(position).getOld_price()  + "</s></small></small></font>";

        TextView miao_sha_yuan_jia = (TextView) holder.getView(R.id.miao_sha_yuan_jia);
        miao_sha_yuan_jia.setText(Html.fromHtml(text2));

        TextView miao_sha_title = (TextView) holder.getView(R.id.miao_sha_title);
        miao_sha_title.setText(items.get(position).getTitle());


        String text3= "<font color= \"#ffffff\"><small><small>库存:</small></small></font>" +"<font color= \"#ffffff\"><small><small>"+items.get(position).getSheng_yu()  + "</small></small></font>";
        TextView ku_cun = (TextView) holder.getView(R.id.ku_cun);
        ku_cun.setText(Html.fromHtml(text3));

        ImageView miao_sha_imag = (ImageView)holder.getView( R.id.miao_sha_imag);
        Glide.with(mContext).load("http://img.example/"+items.get(position).getImgurl()).into(miao_sha_imag);

        //sell_empty为1表示已抢空
        if (items.get(position).getSell_empty() == 1) {
            // Sold-out rows get both buttons disabled and grey. The else branch restores enabled
            // black buttons, which recycled rows need. The reservation branch below overwrites the
            // reserve button's text, background and enabled state, and that button is hidden in
            // selling mode, so only the buy button's state from this block stays visible.
            holder.getView(R.id.li_ji_miao_sha).setEnabled(false);
            holder.getView(R.id.li_ji_yu_yue).setEnabled(false);
            holder.getView(R.id.li_ji_miao_sha).setBackgroundResource(R.drawable.shape_20dp_hui);
            ((TextView)holder.getView(R.id.li_ji_miao_sha)).setText("已抢空");
            holder.getView(R.id.li_ji_yu_yue).setBackgroundResource(R.drawable.shape_20dp_hui);
        }else{
            holder.getView(R.id.li_ji_miao_sha).setEnabled(true);
            holder.getView(R.id.li_ji_yu_yue).setEnabled(true);
            holder.getView(R.id.li_ji_miao_sha).setBackgroundResource(R.drawable.shape_20dp_hei);
            ((TextView)holder.getView(R.id.li_ji_miao_sha)).setText("立即秒杀");
            holder.getView(R.id.li_ji_yu_yue).setBackgroundResource(R.drawable.shape_20dp_hei);
        }


        if (isBook==1){  //秒杀中   按钮立即秒杀    隐藏预约
            // Selling mode shows the buy button and hides the reserve button.
            holder.getView(R.id.li_ji_miao_sha).setVisibility(View.VISIBLE);
            holder.getView(R.id.li_ji_yu_yue).setVisibility(View.GONE);

        }else{  //预约中   隐藏立即秒杀   显示预约
            // Reservation mode hides the buy button in both inner branches. The reserve button
            // follows is_book: 1 gives a disabled grey already-reserved label, and any other value
            // gives an enabled black reserve label.
            TextView yuyue = (TextView)holder.getView(R.id.li_ji_yu_yue);
            yuyue.setVisibility(View.VISIBLE);

            if (items.get(position).getIs_book() == 1){  //（0=没预约  1=已预约）
                holder.getView(R.id.li_ji_miao_sha).setVisibility(View.GONE);
                yuyue.setText("已预约");
                yuyue.setBackgroundResource(R.drawable.shape_20dp_hui);
                yuyue.setEnabled(false);
            }else{
                holder.getView(R.id.li_ji_miao_sha).setVisibility(View.GONE);
                yuyue.setText("立即预约");
                yuyue.setBackgroundResource(R.drawable.shape_20dp_hei);
                yuyue.setEnabled(true);
            }

        }

        //倒计时
        if(isBook==1){
            // Selling mode shows the countdown views and hides the not-started label; the
            // reservation branch does the reverse.
            holder.getView(R.id.daojishi_tit).setVisibility(View.VISIBLE);
            holder.getView(R.id.time_dao).setVisibility(View.VISIBLE);
            holder.getView(R.id.ji_jiang_start).setVisibility(View.GONE);
            int shi2miao = items.get(position).getRemainsecond();
            //调工具类 时分秒
            String time = Arith.getTime(shi2miao);//23:23:23
            // Arith.getTime must return at least three colon-separated parts, because split[0] to
            // split[2] are read. For the form in the comment, 23:23:23 gives hour 23, minute 23
            // and second 23. The text is fixed at bind time and changes only when the row is bound
            // again.
            String[] split = TextUtils.split(time, ":");
            String hour =split[0];
            String minute = split[1];
            String second =split[2];
            ((TextView)(holder.getView(R.id.list_shi))).setText(hour);

            ((TextView)(holder.getView(R.id.list_fen))).setText(minute);
            ((TextView)(holder.getView(R.id.list_miao))).setText(second);
        }else{
            holder.getView(R.id.daojishi_tit).setVisibility(View.GONE);
            holder.getView(R.id.time_dao).setVisibility(View.GONE);
            holder.getView(R.id.ji_jiang_start).setVisibility(View.VISIBLE);
        }
        View ms_item = holder.getView(R.id.ms_item);
        // Each bind installs fresh listeners that capture this row's position, so a recycled view
        // reports the position it was last bound to.
        ms_item.setOnClickListener(view -> {
            if (setOnItemClick != null){
                setOnItemClick.onItemClick(position);
            }
        });
        holder.getView(R.id.li_ji_miao_sha).setOnClickListener(view -> {
            if (setOnItemClick != null){
                setOnItemClick.onLiJiMiaoSha(position);
            }
        });
        holder.getView(R.id.li_ji_yu_yue).setOnClickListener(view -> {
            if (setOnItemClick != null){
                setOnItemClick.onLiJiYuYue(position);
            }
        });




    }
    /**
     * Replaces the listener used by every row's tap handlers. Handlers read the field when tapped,
     * so rows need no rebind.
     */
    public void setOnItemClick(MiaoShaListAdapter.setOnItemClick setOnItemClick) {
        this.setOnItemClick = setOnItemClick;
    }




    /**
     * Callbacks receive the bound list position: onItemClick for the whole row, onLiJiMiaoSha for
     * the buy button and onLiJiYuYue for the reserve button.
     */
    public interface setOnItemClick{
        void onItemClick(int position);
        void onLiJiMiaoSha(int position);
        void onLiJiYuYue(int position);
    }
}
