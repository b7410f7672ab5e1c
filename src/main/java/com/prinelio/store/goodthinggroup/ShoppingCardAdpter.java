/*
 * Renders a shopping cart as rows of Parent groups, where each row builds one child view per
 * FoldandGoodBean and shows group and item checkboxes plus amount buttons. The selection state
 * lives in the bean objects themselves: item taps flip a bean's flag, group taps flip the flags of
 * matching items, and each bind recomputes the group flag from its items. Amount taps go through
 * CARTADD_AMOUNT, which posts to the server and changes the local amount only on a 200 reply.
 * Every change ends with iShoppingCard.sate(1), which lets the owner react to the new state.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCardAdpter extends CommonAdapter<Parent> {

    private Context context;
    /**
     * The same list handed to the superclass, so a row's position indexes directly into it when
     * handlers re-read the group after binding.
     */
    private List<Parent> datas;
    private IShoppingCard iShoppingCard;
    private IsonShoping isonShoping;

    public ShoppingCardAdpter(Context context, int layoutId, List<Parent> datas, IShoppingCard iShoppingCard, IsonShoping isonShoping) {
        super(context, layoutId, datas);
        this.context = context;
        this.iShoppingCard = iShoppingCard;
        this.isonShoping = isonShoping;
        this.datas = datas;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final Parent item, final int position) {
        // The type decides both the row label and which Eventhome state the header tap sends: 1
        // sends state 4, and any other value sends state 3.
        final int type = item.getType();
        final RelativeLayout view = viewHolder.getView(R.id.rr);
        if (type == 1) {
            viewHolder.setText(R.id.tv_leixing, "好物圈");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Eventhome eventhome = new Eventhome();
                    eventhome.setState(4);
                    // The event is posted sticky so that it is still delivered to a subscriber
                    // that registers after Home2Activity starts.
                    EventBus.getDefault().postSticky(eventhome);
                    Intent intent = new Intent(mContext, Home2Activity.class);
                    mContext.startActivity(intent);

                }
            });
        } else {
            viewHolder.setText(R.id.tv_leixing, "金币商品");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Eventhome eventhome = new Eventhome();
                    eventhome.setState(3);
                    EventBus.getDefault().postSticky(eventhome);
                    Intent intent = new Intent(mContext, Home2Activity.class);
                    mContext.startActivity(intent);
                }
            });
        }
        final LinearLayout container = viewHolder.getView(R.id.rl);
        final ArrayList<FoldandGoodBean> goodBeans = datas.get(position).getFoldandGoodBean();
        // Row views are recycled, so the child views from an earlier bind must be cleared before
        // the items are added again.
        container.removeAllViews();
        if (goodBeans != null && goodBeans.size() > 0) {
            for (int i = 0; i < goodBeans.size(); i++) {
                final FoldandGoodBean foldandGoodBean = goodBeans.get(i);
                // A fresh child view is inflated for every item on every bind, and the loop below
                // fills in its image, spec, price, amount and title.
                ShoppingCarItemView itemView = new ShoppingCarItemView(context);
                TextView tvContent = itemView.findViewById(R.id.tv_content);
                final ImageView iv_single = itemView.findViewById(R.id.iv_single);
                RelativeLayout rlIvSingle = itemView.findViewById(R.id.rl_iv_single);
                ImageView imageViewSingle = itemView.findViewById(R.id.ImageView_single);
                String s = "http://cdn.shop.example/";
                Glide
                        .with(context)
                        .load(s + foldandGoodBean.getImgurl())
                        .into(imageViewSingle);
                TextView tv_style = itemView.findViewById(R.id.tv_style);
                tv_style.setText(foldandGoodBean.getNorms_title());
                TextView tvPriceZong = itemView.findViewById(R.id.tv_price_zong);
                tvPriceZong.setText("￥" + foldandGoodBean.getPrice());
                TextView number = itemView.findViewById(R.id.number);
                number.setText(foldandGoodBean.getAmount()+"");
                final ImageView tvDelete = itemView.findViewById(R.id.tv_delete);
                final ImageView tvAdd = itemView.findViewById(R.id.tv_add);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A type of 2 asks the server for a decrease; the row position is captured
                        // so the reply can find this group in datas again.
                        CARTADD_AMOUNT(2,foldandGoodBean.getId(),position,goodBeans);
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CARTADD_AMOUNT(1,foldandGoodBean.getId(),position,goodBeans);
                    }
                });
                // The icon reflects the bean's stored flag, so a selection survives rebinding and
                // scrolling.
                if (foldandGoodBean.getaBoolean()) {
                    iv_single.setBackgroundResource(R.mipmap.yes_xuanzhong);
                } else {
                    iv_single.setBackgroundResource(R.mipmap.no_xuanzhong);
                }

                tvContent.setText(foldandGoodBean.getTitle());
                container.addView(itemView);
                rlIvSingle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap changes only this item's flag and icon; the group icon is not
                        // redrawn here and is recomputed by the check at the end of the next bind.
                        if (foldandGoodBean.getaBoolean()) {
                            iv_single.setBackgroundResource(R.mipmap.no_xuanzhong);
                            foldandGoodBean.setaBoolean(false);
                        } else {
                            iv_single.setBackgroundResource(R.mipmap.yes_xuanzhong);
                            foldandGoodBean.setaBoolean(true);
                        }
                        iShoppingCard.sate(1);
                    }
                });
            }
        }
        // The group icon is first set from the group's stored flag; the loop further down may
        // override it once it has looked at the items.
        final ImageView iv_zong = viewHolder.getView(R.id.iv_zong);
        if (item.getaBoolean()) {
            iv_zong.setBackgroundResource(R.mipmap.yes_xuanzhong);
        } else {
            iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
        }
        RelativeLayout rl_iv_zong = viewHolder.getView(R.id.rl_iv_zong);
        rl_iv_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is re-read from datas by position, not taken from the item captured at
                // bind time.
                Parent parent = datas.get(position);
                if (parent.getaBoolean()) {
                    parent.setaBoolean(false);
                    iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
                    if (parent.getFoldandGoodBean() != null && parent.getFoldandGoodBean().size() > 0) {
                        for (int j = 0; j < parent.getFoldandGoodBean().size(); j++) {
                            int type = parent.getType();
                            // Only items whose type equals the group's type follow the group
                            // toggle; an item with a different type keeps its flag, so the next
                            // bind may mark the group unchecked again.
                            if (parent.getFoldandGoodBean().get(j).getType() == type) {
                                parent.getFoldandGoodBean().get(j).setaBoolean(false);
                            }

                        }
                    }
                } else {
                    parent.setaBoolean(true);
                    iv_zong.setBackgroundResource(R.mipmap.yes_xuanzhong);
                    if (parent.getFoldandGoodBean() != null && parent.getFoldandGoodBean().size() > 0) {
                        for (int j = 0; j < parent.getFoldandGoodBean().size(); j++) {
                            int type = parent.getType();
                            if (parent.getFoldandGoodBean().get(j).getType() == type) {
                                parent.getFoldandGoodBean().get(j).setaBoolean(true);
                            }
                        }
                    }
                }
                // The item icons in this row are not redrawn by this handler, so the new item
                // flags appear only after the row is bound again.
                iShoppingCard.sate(1);
            }
        });
        // The group is checked only while every item in it is checked
        if (goodBeans != null) {
            // Worked case: for flags [true, false], the first pass sets the group to checked and
            // the second resets it to unchecked and stops. For an empty list the loop never runs,
            // so the stored group flag and its icon stay as they were.
            for (int i = 0; i < goodBeans.size(); i++) {
                if (!goodBeans.get(i).getaBoolean()) {
                    iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
                    item.setaBoolean(false);
                    break;
                }
                // Reached only for checked items, so after the last item the group ends up checked
                // exactly when no unchecked item stopped the loop.
                iv_zong.setBackgroundResource(R.mipmap.yes_xuanzhong);
                item.setaBoolean(true);
            }
        }
    }
    // type 1 increases the amount, any other value decreases it
    private void CARTADD_AMOUNT(final int type, final int id, final int postion, final ArrayList<FoldandGoodBean> arrayList){
        // The call sends the token, the direction and the item id; the loader style gives a
        // progress indicator while the request runs.
        RestClient.builder()
                .url("cart/add_amount")
                .loader(context, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", type)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The raw response goes through Decode.decode before it is parsed, and
                            // the status is read from the error_cord field.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // Local amounts change only when the status is 200; any other status
                            // shows the server's msg as a short toast and leaves the data
                            // untouched.
                            if (error_cord==200){
                                if (type==1){
                                    // The bean is found by id within the group at the captured
                                    // position, so a matching item in another group is never
                                    // changed.
                                    ArrayList<FoldandGoodBean> goodBeans = datas.get(postion).getFoldandGoodBean();
                                    for (int i = 0; i < goodBeans.size(); i++) {
                                        FoldandGoodBean foldandGoodBean = goodBeans.get(i);
                                        if (foldandGoodBean.getId()==id){
                                            foldandGoodBean.setAmount(foldandGoodBean.getAmount()+1);
                                        }
                                    }
                                }else {
                                    ArrayList<FoldandGoodBean> goodBeans = datas.get(postion).getFoldandGoodBean();
                                    for (int i = 0; i < goodBeans.size(); i++) {
                                        FoldandGoodBean foldandGoodBean = goodBeans.get(i);
                                        // The local decrease stops at 1: an item with amount 1
                                        // keeps showing 1 even after a successful reply.
                                        if (foldandGoodBean.getId()==id && foldandGoodBean.getAmount()>1){
                                            foldandGoodBean.setAmount(foldandGoodBean.getAmount()-1);
                                        }
                                    }
                                }
                                // Called after either direction so the owner can redraw the
                                // changed amount.
                                iShoppingCard.sate(1);
                            } else {
                                // Parse or lookup exceptions are caught below without any message,
                                // so in that case neither the toast nor sate(1) happens.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                        // The undecoded response is handed back unchanged to RestClient.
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

}
