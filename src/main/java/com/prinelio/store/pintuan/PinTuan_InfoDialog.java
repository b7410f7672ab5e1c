/*
 * Builds a dialog where the user picks a product spec tag, sees its price and image, and confirms
 * a purchase. Builder inflates and wires the views in its constructor, its setters fill text and
 * data from a shop bean, and create() attaches the click handlers and returns the dialog. On
 * confirm, the chosen norm id, the quantity and the type go either to an immediate-order confirm
 * request or to a group-buy confirm request, chosen by number_type. They are then passed to the
 * IShoping_Message callback and the caller's button listener. A success response with error_cord
 * 200 opens an order-confirm activity and posts the parsed bean as a sticky EventBus event.
 */
package com.prinelio.store.pintuan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
import com.prinelio.store.goldshopping.IShoping_Message;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.goldshopping.bigpicturePagerdapter;
import com.prinelio.store.home.EvaluateAdapter;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only a themed constructor; all content and behaviour come from Builder.
 */
public class PinTuan_InfoDialog extends Dialog {

    public PinTuan_InfoDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Also acts as the click listener for the close, minus and plus icons, so its state (Number,
     * number_type, shopBean) is shared between those clicks and the confirm handler built in
     * create().
     */
    public static class Builder implements View.OnClickListener {
        private Context context;
        private String imageUrl;
        private String group_shop_id;
        private IShoping_Message iShoping_message;
        /**
         * Quantity sent with an immediate order; it starts at 1 and the minus icon never takes it
         * below 1.
         */
        private int Number = 1;
        /**
         * Chooses the confirm action: 2 runs order_order_confirm, 3 runs pinTuanOrderDetails, and
         * any other value, including the default 0, runs neither.
         */
        private int number_type = 0;

        // 填充数据
        private EvaluateAdapter adapter;
        private GoldsDetailDateBean.DataBean.ShopBean shopBean;
        /**
         * Set only when settagItemClickListener gets a non-empty list; the tag click handler reads
         * it to refresh the price and image.
         */
        List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> chooseList;
        private FlowTagView.TagItemClickListener tagItemClickListener;
        private PinTuan_InfoDialog mDialog;
        private TextView mMessage, old_price, old_price_two, tv_shopping_introduction, tv_number, tv, tv_doller;
        private TextView tv_sure;
        private View mLayout;
        private ImageView iv_title, iv_error, iv_delete, iv_add;
        private View.OnClickListener mButtonClickListener;
        private Context mcontext;
        private FlowTagView flowTagView;
        private View view2;

        /**
         * The layout is inflated with no parent and added as content here. create() later calls
         * setContentView with the same view.
         */
        public Builder(Context context, EvaluateAdapter adapter) {
            this.mcontext = context;
            mDialog = new PinTuan_InfoDialog(context, R.style.ActionSheetDialogStyle);
            mLayout = ((LayoutInflater) context
                    .getSystemService("layout_inflater")).inflate(
                    R.layout.shoppinggoods_dialog, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            iv_title = mLayout.findViewById(R.id.iv_title);

            tv_shopping_introduction = mLayout.findViewById(R.id.tv_shopping_introduction);
            mMessage = mLayout.findViewById(R.id.tv_price);
            old_price = mLayout.findViewById(R.id.old_price);


            old_price_two = mLayout.findViewById(R.id.old_price_two);

            tv_doller = mLayout.findViewById(R.id.tv_doller);
            flowTagView = mLayout.findViewById(R.id.container);
            iv_delete = mLayout.findViewById(R.id.iv_delete);
            tv_number = mLayout.findViewById(R.id.tv_number);

            iv_add = mLayout.findViewById(R.id.iv_add);
            tv_sure = mLayout.findViewById(R.id.tv_sure);
            iv_error = mLayout.findViewById(R.id.iv_error);
            tv = mLayout.findViewById(R.id.tv);
            view2 = mLayout.findViewById(R.id.view2);
            iv_error.setOnClickListener(this);
            iv_add.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
            // The quantity icons are hidden but keep their layout space; nothing in this class
            // shows them again, so Number stays 1 unless that changes.
            iv_delete.setVisibility(View.INVISIBLE);
            iv_add.setVisibility(View.INVISIBLE);
            this.adapter = adapter;
            flowTagView.setAdapter(adapter);
            this.context = context;
        }

        /**
         * The relative image path is prefixed with the shop host, and the full URL is kept in
         * imageUrl so the enlarged view shows the same picture.
         */
        public Builder setIcon(String dialogIcon) {
            Glide.with(context).load("http://shop.example/" + dialogIcon).into(iv_title);
            imageUrl = "http://shop.example/" + dialogIcon;
            return this;
        }

        /**
         * Must be called before setMessage, setOldMessage and any confirm click, since those read
         * shopBean directly.
         */
        public Builder setlist(GoldsDetailDateBean.DataBean.ShopBean shopBean) {
            this.shopBean = shopBean;
            return this;
        }

        public Builder setTitle(String title) {
            tv_shopping_introduction.setText(title);
            return this;
        }


        public Builder setGroup_shop_id(String group_shop_id) {

            this.group_shop_id = group_shop_id;
            return this;
        }

        /**
         * The argument is not read; the price always comes from shopBean. Area 2 gets a partner
         * label before the price, e.g. area 2 and price "59" show "合伙人专享:¥" and "59", while any
         * other area shows "¥" and "59".
         */
        public Builder setMessage(String message) {
            if (shopBean.getShop_area() == 2) {
                tv_doller.setText("合伙人专享:¥");
                mMessage.setText(shopBean.getPrice());
            } else {
                tv_doller.setText("¥");
                mMessage.setText(shopBean.getPrice());
            }
            return this;
        }

        /**
         * Area 2 shows the old price in old_price and hides old_price_two; other areas do the
         * reverse and strike the text through. A null old price gives empty text, e.g. area 1 and
         * old price "99" show "原价:¥99" struck through.
         */
        public Builder setOldMessage(String oldMessage) {
            if (shopBean.getShop_area() == 2) {
                old_price_two.setVisibility(View.GONE);
                old_price.setText(shopBean.getOld_price() == null ? "" : "¥" + shopBean.getOld_price());
            } else {
                old_price.setVisibility(View.GONE);
                old_price_two.setText(shopBean.getOld_price() == null ? "" : "原价:" + "¥" + shopBean.getOld_price());
                //中间横线
                old_price_two.getPaint().setFlags(old_price_two.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            return this;

        }

        public Builder setNumber(int number_type) {

            this.number_type = number_type;
            return this;
        }

        /**
         * The listener is called last on each confirm click, with the tapped view.
         */
        public Builder setButton(String name,
                                 View.OnClickListener listener) {
            tv_sure.setText(name);
            this.mButtonClickListener = listener;
            return this;
        }


        /**
         * A null or empty list hides the tag view and leaves chooseList and the listener unset. A
         * non-empty list is pushed into the adapter and refreshed at once.
         */
        public Builder settagItemClickListener(List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> chooseList, FlowTagView.TagItemClickListener tagItemClickListener) {
            if (chooseList != null && chooseList.size() > 0) {
                adapter.setItems(chooseList);
                adapter.notifyDataSetChanged();
                this.chooseList = chooseList;
                this.tagItemClickListener = tagItemClickListener;
            } else {
                flowTagView.setVisibility(View.GONE);
            }

            return this;
        }

        /**
         * This callback gets the product id, norm id, quantity and type on every confirm click,
         * whatever number_type is.
         */
        public Builder settagShopingMessage(IShoping_Message iShoping_message) {

            this.iShoping_message = iShoping_message;

            return this;
        }


        /**
         * The handlers read the Builder fields when they are clicked, not when create runs, so
         * later setter calls still change what a click sends.
         */
        public PinTuan_InfoDialog create() {
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取商品id
                    int id = shopBean.getId();
                    // normsid stays 0 when there are no norms or none is chosen; if several are
                    // flagged, the last one wins, e.g. chosen ids 5 then 7 give 7.
                    int normsid = 0;
                    List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> norms = shopBean.getNorms();
                    if (norms != null && norms.size() > 0) {
                        for (int i = 0; i < norms.size(); i++) {
                            if (norms.get(i).getIs_choosed()) {
                                //选中的
                                normsid = norms.get(i).getId();
                            }
                        }
                    }
                    //点击不同的确认按钮执行不同的方法
                    //2为立即购买执行结算，3为拼团确认订单
                    if (number_type == 2) {
                        order_order_confirm(id, normsid, Number, shopBean.getType());
                    } else if (number_type == 3) {
                        pinTuanOrderDetails(group_shop_id, String.valueOf(id), String.valueOf(normsid),shopBean.getType());
                    }
                    // Runs after either request has only been queued, so it does not wait for the
                    // server reply.
                    iShoping_message.getCallBack(id, normsid, Number, shopBean.getType());

                    mButtonClickListener.onClick(v);
                }
            });

            // Only the entry at the tapped position changes the price, old price and image; a
            // position outside chooseList changes nothing. The position is then forwarded to the
            // caller's listener.
            flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    //标签点击的时候刷新界面数据
                    if (chooseList != null && chooseList.size() > 0) {
                        for (int i = 0; i < chooseList.size(); i++) {
                            if (i == position) {
                                if (shopBean.getShop_area() == 2) {
                                    tv_doller.setText("合伙人专享:¥");
                                    mMessage.setText(chooseList.get(i).getPrice());
                                    old_price_two.setVisibility(View.GONE);
                                    old_price.setText("¥" + chooseList.get(i).getOld_price());
                                } else {
                                    tv_doller.setText("¥");
                                    mMessage.setText(chooseList.get(i).getPrice());
                                    old_price.setVisibility(View.GONE);
                                    old_price_two.setText("原价:" + "¥" + chooseList.get(i).getOld_price());
                                    //中间横线
                                    old_price_two.getPaint().setFlags(old_price_two.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                Glide.with(context).load("http://shop.example/" + chooseList.get(i).getImgurl()).into(iv_title);
                                // Keeps the enlarged-image view showing the image of the spec
                                // chosen last.
                                imageUrl = "http://shop.example/" + chooseList.get(i).getImgurl();
                            }
                        }
                    }

                    tagItemClickListener.itemClick(position);
                }
            });
            // Tapping the main product image opens the enlarged image view.
            iv_title.setOnClickListener(s -> {
                        bigpicture();
                    }
            );
            // Sets the same layout as the dialog content again and lets both back and outside taps
            // cancel it.
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }

        /**
         * Each case ends in a break, so a minus click never falls through into the plus case.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_error:
                    mDialog.dismiss();
                    break;
                case R.id.iv_delete:
                    // At 1 nothing changes; otherwise the count drops by one and the text updates,
                    // e.g. 3 becomes 2.
                    if (this.Number == 1) {
                        break;
                    } else {
                        this.Number = this.Number - 1;
                        tv_number.setText(this.Number + "");
                        break;
                    }
                case R.id.iv_add:
                    // Number is never below 1, so this branch is never taken and each tap adds
                    // one, e.g. 1 becomes 2.
                    if (Number < 1 && Number <= 999) {

                    } else {
                        this.Number = this.Number + 1;
                        tv_number.setText(this.Number + "");
                    }
                    break;
            }

        }

        /**
         * 拼团详情确认订单
         */
        private void pinTuanOrderDetails(String group_shop_id, String id, String norms_is,int type) {
            RestClient.builder()
                    .url("group_shop/group_shop_confirm")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("group_shop_id", group_shop_id)//拼团活动id
                    .params("shop_id", id)//商品id
                    .params("norms_did", norms_is)//属性id
                    .params("address_id", "")//地址id,可为空，为空则为默认地址
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                // The dialog is dismissed before parsing, so it closes whether or
                                // not the response succeeds.
                                mDialog.dismiss();
                                Logger.d("====拼团参与拼团确认订单后的数据----" + response);
                                // The response is passed through Decode.decode before parsing,
                                // here and again for the bean below.
                                JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                Integer error_cord = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                // error_cord is an Integer, so a missing field unboxes to a
                                // NullPointerException, which the catch handles by dismissing the
                                // dialog.
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    Order_ConfirmBean order_confirmBean = JSON.parseObject(Decode.decode(response), Order_ConfirmBean.class);
                                    Intent i = new Intent(mcontext, PinTuanQueRenOrderActivity.class);
                                    i.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    i.putExtra("SHOPPING_TYPE", type);
                                    i.putExtra("NORMS_DID", Integer.parseInt(norms_is));
                                    i.putExtra("group_shop_id", group_shop_id);
                                    i.putExtra("shop_id", Integer.parseInt(id));
                                    mcontext.startActivity(i);
                                    // Posted as sticky after the activity starts, so a subscriber
                                    // that registers once the new screen is created still receives
                                    // the bean.
                                    EventBus.getDefault().postSticky(order_confirmBean);
                                }
                            } catch (Exception e) {
                                mDialog.dismiss();
                            }
                            return response;
                        }

                    })
                    .failure(new IFailure() {
                        // Network failure and server error callbacks do nothing, so the user sees
                        // no message in those cases.
                        @Override
                        public void onFailure() {

                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                        }
                    })
                    .build()
                    .post();
        }

        //立即购买执行结算
        private void order_order_confirm(int id, int norms_did, int amount, int type) {
            Logger.d("====购买数量---" + amount);
            RestClient.builder()
                    .url("order/order_confirm")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", id)//商品id
                    .params("norms_did", norms_did)//属性id
                    .params("amount", amount)//购买数量
                    .params("address_id", "")//地址id,可为空，为空则为默认地址
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {

                            try {
                                mDialog.dismiss();
                                Logger.d("====购物车结算后的数据----" + response);
                                JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                Integer error_cord = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                // Only code 200 opens the confirm screen; any other code has no
                                // effect after the dialog closes.
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    Order_ConfirmBean order_confirmBean = JSON.parseObject(Decode.decode(response), Order_ConfirmBean.class);
                                    Intent i = new Intent(mcontext, ConfirmOrderActivity2.class);
                                    i.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    i.putExtra("SHOPPING_TYPE", type);
                                    i.putExtra("NORMS_DID", norms_did);
                                    i.putExtra("shop_id", id);
                                    i.putExtra("amount", amount);
                                    mcontext.startActivity(i);
                                    EventBus.getDefault().postSticky(order_confirmBean);
                                }
                            } catch (Exception e) {
                                mDialog.dismiss();
                            }
                            return response;
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {

                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                        }
                    })
                    .build()
                    .post();
        }


        /**
         * 点击一打开大图
         */
        private void bigpicture() {
            EasyDialog easyDialog = new EasyDialog(mcontext, R.layout.bigpicture) {
                @Override
                public void onBindViewHolder(DialogViewHolder holder) {
                    ImageView cancel = holder.getView(R.id.bigcancel);
                    ViewPager viewpager = holder.getView(R.id.viewpager);

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    List<ImageView> mList_banners = new ArrayList<ImageView>();
                    mList_banners.clear();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageView imageView = new ImageView(mcontext);
                        Glide.with(mcontext).load(imageUrl).into(imageView);
                        mList_banners.add(imageView);
                    }

                    PagerAdapter adapterbanner = new bigpicturePagerdapter(mList_banners);
                    viewpager.setAdapter(adapterbanner);
                }
            };
            easyDialog.backgroundLight(1)
                    .setCanceledOnTouchOutside(false)
                    .setCancelAble(true)
                    .fullWidth()
                    .fromLeftToMiddle()
                    .showDialog(false)
                    .setCustomAnimations(105, 303)
                    .showDialog();
        }


    }
}
