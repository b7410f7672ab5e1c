/*
 * Shows a product-options dialog for a scroll-list product, with current and old price, spec tags,
 * a quantity stepper and a confirm button. The Builder inflates the layout, binds the views and
 * keeps the product bean, spec list, quantity and mode flag that the setters fill in. create()
 * must come last, because the handlers it attaches read those stored values. On confirm the chosen
 * spec id and quantity go either to cart/add_cart or to order/order_confirm, depending on
 * setNumber. The message callback and the button listener are called after that.
 */
package com.prinelio.store.goodthinggroup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only forwards context and theme to Dialog; all content and behaviour come from the nested
 * Builder.
 */
public class Shouhoupay_InfoDialogTwo extends Dialog {

    public Shouhoupay_InfoDialogTwo(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This class is the click listener for the plus, minus and close icons. The confirm button and
     * the tag view get their own listeners in create().
     */
    public static class Builder implements View.OnClickListener {
        private Context context;
        private Shouhoupay_InfoDialogTwo mDialog;
        private View mLayout;
        private ImageView iv_title;//商品图
        private TextView tv_shopping_introduction;//商品内容
        private TextView mMessage;//商品勾选后的价格
        /**
         * Holds the original price shown next to the current one; only setOldMessage writes it.
         */
        private TextView oldPrice;//商品旧价格
        private FlowTagView flowTagView;//商品规格价格
        private ImageView iv_delete; //-
        private TextView tv_number; //数量
        private ImageView iv_add;//+
        private TextView tv_sure; //确定按钮
        private android.view.View.OnClickListener mButtonClickListener;
        private ImageView iv_error;
        private TextView tv;
        /**
         * Quantity displayed in tv_number and posted as "amount". It starts at 1 and is kept
         * within 1..999 by onClick.
         */
        private int Number = 1;
        private View view2;
        private TextView tv_price;
        private EvaluateAdapterTwo adapter;
        /**
         * The product whose id, norms and String type are read when confirming.
         */
        private ScrollBean.ScrollItemBean shopBean;
        private FlowTagView.TagItemClickListener tagItemClickListener;
        /**
         * The spec list stored by settagItemClickListener, whose entries give each tag's price and
         * image. It stays null if that method received no items.
         */
        List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> chooseList;
        private IShoping_MessageTwo iShoping_message;
        private Context mcontext;
        /**
         * Mode for the confirm button: 1 adds to the cart, 2 confirms an order, and 0 or any other
         * value makes no request.
         */
        private int number_type = 0;

        public Builder(Context context,EvaluateAdapterTwo adapter) {
            this.mcontext = context;
            mDialog = new Shouhoupay_InfoDialogTwo(context, R.style.ActionSheetDialogStyle);
            // Inflating with a null parent defers the size to the MATCH_PARENT/WRAP_CONTENT params
            // given to addContentView.
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shoppinggoods_dialog, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv_title = mLayout.findViewById(R.id.iv_title);
            tv_shopping_introduction = mLayout.findViewById(R.id.tv_shopping_introduction);
            // This is the current price field, changed by setMessage and by tag taps.
            mMessage = mLayout.findViewById(R.id.tv_price);
            oldPrice = mLayout.findViewById(R.id.old_price);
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
            this.adapter = adapter;
            // The adapter is bound to the tag view here; later calls only replace its items.
            flowTagView.setAdapter(adapter);
            this.context = context;
        }

        /**
         * 设置商品icon
         */
        public Builder setIcon(String icon) {
            // Loads the image name, appended to a fixed image host path, into the product image.
            Glide.with(context)
                    .load("http://shop-images.example/" + icon)
                    .into(iv_title);
            return this;
        }

        /**
         * 设置商品数据
         */
        public Builder setlist(ScrollBean.ScrollItemBean shopBean) {
            // Must be set before confirming, because the confirm handler reads this bean directly.
            this.shopBean = shopBean;
            return this;
        }


        /**
         * 设置商品标题
         */
        public Builder setTitle(String title) {
            tv_shopping_introduction.setText(title);
            return this;
        }


        /**
         * 设置商品价格
         */
        public Builder setMessage(String message) {
            mMessage.setText(message);
            return this;
        }

        /**
         * 设置商品原价
         */
        public Builder setOldMessage(String OldMessage) {
            // Sets only the old-price text; tag taps do not change it.
            oldPrice.setText(OldMessage);
            return this;
        }

        public Builder setNumber(int number_type) {
            this.number_type = number_type;
            return this;
        }

        /**
         * 确定按钮
         */
        public Builder setButton(String buttonText,
                                 android.view.View.OnClickListener listener) {
            tv_sure.setText(buttonText);
            // Called last in the confirm handler, after any request and the message callback.
            this.mButtonClickListener = listener;
            return this;
        }

        public Builder settagItemClickListener(List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> list, final FlowTagView.TagItemClickListener listener) {
            // Items are loaded only for a non-empty list. Otherwise the tag view is hidden, and
            // chooseList and the tag listener stay unset.
            if (list != null && list.size() > 0) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                chooseList = list;
                tagItemClickListener = listener;
            } else {
                flowTagView.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder settagShopingMessage(IShoping_MessageTwo iShoping_message) {
            this.iShoping_message = iShoping_message;
            return this;
        }

        public Shouhoupay_InfoDialogTwo create() {
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scans every norm and keeps the id of the last one flagged chosen. With none
                    // flagged it sends 0. Example: [id 3 chosen, id 7 chosen] gives 7.
                    int shop_id = shopBean.getId();
                    List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> childList = shopBean.getNorms();
                    int norms_did = 0;
                    if (childList != null && childList.size() > 0) {
                        for (int i = 0; i < childList.size(); i++) {
                            if (childList.get(i).getIs_choosed()) {
                                norms_did = childList.get(i).getId();
                            }
                        }
                    }
                    Logger.i("" + norms_did);
                    if (number_type == 1) {
                        cart_add_cart(shop_id, norms_did, Number);
                    } else if (number_type == 2) {
                        order_order_confirm(shop_id, norms_did, Number, shopBean.getType());
                    }
                    // Runs right after the request is issued, not after its response, and runs
                    // even when no request is made.
                    iShoping_message.getCallBack(shop_id, norms_did, Number, shopBean.getType());
                    mButtonClickListener.onClick(v);
                }
            });
            flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                @Override
                public void itemClick(int position) {

                    // Updates the price and image only for the entry at the tapped position. A
                    // position outside the list updates nothing.
                    if (chooseList != null && chooseList.size() > 0) {
                        for (int i = 0; i < chooseList.size(); i++) {
                            if (i == position) {
                                mMessage.setText(chooseList.get(i).getPrice());
                                Glide.with(context)
                                        .load("http://shop-images.example/" + chooseList.get(i).getImgurl())
                                        .into(iv_title);
                            }
                        }
                    }
                    // Hands the position to the caller's listener after the local update.
                    tagItemClickListener.itemClick(position);
                }
            });
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            // Back press and outside taps dismiss the dialog, in addition to iv_error.
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    // Plus works only below 999. Example: 998 becomes 999, and the next tap leaves
                    // it at 999.
                    if(Number >= 1 && Number<999){
                    Number ++;
                    tv_number.setText(Number + "");
                    }
                    break;
                case R.id.iv_delete:
                    // Minus is ignored at 1, which keeps the quantity at least 1.
                    if (Number== 1) {

                    } else {
                        Number--;
                        tv_number.setText(Number + "");
                    }
                    break;
                case R.id.iv_error:
                    mDialog.dismiss();
                    break;
            }
        }

        /**
         * Posts the token, product id, spec id and quantity with a loading indicator.
         */
        private void cart_add_cart(int shop_id, int norms_did, int number) {
            RestClient.builder().url("cart/add_cart").
                    loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator).
                    params("token", API.TOKEN).
                    params("shop_id", shop_id).
                    params("norms_did", norms_did).
                    params("amount", number).
                    success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                // Dismissing before parsing means the dialog closes even if the
                                // response cannot be decoded.
                                mDialog.dismiss();
                                JSONObject object = JSON.parseObject(Decode.decode(response));
                                Integer error_cord = object.getInteger("error_cord");
                                String msg = object.getString("msg");
                                // Both branches toast msg, so the user sees the server's text for
                                // any error_cord.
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
                    }).
                    error(new IError() {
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
         * Sends the cart fields plus an empty address_id. Here type is a String, taken from
         * ScrollItemBean.getType.
         */
        private void order_order_confirm(int shop_id, int norms_did, int number, String type) {
            RestClient.builder().url("order/order_confirm").
                    loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator).
                    params("token", API.TOKEN).
                    params("shop_id", shop_id).
                    params("norms_did", norms_did).
                    params("amount", number).
                    params("address_id", "").
                    success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                mDialog.dismiss();
                                JSONObject object = JSON.parseObject(Decode.decode(response));
                                Integer error_cord = object.getInteger("error_cord");
                                String msg = object.getString("msg");
                                // Only 200 proceeds to the confirmation screen. Other codes close
                                // the dialog silently.
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    // Parses the decoded response a second time, into
                                    // Order_ConfirmBean.
                                    Order_ConfirmBean orderConfirmBean = JSON.parseObject(Decode.decode(response), Order_ConfirmBean.class);
                                    Intent intent = new Intent(mcontext, ConfirmOrderActivity2.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    // The String type is stored as a String extra, so readers of
                                    // SHOPPING_TYPE receive a String from this dialog.
                                    intent.putExtra("SHOPPING_TYPE", type);
                                    intent.putExtra("NORMS_DID", norms_did);
                                    mcontext.startActivity(intent);
                                    // Posting sticky keeps the bean in EventBus, so a subscriber
                                    // registered after the activity starts still gets it.
                                    EventBus.getDefault().postSticky(orderConfirmBean);
                                }
                            } catch (Exception e) {
                                // On a parse error the dialog still closes, with no toast.
                                mDialog.dismiss();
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

    }


}
