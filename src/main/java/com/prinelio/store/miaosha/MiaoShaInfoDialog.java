/*
 * Builds a dialog where the user picks a product specification and then either adds it to the cart
 * or confirms a time-limited order. The Builder inflates the layout and binds its views in the
 * constructor. The chained setters fill in text, image, spec tags, mode and callbacks, and
 * create() then attaches the click handlers and returns the dialog. Confirming reads the chosen
 * spec from the shop data given to setlist, posts to the server according to the mode from
 * setNumber, and then notifies the shopping callback and the button listener. Tapping the product
 * image opens a viewer for the picture currently held in imageUrl.
 */
package com.prinelio.store.miaosha;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.prinelio.store.goldshopping.GoldsDetailDateBean;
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

public class MiaoShaInfoDialog extends Dialog {

    public MiaoShaInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Chained configuration object. setlist, settagShopingMessage and setButton must all be called
     * before the confirm button is tapped, because its handler dereferences shopBean,
     * iShoping_message and mButtonClickListener without null checks.
     */
    public static class Builder implements View.OnClickListener {
        private Context mcontext;
        private View view2;
        private List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> chooseList;
        private MiaoShaInfoDialog mDialog;
        private View mLayout;
        private FlowTagView.TagItemClickListener tagItemClickListener;
        private View.OnClickListener mButtonClickListener;
        private TextView mMessage,oldPrice;
        private TextView tv;
        private ImageView iv_error;
        private ImageView iv_title;
        private TextView tv_sure;
        private TextView tv_shopping_introduction;
        private FlowTagView flowTagView;
        private ImageView iv_add, iv_delete;
        private TextView tv_number;
        /**
         * Purchase quantity sent with both requests. It starts at 1, and the minus button never
         * takes it below 1.
         */
        private int Number = 1;
        private Context context;
        private EvaluateMiaoShaAdapter adapter;
        private IShoping_Message iShoping_message;
        private GoldsDetailDateBean.DataBean.ShopBean shopBean;
        /**
         * Selects what the confirm button posts: 1 adds to the cart, 2 confirms a time-limited
         * order. The default 0 and any other value skip the network call, but the callbacks still
         * fire.
         */
        private int number_type = 0;
        private PaiDuiInter paiDuiInter;
        /**
         * Full URL of the picture currently shown in iv_title. setIcon and spec-tag taps update
         * it, and bigpicture() reads it to build the enlarged view.
         */
        private String imageUrl;
        /**
         * Inflates the layout, caches every view and routes the close, plus and minus clicks to
         * this Builder's onClick. The quantity buttons are hidden here, so Number stays at 1
         * unless they are shown elsewhere. mcontext and context receive the same Context.
         */
        public Builder(Context context,EvaluateMiaoShaAdapter adapter) {
            this.mcontext = context;
            mDialog = new MiaoShaInfoDialog(context, R.style.ActionSheetDialogStyle);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shoppinggoods_dialog, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv_title = mLayout.findViewById(R.id.iv_title);
            tv_shopping_introduction = mLayout.findViewById(R.id.tv_shopping_introduction);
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
            iv_delete.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            this.adapter =adapter;
            flowTagView.setAdapter(adapter);
            this.context = context;

        }

        /**
         * Loads the thumbnail under the image host prefix and stores the same full URL, so the
         * enlarged viewer shows this image until a spec tag replaces it.
         */
        public Builder setIcon(String normsGoodsThumbUrl) {
            Glide.with(context).load("http://img.shop.example/" + normsGoodsThumbUrl).into(iv_title);
            imageUrl="http://img.shop.example/" + normsGoodsThumbUrl;
            return this;
        }

        /**
         * Supplies the product whose id, norms list and type the confirm handler reads. The
         * selected spec is read from this object's is_choosed flags, not from chooseList.
         */
        public Builder setlist(GoldsDetailDateBean.DataBean.ShopBean shopBean) {
            this.shopBean = shopBean;
            return this;
        }

        public Builder setTitle(String pConetent) {
            tv_shopping_introduction.setText(pConetent);
            return this;
        }

        public Builder setMessage(String pSmsMessage) {
            mMessage.setText(pSmsMessage);

            return this;
        }
        public Builder setOldMessage(String oldPrice) {
           this.oldPrice.setText(oldPrice);
            return this;
        }

        public Builder setNumber(int number_type) {
            this.number_type = number_type;
            return this;
        }

        public Builder setButton(String pButtonName, View.OnClickListener
                pOnClickListener) {
            this.tv_sure.setText(pButtonName);
            this.mButtonClickListener = pOnClickListener;
            return this;
        }

        /**
         * With a non-empty list, the adapter is refilled and both the list and the listener are
         * kept for the tag-click handler in create(). With a null or empty list, the tag area is
         * hidden and tagItemClickListener stays unset.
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

        public Builder settagShopingMessage(IShoping_Message iShoping_message) {

            this.iShoping_message = iShoping_message;
            return this;

        }

        public Builder setInter(PaiDuiInter paiDuiInter) {
            this.paiDuiInter = paiDuiInter;
            return this;
        }

        /**
         * Click handlers are attached here rather than in the constructor because they depend on
         * values given by the setters. The layout is set as content again after addContentView in
         * the constructor, and the dialog can be closed by back press or by tapping outside.
         */
        public MiaoShaInfoDialog create() {
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int shop_id = shopBean.getId();
                    // A t_id of 0 is sent when no norm is marked chosen or the norms list is null
                    // or empty.
                    int t_id = 0;
                    List<GoldsDetailDateBean.DataBean.ShopBean.NormsBean> norms = shopBean.getNorms();
                    if (norms != null && norms.size() > 0) {
                        // The loop does not stop at the first match, so if several norms are
                        // flagged the last one wins. For example, with flags false, true, true,
                        // the third norm's id is used.
                        for (int i = 0; i < norms.size(); i++) {
                            boolean is_choosed = norms.get(i).getIs_choosed();
                            if (is_choosed) {
                                t_id = norms.get(i).getId();
                            }
                        }
                    }
                    Logger.i("" + t_id);
                    // 1: add to cart, 2: confirm a time-limited order
                    if (number_type == 1) {
                        cart_add_cart(shop_id, t_id, Number);
                    } else if (number_type == 2) {

                        order_order_confirm(shop_id, t_id, Number, shopBean.getType());
                    }
                    // Runs after the request is started, not after it completes, and runs for
                    // every mode. The caller therefore learns the ids and quantity before the
                    // server replies.
                    iShoping_message.getCallBack(shop_id, t_id, Number, shopBean.getType());
                    mButtonClickListener.onClick(v);
                }
            });
            // Updates the price, original price and image for the tapped index. An index outside
            // chooseList changes nothing but is still forwarded to the caller's listener.
            flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                @Override
                public void itemClick(int i) {

                    if (chooseList != null && chooseList.size() > 0) {
                        for (int j = 0; j < chooseList.size(); j++) {
                            if (j == i) {
                                mMessage.setText(chooseList.get(j).getPrice());
                                // The original price is shown with a fixed label prefix, unlike
                                // setOldMessage, which writes the caller's text unchanged.
                                oldPrice.setText("原价:¥"+chooseList.get(j).getOld_price());
                                Glide.with(context).load("http://img.shop.example/" + chooseList.get(j).getImgurl()).into(iv_title);
                                imageUrl= "http://img.shop.example/" + chooseList.get(j).getImgurl();

                            }
                        }
                    }

                    // tagItemClickListener is only set when a non-empty list was passed to
                    // settagItemClickListener. When the tags were hidden, this path is not reached
                    // through the UI.
                    tagItemClickListener.itemClick(i);
                }
            });
            iv_title.setOnClickListener(v->bigpicture());
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }


        /**
         * Handles the close icon and the quantity buttons registered in the constructor. The
         * confirm button and the image have their own listeners set in create().
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_error:
                    mDialog.dismiss();
                    break;

                case R.id.iv_add:
                    // Because Number never drops below 1, the first condition is false on every
                    // tap and the else branch always runs. Each tap therefore adds one, with no
                    // upper limit enforced here.
                    if (Number < 1 & Number != 999) {
                    } else {
                        Number++;
                        tv_number.setText(Number + "");
                    }
                    break;
                case R.id.iv_delete:
                    // Keeps the quantity at a minimum of 1. At 1, a tap changes neither the count
                    // nor the text.
                    if (Number != 1) {
                        Number--;
                        tv_number.setText(Number + "");
                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Posts the token, product id, norm id and quantity to the add-to-cart endpoint with a
         * loading indicator. Error and failure callbacks do nothing, so the dialog stays open on a
         * network failure.
         */
        private void cart_add_cart(int shop_id, int mnorms_did, int amount) {
            RestClient.
                    builder()
                    .url("cart/add_cart")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", shop_id)
                    .params("norms_did", mnorms_did)
                    .params("amount", amount)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {

                            try {
                                // The dialog is dismissed before parsing, so it closes even when
                                // decoding or parsing throws. Both result branches then show the
                                // server's msg text, whether error_cord is 200 or not.
                                mDialog.dismiss();
                                // Unlike the order-confirm response, this response passes through
                                // Decode.decode before being parsed as JSON.
                                JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                String msg_add_cart = jsonObject.getString("msg");
                                if (jsonObject.getInteger("error_cord") == 200) {
                                    mDialog.dismiss();
                                    Toast.makeText(context, msg_add_cart, Toast.LENGTH_SHORT).show();
                                    //加入购物车
                                } else {
                                    mDialog.dismiss();
                                    Toast.makeText(context, msg_add_cart, Toast.LENGTH_SHORT).show();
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
         * Posts the token, product id, norm id and an empty address_id to the time-limited
         * order-confirm endpoint. The response is parsed directly into Order_ConfirmBean without
         * decoding.
         */
        private void order_order_confirm(int shop_id, int mnorms_did, int amount, int type) {
            RestClient.
                    builder()
                    .url(API.ORDER_TIME_LIMIT_ORDER_CONFIRM)
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", shop_id)
                    .params("norms_did", mnorms_did)
                    .params("address_id", "")
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                Logger.d("====限时秒杀确认订单----" + response);
                                Order_ConfirmBean order_confirmBean = JSON.parseObject(response, Order_ConfirmBean.class);
                                if (order_confirmBean.getError_cord() == 200) {
                                    // An is_tantu of 1 hands the shop and norm ids to the queue
                                    // callback from setInter. If no callback was set, nothing
                                    // happens and the dialog stays open.
                                    if(order_confirmBean.getData().getIs_tantu()==1){
                                        if(paiDuiInter!=null){
                                            mDialog.dismiss();
                                            paiDuiInter.paiDuiInter(shop_id,mnorms_did);
                                        }

                                    }else {
                                        mDialog.dismiss();
                                        // The ids go to the confirmation screen as extras, and the
                                        // parsed bean is posted as a sticky EventBus event. A
                                        // subscriber that registers after the activity starts can
                                        // still receive it.
                                        Intent intent = new Intent(mcontext, MiaoShaQueRenOrderActivity.class);
                                        intent.putExtra("NORMS_DID", mnorms_did);
                                        intent.putExtra("shop_id", shop_id);
                                        mcontext.startActivity(intent);
                                        EventBus.getDefault().postSticky(order_confirmBean);
                                    }

                                }
                            } catch (Exception e) {
                                // Any parse or null-access exception closes the dialog without a
                                // message. A non-200 error_cord leaves the dialog open with
                                // nothing shown.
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
         * Shows a full-width pager containing the single current picture. When imageUrl is empty,
         * the pager gets an empty list and shows no page.
         */
        private void bigpicture() {
            EasyDialog easyDialog = new EasyDialog(mcontext,
                    R.layout.bigpicture) {
                @Override
                public void onBindViewHolder(DialogViewHolder holder) {

                    ImageView bigcancel = holder.getView(R.id.bigcancel);
                    ViewPager viewpager = holder.getView(R.id.viewpager);
                    bigcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes only the enlarged viewer. The spec dialog underneath stays
                            // open.
                            dismiss();
                        }
                    });
                    List<ImageView> list=new ArrayList<>();

                   list.clear();
                   if(!TextUtils.isEmpty(imageUrl)){

                       ImageView img = new ImageView(mcontext);
                       Glide.with(mcontext).load(imageUrl).into(img);
                       list.add(img);
                   }

                    bigpicturePagerdapter bpdapter=new bigpicturePagerdapter(list);
                    viewpager.setAdapter(bpdapter);

                }
            };
            // The viewer can be closed with back press or the cancel icon, but not by tapping
            // outside it.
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
