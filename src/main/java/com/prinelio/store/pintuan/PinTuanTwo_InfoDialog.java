/*
 * Builds a product-option dialog for a group-buy item. The caller passes in the product bean,
 * image, title, prices, option list and callbacks through chained setters, then calls create() to
 * wire up the confirm button and the option taps and get the dialog back. The price setters read
 * the stored ShopInfoBean, so setlist must be called before setMessage and setOldMessage. On
 * confirm, number_type chooses whether an order-confirm request or a group-join confirm request is
 * posted. Its success handler decodes the reply, opens the matching confirmation activity and
 * hands the parsed bean to it as a sticky EventBus event.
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
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
import com.prinelio.store.goldshopping.IShoping_Message;
import com.prinelio.store.goldshopping.Order_ConfirmBean;
import com.prinelio.store.goldshopping.bigpicturePagerdapter;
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
 * Plain Dialog subclass with the given theme; the nested Builder attaches all of its content and
 * behaviour.
 */
public class PinTuanTwo_InfoDialog extends Dialog {

    public PinTuanTwo_InfoDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the inflated views and the state the setters collect; create() reads that state when
     * the confirm button or an option is tapped.
     */
    public static class Builder implements View.OnClickListener {
        private View mLayout;
        private PinTuanTwo_InfoDialog mDialog;
        private TextView mMessage, tv_shopping_introduction;
        private TextView old_price_two, old_price;
        private ImageView iv_title, iv_delete, iv_add, iv_error;
        private TextView tv_sure;
        private TextView tv_price, tv_doller;
        /**
         * Purchase quantity. It starts at 1 and onClick keeps it at 1 or more; confirm sends it as
         * amount and passes it to getCallBack.
         */
        private int Number = 1;
        private FlowTagView flowTagView;
        private TextView tv_number, tv;
        private View view2;
        /**
         * Option list given to settagItemClickListener; the tag handler in create() reads prices
         * and images from it by position. It stays null when that setter gets a null or empty
         * list.
         */
        List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> chooseList;
        private Context mcontext;
        private View.OnClickListener mButtonClickListener;
        /**
         * Chooses the request sent on confirm: 2 posts order/order_confirm and 3 posts
         * group_shop/group_shop_confirm. Any other value posts nothing, but the callbacks still
         * run.
         */
        private int number_type = 0;
        private PinTuanOrderDetailsBean.DataBean.ShopInfoBean shopBean;
        private FlowTagView.TagItemClickListener tagItemClickListener;
        private IShoping_Message iShoping_message;
        private Context context;
        private EvaluatePinTuanAdapter adapter;
        private String group_shop_id;
        private String group_number;
        /**
         * Full URL of the image currently shown, set by setIcon or by an option tap; bigpicture()
         * shows this URL.
         */
        private String imageUrl;


        /**
         * Inflates the dialog layout, looks up every view once, registers this Builder as the
         * click handler for add, remove and close, and attaches the caller's adapter to the tag
         * view.
         */
        public Builder(Context context, EvaluatePinTuanAdapter pinTuanAdapter) {
            mcontext = context;
            mDialog = new PinTuanTwo_InfoDialog(context, R.style.ActionSheetDialogStyle);
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = mInflater.inflate(R.layout.shoppinggoods_dialog, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            iv_title = mLayout.findViewById(R.id.iv_title);
            tv_shopping_introduction = mLayout.findViewById(R.id.tv_shopping_introduction);
            // The price text view is stored as mMessage; setMessage and the option handler write
            // prices into it.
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

            // Both quantity buttons start hidden.
            iv_delete.setVisibility(View.INVISIBLE);
            iv_add.setVisibility(View.INVISIBLE);
            adapter = pinTuanAdapter;
            flowTagView.setAdapter(adapter);
            // Glide calls in setIcon and in the option handler load images through this field.
            this.context = context;
        }

        public Builder setIcon(String url) {
            // The same prefixed URL is loaded now and kept in imageUrl for the enlarged view.
            Glide.with(context).load("http://img.shop.example/" + url).into(iv_title);
            imageUrl = "http://img.shop.example/" + url;
            return this;
        }

        public Builder setlist(PinTuanOrderDetailsBean.DataBean.ShopInfoBean shopBean) {
            this.shopBean = shopBean;
            return this;
        }

        public Builder setGroupNumber(String group_number) {
            this.group_number = group_number;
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
         * Price text comes from shopBean, so setlist must be called first or this throws. A
         * shop_area of 2 puts the partner-exclusive label before the yen sign; any other area
         * shows just ¥.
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
         * For shop_area 2 the old price is shown unstruck in old_price and old_price_two is
         * hidden. Otherwise old_price is hidden and old_price_two shows "原价:¥" plus the value,
         * struck through. A null old price gives empty text in both cases.
         */
        public Builder setOldMessage(String oldMessage) {
            if (shopBean.getShop_area() == 2) {
                old_price_two.setVisibility(View.GONE);
                old_price.setText(shopBean.getOld_price() == null ? "" : "¥" + shopBean.getOld_price());
            } else {
                old_price.setVisibility(View.GONE);
                old_price_two.setText(shopBean.getOld_price() == null ? "" : "原价:" + "¥" + shopBean.getOld_price());
                // The strike-through flag is ORed into the current paint flags, so flags already
                // set are kept.
                old_price_two.getPaint().setFlags(old_price_two.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
            return this;
        }

        public Builder setNumber(int number) {
            number_type = number;
            return this;
        }

        /**
         * The listener is called after the confirm handling in create(), so it must be set before
         * the button is tapped.
         */
        public Builder setButton(String sureInfo, final View.OnClickListener listener) {
            tv_sure.setText(sureInfo);
            mButtonClickListener = listener;
            return this;
        }

        /**
         * A null or empty list hides the tag view and leaves chooseList and the listener unset.
         * Otherwise the adapter's items are replaced and redrawn, and both values are stored for
         * the handler that create() installs.
         */
        public Builder settagItemClickListener(List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> chooselist, FlowTagView.TagItemClickListener tagItemClickListener) {
            if (chooselist != null && chooselist.size() > 0) {
                adapter.setItems(chooselist);
                adapter.notifyDataSetChanged();
                this.chooseList = chooselist;
                this.tagItemClickListener = tagItemClickListener;
            } else {
                flowTagView.setVisibility(View.GONE);
            }
            return this;
        }

        public Builder settagShopingMessage(IShoping_Message iShoping_message) {
            this.iShoping_message = iShoping_message;
            return this;
        }


        /**
         * Wires the confirm button, option taps and image tap, and makes the dialog cancelable by
         * back press and by a touch outside. Every setter the handlers rely on must be called
         * before this, except that the option handler is only reached when options were given.
         */
        public PinTuanTwo_InfoDialog create() {

            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop id is a string in the bean; a non-numeric value throws inside the
                    // click.
                    int shopid = Integer.parseInt(shopBean.getId());
                    List<PinTuanOrderDetailsBean.DataBean.ShopInfoBean.NormsBean> norms = shopBean.getNorms();

                    // normsid stays 0 when there are no options or none is chosen. If several are
                    // flagged, the loop keeps the last one: ids "5" and "7" with is_choosed false
                    // and true give 7.
                    int normsid = 0;
                    if (norms != null && norms.size() > 0) {
                        for (int i = 0; i < norms.size(); i++) {
                            if (norms.get(i).getIs_choosed()) {
                                normsid = Integer.parseInt(norms.get(i).getId());
                            }
                        }
                    }
                    // Both requests run asynchronously, so the code below runs before any reply
                    // arrives.
                    if (number_type == 2) {
                        order_order_confirm(shopid, normsid, Number, shopBean.getType());
                    } else if (number_type == 3) {
                        pinTuanOrderDetails(group_shop_id, String.valueOf(shopid), String.valueOf(normsid), shopBean.getType());
                    }
                    // Sends shop id, option id, quantity and shop type to the message callback for
                    // every confirm, whatever number_type is.
                    iShoping_message.getCallBack(shopid, normsid, Number, shopBean.getType());

                    mButtonClickListener.onClick(v);
                }

            });

            // Replaces the tag view's click listener. It updates the shown price, old price and
            // image from the tapped option, then forwards the position to the caller's listener.
            flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    if (chooseList != null && chooseList.size() > 0) {
                        for (int i = 0; i < chooseList.size(); i++) {
                            // Only the entry at the tapped position changes the views; the loop
                            // does nothing for any other index.
                            if (i == position) {
                                // Same shop_area split as setMessage and setOldMessage, but using
                                // the option's own price and old price.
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
                                    old_price_two.getPaint().setFlags(old_price_two.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                Glide.with(context).load("http://img.shop.example/" + chooseList.get(i).getImgurl()).into(iv_title);
                                // The enlarged view then shows the selected option's image.
                                imageUrl = "http://img.shop.example/" + chooseList.get(i).getImgurl();
                            }
                        }
                    }
                    // Runs on every tap, after the views have been updated.
                    tagItemClickListener.itemClick(position);
                }
            });

            iv_title.setOnClickListener(v -> bigpicture());
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            return mDialog;
        }

        @Override
        public void onClick(View v) {
            // Handles the quantity buttons and the close icon that the constructor registered.
            switch (v.getId()) {
                case R.id.iv_add://增加

                    // Number never falls below 1, so this check always passes. Each tap adds one
                    // and shows the new count.
                    if (Number >= 1) {
                        Number++;
                        tv_number.setText(Number + "");
                    }
                    break;

                case R.id.iv_delete://减少
                    // Stops at 1: starting from 2, one tap gives 1 and a second tap changes
                    // nothing.
                    if (Number != 1) {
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
         * Posts the group-join confirm request with an empty address id. A reply with error_cord
         * 200 opens PinTuanQueRenOrderActivity carrying the ids, the shop type and group_number.
         */
        private void pinTuanOrderDetails(String group_shop_id, String id, String norms_is, int shoppingType) {
            RestClient.builder()
                    .url("group_shop/group_shop_confirm")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("group_shop_id", group_shop_id)
                    .params("shop_id", id)
                    .params("norms_did", norms_is)
                    .params("address_id", "")
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                // The dialog closes on any successful reply, before parsing,
                                // whatever error_cord turns out to be.
                                mDialog.dismiss();
                                Logger.d("====拼团参与拼团确认订单后的数据----" + response);
                                JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                // getInteger yields an Integer; if the key is missing, unboxing
                                // throws, and the catch below shows the load-failed toast.
                                int error_cord = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    // The response is decoded and parsed again, this time into the
                                    // bean handed to the next screen.
                                    Order_ConfirmBean orderConfirmBean = JSON.parseObject(Decode.decode(response), Order_ConfirmBean.class);
                                    Intent intent = new Intent(mcontext, PinTuanQueRenOrderActivity.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", shoppingType);
                                    // create() built these strings from ints, so parseInt turns
                                    // them back into the same numbers.
                                    intent.putExtra("NORMS_DID", Integer.parseInt(norms_is));
                                    intent.putExtra("group_shop_id", group_shop_id);
                                    intent.putExtra("group_number", group_number);
                                    intent.putExtra("shop_id", Integer.parseInt(id));
                                    mcontext.startActivity(intent);
                                    // Posted as sticky so the new activity still receives the bean
                                    // when it registers after this call.
                                    EventBus.getDefault().postSticky(orderConfirmBean);
                                }
                            } catch (Exception e) {
                                // Any exception in parsing or in starting the activity closes the
                                // dialog, logs the error and shows a short toast.
                                mDialog.dismiss();
                                Logger.e(e, "group_shop_confirm");
                                Toast.makeText(mcontext, "数据加载失败", Toast.LENGTH_SHORT).show();
                            }

                            // Returns the raw response unchanged.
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
            }).build().
                    post();
        }

        /**
         * Posts the regular order-confirm request with the chosen quantity and an empty address
         * id. A reply with error_cord 200 opens ConfirmOrderActivity2 with the shop id, option id,
         * amount and shop type.
         */
        private void order_order_confirm(int shopid, int normsid, int number, int shoppingType) {
            Logger.d("====购买数量---" + number);
            RestClient.builder()
                    .url("order/order_confirm")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", shopid)
                    .params("norms_did", normsid)
                    .params("amount", number)
                    .params("address_id", "")
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                // As in pinTuanOrderDetails, the dialog closes on any successful
                                // reply before the code is checked.
                                mDialog.dismiss();
                                Logger.d("====购物车结算后的数据----" + response);
                                JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                int error_cord = jsonObject.getInteger("error_cord");
                                String msg = jsonObject.getString("msg");
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    Order_ConfirmBean orderConfirmBean = JSON.parseObject(Decode.decode(response), Order_ConfirmBean.class);
                                    Intent intent = new Intent(mcontext, ConfirmOrderActivity2.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", shoppingType);
                                    intent.putExtra("NORMS_DID", normsid);
                                    intent.putExtra("shop_id", shopid);
                                    intent.putExtra("amount", number);
                                    mcontext.startActivity(intent);
                                    // The sticky post delivers the parsed bean to the confirmation
                                    // screen once it subscribes.
                                    EventBus.getDefault().postSticky(orderConfirmBean);
                                }
                            } catch (Exception e) {
                                mDialog.dismiss();
                                Logger.e(e, "order_confirm");
                                Toast.makeText(mcontext, "数据加载失败", Toast.LENGTH_SHORT).show();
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
            }).build().
                    post();
        }

        /**
         * Opens a full-width dialog whose ViewPager shows the current imageUrl; the cancel icon
         * closes it.
         */
        private void bigpicture(){
            new EasyDialog(mcontext, R.layout.bigpicture) {
                @Override
                public void onBindViewHolder(final DialogViewHolder holder) {
                    ImageView bigcancel = holder.getView(R.id.bigcancel);
                    ViewPager viewPager = holder.getView(R.id.viewpager);

                    bigcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                    // The list holds at most one page. If no image URL has been set it stays empty
                    // and the pager shows nothing.
                    List<ImageView> mImgList = new ArrayList<>();

                    mImgList.clear();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageView imageView = new ImageView(mcontext);
                        // Glide loads the same full URL into a new ImageView made for the pager.
                        Glide.with(mcontext).load(imageUrl).into(imageView);
                        mImgList.add(imageView);
                    }
                    bigpicturePagerdapter mPagerdapter = new bigpicturePagerdapter(mImgList);
                    viewPager.setAdapter(mPagerdapter);
                }
            }.backgroundLight(1.0)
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
