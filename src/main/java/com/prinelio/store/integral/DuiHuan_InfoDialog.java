/*
 * Builds and runs a points-exchange product dialog. The Builder's constructor inflates
 * shoppinggoods_dialog, looks up its views and wires the quantity and close icons. Its chained
 * setters then fill in the picture, title, price, market price and spec tags. create() attaches
 * the confirm, spec-tag and picture handlers and returns the dialog. On confirm, the selected spec
 * id is taken from shopBean's norms and an order-confirm request is posted; the external callback
 * and button listener then run with the same values. A success code of 200 starts
 * ConfirmOrderActivity2 and posts the parsed order bean as a sticky EventBus event. setlist must
 * be called before confirm is tapped, because the confirm handler reads shopBean.
 */
package com.prinelio.store.integral;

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

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.bean.JiFenShopDetailsBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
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
 * Dialog subclass that adds only the themed constructor; all views, state and handlers live in the
 * nested Builder, which creates the instance.
 */
public class DuiHuan_InfoDialog extends Dialog {
    public DuiHuan_InfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Also serves as the click listener for the add, delete and close icons registered in its
     * constructor; the other handlers are attached in create().
     */
    public static class Builder implements View.OnClickListener {
        private String imageUrl;
        private JiFenShopDetailsBean.DataBean.ShopBean shopBean;
        /**
         * Same list object handed to the adapter in settagItemClickListener, so a tag's position
         * indexes the same spec here; it stays null when no specs were given.
         */
        List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> chooseList;
        private FlowTagView.TagItemClickListener tagItemClickListener;
        private IShoping_Message_DuiHuan iShoping_message;

        /**
         * mcontext and context receive the same Context; mcontext serves the dialog, loader,
         * activity start and viewer, while context is used by Glide in setIcon and the tag
         * handler.
         */
        public Builder(Context context, EvaluateDuiHuanAdapter adapter) {
            mcontext = context;
            mDialog = new DuiHuan_InfoDialog(mcontext, R.style.ActionSheetDialogStyle);
            // Inflated with a null root, so its layout params come from addContentView on the next
            // line.
            mLayout = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shoppinggoods_dialog, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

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
            //点击监听
            iv_error.setOnClickListener(this);
            iv_add.setOnClickListener(this);
            iv_delete.setOnClickListener(this);
            this.adapter = adapter;
            flowTagView.setAdapter(adapter);
            this.context=context;

        }

        private Context mcontext, context;
        private DuiHuan_InfoDialog mDialog;
        private View mLayout;

        /**
         * Purchase quantity sent as amount on confirm; onClick keeps it between 1 and 999.
         */
        private int Number = 1;
        private int number_type = 0;
        private TextView tv_shopping_introduction, tv, tv_doller, old_price, old_price_two;
        private ImageView iv_title;

        private TextView mMessage;
        private ImageView iv_delete, iv_add;
        private TextView tv_number;
        private TextView tv_price;
        private FlowTagView flowTagView;
        private EvaluateDuiHuanAdapter adapter;

        private TextView tv_sure;
        private ImageView iv_error;
        private View view2;
        private View.OnClickListener mButtonClickListener;

        /**
         * 顶部的图片
         */
        public Builder setIcon(String url) {
            // The relative path gets a fixed image-host prefix, and the same full URL is kept in
            // imageUrl so that bigpicture enlarges the picture currently shown.
            Glide.with(context).load("http://img.shop.example/" + url).into(iv_title);
            imageUrl = "http://img.shop.example/" + url;
            return this;
        }

        /**
         * Must be set before confirm is tapped, since the confirm handler reads its id, norms and
         * type.
         */
        public Builder setlist(JiFenShopDetailsBean.DataBean.ShopBean shopBean) {
            this.shopBean = shopBean;
            return this;
        }

        //商品介绍
        public Builder setTitle(String title) {
            tv_shopping_introduction.setText(title);
            return this;
        }

        //商品价格
        public Builder setMessage(String message) {
            // Appends the points suffix to the raw value, e.g. "500" shows as "500积分".
            mMessage.setText(message + "积分");
            return this;
        }

        //老的市场价格
        public Builder setOldMessage(String oldmessage) {
            // Hides old_price and shows the market price struck through in old_price_two, e.g.
            // "99" becomes "市场价：99元".
            old_price.setVisibility(View.GONE);
            old_price_two.setText("市场价：" + oldmessage + "元");
            old_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            return this;

        }

        //购买数量
        public Builder setNumber(int number_type) {
            this.number_type = number_type;
            return this;
        }

        //设置确定按钮
        public Builder setButton(String text, final View.OnClickListener listener) {

            // The listener runs only at the end of the confirm handler built in create(), after
            // the order request and the external callback.
            tv_sure.setText(text);
            this.mButtonClickListener = listener;

            return this;
        }

        //选择规格的列表

        public Builder settagItemClickListener(List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> list, FlowTagView.TagItemClickListener tagItemClickListener) {
            // A non-empty list feeds the adapter and is kept with its listener for create()'s tag
            // handler; a null or empty list hides the tag view instead.
            if (list != null && list.size() > 0) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();

                this.chooseList = list;
                this.tagItemClickListener = tagItemClickListener;
            } else {
                flowTagView.setVisibility(View.GONE);
            }

            return this;
        }

        public Builder settagShopingMessage(IShoping_Message_DuiHuan iShoping_message) {
            this.iShoping_message = iShoping_message;
            return this;
        }

        /**
         * 创建Dialog
         */
        public DuiHuan_InfoDialog create() {
            // create() wires the handlers here rather than in the setters, so they read whatever
            // the setters stored beforehand.
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shop_id = shopBean.getId();
                    List<JiFenShopDetailsBean.DataBean.ShopBean.NormsBean> norms = shopBean.getNorms();
                    int norms_did = 0;
                    // Every norm is scanned, so norms_did ends as the id of the last one flagged
                    // is_choosed, e.g. flags false,true,true with ids 4,7,9 gives 9; with no flag
                    // set, or no norms, it stays 0.
                    if (norms != null && norms.size() > 0) {
                        for (int i = 0; i < norms.size(); i++) {
                            if (norms.get(i).isIs_choosed()) {
                                norms_did = norms.get(i).getId();
                            }
                        }
                    }

                    // The request is posted first; the callback and button listener then get the
                    // same shop id, spec id, quantity and type.
                    order_order_confirm(shop_id, norms_did, Number, shopBean.getType());
                    iShoping_message.getCallBack(shop_id, norms_did, Number, shopBean.getType());
                    mButtonClickListener.onClick(v);
                }
            });
            // On a tag tap, the price, market price and picture switch to that spec; because only
            // i == position matches, an out-of-range position changes nothing, and the position is
            // still forwarded to the external listener.
            flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    if (chooseList != null && chooseList.size() > 0) {
                        for (int i = 0; i < chooseList.size(); i++) {
                            if (i == position) {
                                mMessage.setText(chooseList.get(i).getPrice() + "积分");

                                old_price.setVisibility(View.GONE);
                                old_price_two.setText("市场价：" + chooseList.get(i).getOld_price() + "元");
                                old_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                Glide.with(context).load("http://img.shop.example/" + chooseList.get(i).getImgurl()).into(iv_title);
                                // Keeps imageUrl on the tapped spec's picture so a later tap on
                                // the picture enlarges it.
                                imageUrl = "http://img.shop.example/" + chooseList.get(i).getImgurl();

                            }
                        }
                    }
                    tagItemClickListener.itemClick(position);
                }
            });
            iv_title.setOnClickListener(view -> {
                bigpicture();

            });

            // Sets the same layout as content again, then lets back and outside taps cancel the
            // dialog.
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            return mDialog;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_add:
                    // At 999 further taps on add are ignored.
                    if (Number >= 999) {

                    } else {
                        Number = Number + 1;
                        tv_number.setText(Number + "");
                    }

                    break;
                case R.id.iv_delete:
                    // At 1 further taps on delete are ignored, so the quantity never reaches 0.
                    if (Number == 1) {

                    } else {
                        Number = Number - 1;
                        tv_number.setText(Number + "");
                    }


                    break;
                case R.id.iv_error:
                    mDialog.dismiss();
                    break;
            }
        }

        /**
         * Posts token, shop id, spec id, amount and an empty address id to order/order_confirm
         * with a loader on mcontext. The failure and error callbacks are empty, so on those paths
         * the dialog simply stays open.
         */
        private void order_order_confirm(String shop_id, int norms_did, int amount, int type) {
            Logger.d("====购买数量---" + amount);
            RestClient.builder()
                    .url("order/order_confirm")
                    .loader(mcontext, LoaderStyle.BallClipRotateMultipleIndicator)
                    .params("token", API.TOKEN)
                    .params("shop_id", shop_id)
                    .params("norms_did", norms_did)
                    .params("amount", amount)
                    .params("address_id", "")
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {

                            try {
                                // The dialog closes on any success response, before the code is
                                // checked.
                                mDialog.dismiss();
                                Logger.d("====购物车结算后的数据----" + response);
                                // The response is passed through Decode.decode before JSON
                                // parsing, here and again for the bean below.
                                JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                Integer error_cord = jsonObject.getInteger("error_cord");
                                jsonObject.getString("msg");
                                // Only code 200 leads on; a missing error_cord fails to unbox and
                                // lands in the catch, which just dismisses.
                                if (error_cord == 200) {
                                    mDialog.dismiss();
                                    Order_ConfirmBean order_confirmBean = JSON.parseObject(Decode.decode(response), Order_ConfirmBean.class);
                                    Intent intent = new Intent( mcontext, ConfirmOrderActivity2.class);
                                    intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 998);
                                    intent.putExtra("SHOPPING_TYPE", type);
                                    intent.putExtra("NORMS_DID", norms_did);
                                    // A non-numeric shop_id throws here, before startActivity, so
                                    // no activity opens and the catch only dismisses.
                                    intent.putExtra("shop_id", Integer.parseInt(shop_id));
                                    intent.putExtra("amount", amount);
                                  mcontext.  startActivity(intent);
                                    // A sticky event stays available to subscribers that register
                                    // after the post, such as the just-started activity.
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

        //bigpicture
        private void bigpicture() {
            // Full-screen viewer with a one-page pager holding imageUrl's picture; when imageUrl
            // is null or empty, because no picture was set, the pager has no pages.
            new EasyDialog(mcontext, R.layout.bigpicture) {
                @Override
                public void onBindViewHolder(DialogViewHolder viewHolder) {
                    ImageView img_cancel = viewHolder.getView(R.id.bigcancel);
                    ViewPager viewPager = viewHolder.getView(R.id.viewpager);
                    img_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    List<ImageView> imageViewList = new ArrayList<>();
                    imageViewList.clear();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageView imageView1 = new ImageView(mcontext);
                        Glide.with(mcontext).load(imageUrl).into(imageView1);
                        imageViewList.add(imageView1);
                    }
                    bigpicturePagerdapter mbigpicturePagerdapter = new bigpicturePagerdapter(imageViewList);
                    viewPager.setAdapter(mbigpicturePagerdapter);

                }
            }.backgroundLight(1)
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
