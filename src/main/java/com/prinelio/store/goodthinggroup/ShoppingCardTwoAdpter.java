/*
 * Renders a shopping cart as a list of groups, each Parent holding a type and its FoldandGoodBean
 * goods, and rebuilds one ShoppingCarItemView per good inside the group row on every bind.
 * Selection lives on the beans themselves: tapping a good or a group header flips aBoolean flags,
 * then OnIShoppingCard.Onsate(1) asks the host to recompute and refresh. Quantity buttons and the
 * delete dialog post to cart endpoints through RestClient. A successful amount change edits the
 * bound beans in place before notifying the host, while a successful delete only reports through
 * OnDeteleItem, leaving the list for the host to reload.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each Parent group to one list row; the good views inside that row are inflated anew on
 * each bind rather than recycled.
 */
public class ShoppingCardTwoAdpter extends CommonAdapter<Parent> {


    private Context context;
    OnIShoppingCard iShoppingCard;
    OnIsonShoping isonShoping;
    /**
     * The same list handed to the superclass; click handlers and network callbacks look groups up
     * in it by position, so the host must keep it in step with what is displayed.
     */
    private List<Parent> datas;
    private  List<Integer> mList;
    OnDeteleItem onDeteleItem;

    /**
     * onIShoppingCard is invoked after selection and amount changes, onDeteleItem after a
     * server-confirmed delete; mlist and onIsonShoping are only stored.
     */
    public ShoppingCardTwoAdpter(Context context, int layoutId, List<Parent> datas, OnIShoppingCard onIShoppingCard, OnIsonShoping onIsonShoping, OnDeteleItem onDeteleItem, ArrayList<Integer> mlist) {
        super(context, layoutId, datas);
        this.context = context;
        this.iShoppingCard=onIShoppingCard;
        this.isonShoping=onIsonShoping;
        this.datas = datas;
        this.mList=mlist;
        this.onDeteleItem=onDeteleItem;
    }
    @Override
    protected void convert(final ViewHolder viewHolder, final Parent item, final int position) {
        // Besides choosing the label, type 4 also hides the quantity stepper, the per-good tick
        // and the group tick further down.
        int type = item.getType();
        RelativeLayout rrLayout = viewHolder.getView(R.id.rr);
        /**
         * type 1专享，2分享赚,3 9.9特卖,4失效宝贝
         */
        if (type==1) {
            viewHolder.setText(R.id.tv_leixing, "专享");
        } else if (type == 2) {
            viewHolder.setText(R.id.tv_leixing, "分享赚");
        } else if (type == 3) {
            viewHolder.setText(R.id.tv_leixing, "9.9特卖");
        } else {
            viewHolder.setText(R.id.tv_leixing, "失效宝贝");
        }
        LinearLayout linearLayout = viewHolder.getView(R.id.rl);

        // Goods are read from datas by position; this is the same group as item only while datas
        // is the list the adapter displays.
        final ArrayList<FoldandGoodBean> foldandGoodBeans = datas.get(position).getFoldandGoodBean();
        //每次循环清空在加载
        linearLayout.removeAllViews();
        if (foldandGoodBeans != null && foldandGoodBeans.size() > 0) {
            for (int i = 0; i < foldandGoodBeans.size(); i++) {
                final FoldandGoodBean foldandGoodBean = foldandGoodBeans.get(i);
                Logger.d("===="+foldandGoodBean.toString());
                // A fresh item view is inflated for every good on every bind, so bind cost grows
                // with the number of goods in the group.
                final ShoppingCarItemView shoppingCarItemView = new ShoppingCarItemView(context);
                RelativeLayout item1 = shoppingCarItemView.findViewById(R.id.item);
                TextView tv_content = shoppingCarItemView.findViewById(R.id.tv_content);
                Button btn_delete = shoppingCarItemView.findViewById(R.id.btn_delete);
                final ImageView iv_single=shoppingCarItemView.findViewById(R.id.iv_single);
                RelativeLayout rl_single=shoppingCarItemView.findViewById(R.id.rl_iv_single);
                ImageView imageview = shoppingCarItemView.findViewById(R.id.ImageView_single);
                // The bean stores a relative image path that is appended to a fixed host prefix.
                Glide.with(context).load("http://img.shop.example/" +foldandGoodBean.getImgurl()).into(imageview );
                TextView tv_style= shoppingCarItemView.findViewById(R.id.tv_style);
                // INVISIBLE rather than GONE keeps the row the same height whether or not a spec
                // title exists.
                if (TextUtils.isEmpty(foldandGoodBean.getNorms_title())){
                    tv_style.setVisibility(View.INVISIBLE);
                }else {
                    tv_style.setVisibility(View.VISIBLE);
                    tv_style.setText(foldandGoodBean.getNorms_title());
                }
                TextView textView = shoppingCarItemView.findViewById(R.id.tv_price_zong);
                // The stored price is shown as is; it is not multiplied by the amount here.
                textView.setText("￥" + foldandGoodBean.getPrice());
                TextView tv_count = shoppingCarItemView.findViewById(R.id.number);
                tv_count.setText(foldandGoodBean.getAmount() + "");
                ImageView tv_delete = shoppingCarItemView.findViewById(R.id.tv_delete);
                ImageView tv_add = shoppingCarItemView.findViewById(R.id.tv_add);
                TextView textView1 = shoppingCarItemView.findViewById(R.id.hhr_zhekou);
                LinearLayout lin_shuliang = shoppingCarItemView.findViewById(R.id.shuliang_lin);
                ImageView imageview1 = viewHolder.getView(R.id.imageview);
                // Invalid goods keep their space but lose the stepper and tick, so they cannot be
                // counted or selected from this view.
                if (type == 4) { //失效宝贝
                    lin_shuliang.setVisibility(View.INVISIBLE);
                    rl_single.setVisibility(View.INVISIBLE);
                } else {
                    lin_shuliang.setVisibility(View.VISIBLE);
                    rl_single.setVisibility(View.VISIBLE);
                }
                // The captured group position and goods list let the response handler find the
                // bean by id inside this group once the server answers.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//type 1 加    2减

                        CARTADD_AMOUNT(2, foldandGoodBean.getId(), position, foldandGoodBeans);
                    }
                });
                tv_add.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CARTADD_AMOUNT(1, foldandGoodBean.getId(), position, foldandGoodBeans);

                    }
                });
                        //是否显示折扣
                        if (TextUtils.isEmpty(foldandGoodBean.getRebate())){
                            textView1.setVisibility(View.GONE);
                        }else {
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText("合伙人折扣："+foldandGoodBean.getRebate()+"%");
                        }

                // Deletion needs confirmation: only the sure button calls CART_DEL with this
                // good's id, while cancel, back or a touch outside just close the dialog.
                btn_delete.setOnClickListener(view12 -> {
                     new EasyDialog(context, R.layout.clear_cache_window) {
                         @Override
                         public void onBindViewHolder(DialogViewHolder holder) {
                             TextView cancle = holder.getView(R.id.cancel);
                             TextView sure = holder.getView(R.id.sure);
                             cancle.setOnClickListener(v -> dismiss());
                             sure.setOnClickListener(v -> {
                                 dismiss();
                                 CART_DEL(String.valueOf(foldandGoodBean.getId()));
                             });
                         }
                     }.backgroundLight(0.77)
                             .setCanceledOnTouchOutside(true)
                             .setCancelAble(true)
                             .fromBottomToMiddle()
                             .showDialog(false)
                             .setCustomAnimations(105, 303)
                             .showDialog();
                });
                // The initial tick mirrors the bean's own flag, which is the only selection state
                // kept for a good.
                if (foldandGoodBean.getaBoolean()){
                    iv_single.setBackgroundResource(R.mipmap.detai_selection);
                }else {
                    iv_single.setBackgroundResource(R.mipmap.no_xuanzhong);
                }

                tv_content.setText(foldandGoodBean.getTitle());

                linearLayout.addView(shoppingCarItemView);
                // Flips the bean flag and its icon immediately, then lets the host recompute; the
                // group tick is corrected on the next bind by the check at the end of convert.
                rl_single.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                               if (foldandGoodBean.getaBoolean()){
                                  iv_single.setBackgroundResource(R.mipmap.no_xuanzhong);
                                  foldandGoodBean.setaBoolean(false);
                               }else {
                                  iv_single.setBackgroundResource(R.mipmap.detai_selection);
                                   foldandGoodBean.setaBoolean(true);
                               }

                        if (iShoppingCard!=null){
                            iShoppingCard.Onsate(1);
                        }
                    }
                });
                // Only type 1 and type 2 groups open the detail screen, with type 1 also passing
                // TYPE 1; for any other type the tap returns before starting anything.
                item1.setOnClickListener(v -> {
                    Intent intent = new Intent(context, Golds2Activity.class);
                    if (item.getType() == 1) {
                        intent.putExtra("TYPE", 1);
                        intent.putExtra("ID", String.valueOf(foldandGoodBean.getShop_id()));
                    } else if (item.getType() == 2) {
                        intent.putExtra("ID", String.valueOf(foldandGoodBean.getShop_id()));
                    } else {
                        return;
                    }
                    context.startActivity(intent);
                });
            }


        }
        ImageView shopimageview = viewHolder.getView(R.id.iv_zong);
        // The stored group flag is shown first, then overridden by the per-good check at the end
        // whenever the group has goods.
        if (item.getaBoolean()) {
            shopimageview.setBackgroundResource(R.mipmap.detai_selection);
        } else {
            shopimageview.setBackgroundResource(R.mipmap.no_xuanzhong);
        }
        RelativeLayout rl_iv_zong=viewHolder.getView(R.id.rl_iv_zong);
        if (type == 4) { //失效宝贝
            rl_iv_zong.setVisibility(View.INVISIBLE);
        } else {
            rl_iv_zong.setVisibility(View.VISIBLE);
        }

            // Group tap flips the group flag and copies the new value to each good whose
            // is_partner_shop equals the group type; other goods keep their state, e.g. in a type
            // 2 group a good with is_partner_shop 1 is untouched.
            rl_iv_zong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Parent parent = datas.get(position);
                    if (parent.getaBoolean()) {
                        parent.setaBoolean(false);
                        shopimageview.setBackgroundResource(R.mipmap.no_xuanzhong);
                        if (parent.getFoldandGoodBean()!=null&&parent.getFoldandGoodBean().size()>0){
                            for (int i = 0; i < parent.getFoldandGoodBean().size(); i++) {
                              int groupType= parent.getType();
                                if (parent.getFoldandGoodBean().get(i).getIs_partner_shop()==groupType){
                                    parent.getFoldandGoodBean().get(i).setaBoolean(false);
                                }
                            }
                        }

                    } else {
                        parent.setaBoolean(true);
                        shopimageview.setBackgroundResource(R.mipmap.detai_selection);
                        if (parent.getFoldandGoodBean()!=null&&parent.getFoldandGoodBean().size()>0){
                            for (int i = 0; i < parent.getFoldandGoodBean().size(); i++) {
                                int groupType= parent.getType();
                                if (parent.getFoldandGoodBean().get(i).getIs_partner_shop()==groupType){
                                    parent.getFoldandGoodBean().get(i).setaBoolean(true);
                                }
                            }}
                    }
                    // The host refresh re-runs convert, where the final check clears the group
                    // flag again if any good stayed unselected.
                    iShoppingCard.Onsate(1);
                }
            });

        // Derives the group flag from its goods: the first unselected good clears it and stops,
        // otherwise all are selected and it is set. For goods [true, false, true] the loop ends at
        // the second with false; an empty list leaves the stored flag and icon.
        if (foldandGoodBeans != null) {
        for (int j = 0; j < foldandGoodBeans.size(); j++) {
            FoldandGoodBean foldandGoodBean = foldandGoodBeans.get(j);
            if (!foldandGoodBean.getaBoolean()) {
                shopimageview.setBackgroundResource(R.mipmap.no_xuanzhong);
                item.setaBoolean(false);
                break;
            } else {//item被选中
                shopimageview.setBackgroundResource(R.mipmap.detai_selection);
                item.setaBoolean(true);
            }
        }
        }

    }
    /**
     * 购物车改变数量
     */
    private void CARTADD_AMOUNT(int type, int id, int postion, ArrayList<FoldandGoodBean> foldandGoodBeans) {
        // Local amounts change only after the server replies with code 200, so the stepper never
        // runs ahead of the stored cart.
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
                            // The body is decoded before parsing; a missing code makes the
                            // unboxing to int throw, and every exception here is caught, leaving
                            // the display unchanged.
                            JSONObject object = JSON.parseObject(Decode.decode(response));
                            int error_code = object.getInteger("error_cord");
                            String msg = object.getString("msg");
                            if (error_code == 200) {//type 1 加    2减
                                // Each bean in the group with the matching id is incremented, e.g.
                                // amount 2 becomes 3.
                                if (type == 1) {
                                    ArrayList<FoldandGoodBean> goodBeans = datas.get(postion).getFoldandGoodBean();
                                    for (int i = 0; i < goodBeans.size(); i++) {
                                        FoldandGoodBean foldandGoodBean = goodBeans.get(i);
                                        if (foldandGoodBean.getId() == id) {
                                            foldandGoodBean.setAmount(foldandGoodBean.getAmount() + 1);
                                        }
                                    }


                                } else {
                                    ArrayList<FoldandGoodBean> goodBeans = datas.get(postion).getFoldandGoodBean();
                                    for (int i = 0; i < goodBeans.size(); i++) {
                                        FoldandGoodBean foldandGoodBean = goodBeans.get(i);
                                        if (foldandGoodBean.getId() == id) {
                                            // Decrement stops at 1: amount 3 becomes 2, amount 1
                                            // stays 1, so removing a good needs the delete button.
                                            if (foldandGoodBean.getAmount() > 1) {
                                                foldandGoodBean.setAmount((foldandGoodBean.getAmount() - 1));
                                            }
                                        }
                                    }

                                }

                                // Runs after either direction so the host can recompute totals and
                                // rebind the list.
                                iShoppingCard.Onsate(1);

                            } else {
                                // Any non-200 code surfaces the server's message and leaves the
                                // local amount as it was.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                        return response;

                    }
                }).error(new IError() {
            // Error and failure handlers do nothing, so a network problem leaves the count
            // unchanged without any message.
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();

    }
    /**
     * 购物车删除
     */
     final void CART_DEL(String id) {

        // Sends the single id as the ids parameter; on code 200 it notifies OnDeteleItem with true
        // and shows the server message, but never removes the bean from datas itself.
        RestClient.builder()
                .url("cart/del")
                .loader(context, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject object = JSON.parseObject(Decode.decode(response));
                            Integer error_code = object.getInteger("error_cord");
                            String msg = object.getString("msg");
                            if (error_code == 200) {
                              if (onDeteleItem!=null){
                                  onDeteleItem.OnDeteleItem(true);
                              }
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                        return response;

                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).build().post();
    }

    /**
     * Every call site in this adapter passes 1, not a row position.
     */
    public interface OnIShoppingCard {
        public void Onsate(int position);

    }

    public interface OnIsonShoping {
        public void Onisonshopping(int type, Boolean aBoolean, int position);
    }

    /**
     * Called only with true, and only after the server confirms a delete.
     */
    public interface OnDeteleItem{
        void OnDeteleItem(boolean isAllDel);
    }

}
