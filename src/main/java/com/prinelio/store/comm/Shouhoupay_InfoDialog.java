/*
 * Builds a product purchase dialog that shows a product's image, title, price and spec tags, lets
 * the user pick a quantity from 1 to 999, and on confirmation posts either an add-to-cart request
 * or an order-confirm request. Callers set up the nested Builder through chained setters, then
 * call create(), which wires the confirm button, the tag clicks and the image tap. setlist has to
 * run before setMessage and setOldMessage, because those read the stored bean rather than their
 * arguments. The confirm handler reads the chosen spec from the bean, sends the request picked by
 * setNumber, then calls the shopping-message callback and the button listener. A successful order
 * confirm opens the confirm-order screen and hands it the parsed order as a sticky event.
 */
package com.prinelio.store.comm;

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
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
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
 * A plain themed Dialog; all of its content and behaviour come from the nested Builder.
 */
public class Shouhoupay_InfoDialog extends Dialog {

    public Shouhoupay_InfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each Builder creates and owns exactly one dialog in its constructor, and create() returns
     * that same instance, so the views, the quantity and the selection state belong to that one
     * dialog.
     */
    public static class Builder implements View.OnClickListener {
        private Context mcontext;
        private Shouhoupay_InfoDialog mDialog;
        private ImageView iv_title;
        private TextView tv_shopping_introduction, mMessage, old_price;
        private TextView tv_number, tv_sure, tv, old_price_two, tv_doller;
        /**
         * Spec list shown as tags; it stays null when settagItemClickListener got a null or empty
         * list, and then the tag click handler skips its price and image update.
         */
        List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> chooseList;
        private View mLayout, view2;
        private ImageView iv_add, iv_delete, iv_error;
        private FlowTagView.TagItemClickListener tagItemClickListener;
        private EvaluateAdapter adapter;
        private IShoping_Message iShoping_message;
        private FlowTagView flowTagView;
        private View.OnClickListener mButtonClickListener;
        /**
         * Quantity sent with both requests; onClick keeps it between 1 and 999 and copies it into
         * tv_number.
         */
        private int Number = 1;
        /**
         * Chooses the confirm action: 1 posts to the cart and 2 posts an order confirm; the
         * default 0 sends no request but still runs both callbacks.
         */
        private int number_type = 0;
        private Context context;
        private GoldsDetailDateBean.DataBean.ShopBean shopBean;
        /**
         * Full URL of the image currently shown in iv_title, updated by setIcon and by tag clicks;
         * the enlarged-picture dialog loads from it.
         */
        private String imageUrl;

        // 初始化
        public Builder(Context context, EvaluateAdapter adapter) {
            this.mcontext = context;
            mDialog = new Shouhoupay_InfoDialog(context, R.style.ActionSheetDialogStyle);
            // Inflated with a null parent, so the layout size comes from the params passed to
            // addContentView below rather than from the XML root.
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shoppinggoods_dialog, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
            this.view2 = mLayout.findViewById(R.id.view2);
            // The close, plus and minus buttons share the Builder's own onClick; the confirm
            // button, the tags and the image are wired later in create().
            iv_error.setOnClickListener(this);
            iv_add.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
            this.adapter = adapter;
            flowTagView.setAdapter(adapter);
            this.context = context;
        }

        // 设置标题图片
        public Builder setIcon(String imageUrl) {
            // The argument is a path relative to a fixed image-host prefix; the same full URL is
            // kept in imageUrl for the enlarged view.
            Glide.with(context).load("http://images.shop.example/" + imageUrl).into(iv_title);
            this.imageUrl = "http://images.shop.example/" + imageUrl;
            return this;
        }

        // 传递bean
        public Builder setlist(GoldsDetailDateBean.DataBean.ShopBean shopBean) {
            this.shopBean = shopBean;
            return this;
        }

        // 设置标题文字
        public Builder setTitle(String title) {
            tv_shopping_introduction.setText(title);
            return this;
        }

        // 设置价格
        public Builder setMessage(String message) {
            // The message argument is ignored and the price comes from shopBean. Shop area 2 gets
            // its own label before the price, and every other area gets a plain currency sign.
            if (shopBean.getShop_area() == 2) {
                tv_doller.setText("合伙人专享:¥");
                mMessage.setText(shopBean.getPrice());
            } else {
                tv_doller.setText("¥");
                mMessage.setText(shopBean.getPrice());
            }
            return this;
        }

        // 设置原价
        public Builder setOldMessage(String oldMessage) {

            // Area 2 shows the old price in old_price and hides old_price_two; other areas do the
            // reverse and strike the text through, the same layout a tag click applies later.
            if (shopBean.getShop_area() == 2) {
                old_price_two.setVisibility(View.GONE);
                old_price.setText("¥" + shopBean.getOld_price());
            } else {
                old_price.setVisibility(View.GONE);
                old_price_two.setText("原价:¥" + shopBean.getOld_price());
                // setFlags replaces the paint's whole flag set with strike-through rather than
                // adding to the flags already set.
                old_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            return this;
        }

        // 设置确认按钮的操作类型:1加入购物车,2立即支付
        public Builder setNumber(int number_type) {
            this.number_type = number_type;
            return this;
        }

        // 设置底部button文字和点击事件
        public Builder setButton(String str, View.OnClickListener listener1) {
            tv_sure.setText(str);
            mButtonClickListener = listener1;
            return this;
        }

        // 设置详情
        public Builder settagItemClickListener(List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> chooseList, FlowTagView.TagItemClickListener tagItemClickListener) {
            // A null or empty list hides the tag view and leaves chooseList and the tag listener
            // unset, so no tag click can reach itemClick.
            if (chooseList == null || chooseList.size() <= 0) {
                flowTagView.setVisibility(View.GONE);
            } else {
                adapter.setItems(chooseList);
                adapter.notifyDataSetChanged();
                this.chooseList = chooseList;
                this.tagItemClickListener = tagItemClickListener;
            }
            return this;
        }

        // 设置选择的商品种类
        public Builder settagShopingMessage(IShoping_Message iShoping_message) {
            this.iShoping_message = iShoping_message;
            return this;
        }

        public Shouhoupay_InfoDialog create() {
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen spec is the last entry whose is_choosed flag is set; with no
                    // specs, or none chosen, norms_id stays 0. Example: flags false, true, true
                    // give the id of the third entry.
                    int id = shopBean.getId();
                    int norms_id = 0;
                    List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> norms = shopBean.getNorms();
                    if (norms != null && norms.size() > 0) {
                        for (int i = 0; i < norms.size(); i++) {
                            if (norms.get(i).getIs_choosed()) {
                                norms_id = norms.get(i).getId();
                            }
                        }
                    }
                    //加入购物车
                    if (number_type == 1) {
                        cart_add_cart(id, norms_id, Number);
                    } else if (number_type == 2) {
                        //立即支付
                        order_order_confirm(id, norms_id, Number, shopBean.getType());
                    }
                    // These run unconditionally after any request is started, so
                    // settagShopingMessage and setButton must both have been called before the
                    // button is pressed.
                    iShoping_message.getCallBack(id, norms_id, Number, shopBean.getType());
                    mButtonClickListener.onClick(v);
                }
            });
            flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The loop compares every index with the tapped position and updates only that
                    // one. Price and old price follow the same area-2 layout as setMessage and
                    // setOldMessage, and the title image and imageUrl switch to the spec's own
                    // image.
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
                                    old_price_two.setText("原价:¥" + chooseList.get(i).getOld_price());
                                    old_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                Glide.with(context).load("http://images.shop.example/" + chooseList.get(i).getImgurl()).into(iv_title);
                                imageUrl = "http://images.shop.example/" + chooseList.get(i).getImgurl();
                            }
                        }
                    }
                    // The caller's listener is notified after the views have been updated.
                    tagItemClickListener.itemClick(position);
                }
            });
            // Tapping the title image opens the enlarged view of whatever imageUrl holds at that
            // moment.
            iv_title.setOnClickListener(view -> {
                bigpicture();

            });
            // 设置布局
            mDialog.setContentView(mLayout);
            // 设置参数
            mDialog.setCancelable(true);
            // Both the back key and a touch outside close the dialog without sending any request.
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_error:
                    mDialog.dismiss();
                    break;
                case R.id.iv_add: {
                    // Plus stops at 999: at 998 a tap gives 999, and at 999 nothing changes. A
                    // value below 1 also blocks it.
                    if (Number < 1 || Number >= 999) return;
                    Number++;
                    tv_number.setText(Number + "");
                    break;
                }
                case R.id.iv_delete: {
                    // Minus stops at 1, so the quantity can never reach 0.
                    if (Number == 1) return;
                    Number--;
                    tv_number.setText(Number + "");
                    break;
                }
            }
        }

        /**
         * 加入购物车
         */
        private void cart_add_cart(int id, int norms_id, int Number) {
            // Posts the product id, the spec id as norms_did and the quantity with the session
            // token, showing a loading indicator during the call.
            RestClient.builder()
                    .url("cart/add_cart")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", id)
                    .params("norms_did", norms_id)
                    .params("amount", Number)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                mDialog.dismiss();
                                // The body is decoded before JSON parsing; both result branches
                                // close the dialog and show the server's msg. Parse errors are
                                // swallowed, and on the error and failure paths nothing happens,
                                // so the dialog stays open.
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                String msg = jsonObject.getString("msg");
                                Integer error_cord = jsonObject.getInteger("error_cord");
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    mDialog.dismiss();
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {

                            }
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

        /**
         * 立即支付(订单确认)
         */
        private void order_order_confirm(int id, int norms_id, int Number, int type) {
            Logger.d("====购买数量---" + Number);
            // Takes the same parameters as the cart call, plus an empty address_id.
            RestClient.builder()
                    .url("order/order_confirm")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", id)
                    .params("norms_did", norms_id)
                    .params("amount", Number)
                    .params("address_id", "")
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                mDialog.dismiss();
                                Logger.d("====购物车结算后的数据----" + response);
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                Integer error_cord = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                // Only code 200 goes on to the confirm screen; any other code just
                                // leaves the dialog closed with no message.
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    // The order bean is parsed from the response as received,
                                    // while the code check above used the decoded text.
                                    Order_ConfirmBean bean = JSON.parseObject(response, Order_ConfirmBean.class);
                                    Intent intent = new Intent(mcontext, ConfirmOrderActivity2.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", type);
                                    intent.putExtra("NORMS_DID", norms_id);
                                    intent.putExtra("shop_id", id);
                                    intent.putExtra("amount", Number);

                                    mcontext.startActivity(intent);
                                    // Posted as sticky so the activity started just before still
                                    // receives the order when it subscribes to EventBus after this
                                    // call.
                                    EventBus.getDefault().postSticky(bean);
                                }
                            } catch (Exception e) {
                                // Any exception, including a missing error_cord or a parse
                                // failure, closes the dialog and shows a retry toast.
                                mDialog.dismiss();
                                Logger.e(e, "order_confirm parse failed");
                                Toast.makeText(context, "订单确认失败,请稍后重试", Toast.LENGTH_SHORT).show();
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
         * 轮播图弹窗
         */
        private void bigpicture() {
            // Shows a full-width dialog whose pager holds at most one page, the image at imageUrl,
            // and none when imageUrl is empty; the cancel view closes it, and touches outside do
            // not.
            new EasyDialog(mcontext, R.layout.bigpicture) {
                @Override
                public void onBindViewHolder(DialogViewHolder holder) {
                    ImageView cancel = holder.getView(R.id.bigcancel);
                    ViewPager mViewpager = holder.getView(R.id.viewpager);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    List<ImageView> ListImage = new ArrayList<>();
                    ListImage.clear();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageView bigpictureimage = new ImageView(mcontext);
                        Glide.with(mcontext).load(imageUrl).into(bigpictureimage);
                        ListImage.add(bigpictureimage);
                    }
                    bigpicturePagerdapter bigpicturePagerdapter = new bigpicturePagerdapter(ListImage);
                    mViewpager.setAdapter(bigpicturePagerdapter);
                }
            }.backgroundLight(1.0).setCanceledOnTouchOutside(false).setCancelAble(true).fullWidth().
                    fromLeftToMiddle().showDialog(false).
                    setCustomAnimations(105, 303).showDialog();
        }
    }
}
