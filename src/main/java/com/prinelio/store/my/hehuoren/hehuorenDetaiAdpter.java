/*
 * Binds one order row of a partner detail list to its item views. It picks one of three layouts by
 * the static configBean.type: 1 shows the order status, spec and rebate; 2 shows settled or
 * unsettled income plus a cancel button for unpaid orders; any other value shows the same fields
 * as 2 and adds the buyer's avatar and phone. Timestamps pass through getCurrentTime, and images
 * load through Glide from the item's relative path joined to a fixed host. Pressing cancel posts
 * the order id. When the decoded reply carries error_cord 200, the reply's message is shown and
 * the hosting fragment is signalled through the callback.
 */
package com.prinelio.store.my.hehuoren;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.dateinterface.configBean;
import com.prinelio.store.home.CallBack_Fragment;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Each row is rebuilt entirely in convert, so every view a branch relies on is set or hidden there
 * rather than kept from an earlier row.
 */
public class hehuorenDetaiAdpter extends CommonAdapter<hehuorenDetailBean.DataBean.OrderBean> {
    private Context context;
    /**
     * Dereferenced after a successful cancel, so it must be non-null whenever a cancel button can
     * be shown.
     */
    private CallBack_Fragment callBack_fragment;

    /**
     * The context is kept here for Glide, while the loader and toast in task_order_cancel use the
     * base adapter's mContext.
     */
    public hehuorenDetaiAdpter(Context context, int layoutId, List<hehuorenDetailBean.DataBean.OrderBean> datas, CallBack_Fragment callBack_fragment) {
        super(context, layoutId, datas);
        this.context = context;
        this.callBack_fragment = callBack_fragment;
    }

    @Override
    protected void convert(ViewHolder holder, final hehuorenDetailBean.DataBean.OrderBean item, int position) {
        LinearLayout hhr_head_phone = holder.getView(R.id.hhr_head_phone);
        // Only type 3 shows this block, even though the final else branch below also runs for any
        // type other than 1 or 2.
        hhr_head_phone.setVisibility(configBean.type == 3 ? View.VISIBLE : View.GONE);
        // Type 1 hides this view, and the other branches label it with the payment state.
        TextView view11 = holder.getView(R.id.tv_11);
        TextView goumairen = holder.getView(R.id.goumairen);
        // TextUtils.isEmpty covers both null and "", so the buyer line is hidden in either case.
        if (TextUtils.isEmpty(item.getU_phone())) {
            goumairen.setVisibility(View.GONE);
        } else {
            goumairen.setVisibility(View.VISIBLE);
            goumairen.setText("购买人:"+item.getU_phone());
        }
        if (configBean.type == 1) {
            TextView tv_status = holder.getView(R.id.tv_2);
            TextView tv_7 = holder.getView(R.id.tv_7);
            tv_7.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.VISIBLE);
            int status = item.getStatus();//1未支付，2待发货，3待收货，4待评价，
            // Codes 1 through 9 and -1 each get a label; no other value sets this text.
            if (status == 1) {
                tv_status.setText("待付款");
            } else if (status == 2) {
                tv_status.setText("待发货");
            } else if (status == 3) {
                tv_status.setText("待收货");
            } else if (status == 4) {
                tv_status.setText("待评价");
            } else if (status == 5) {
                tv_status.setText("已完成");
            } else if (status == 6) {
                tv_status.setText("待退款");
            } else if (status == 7) {
                tv_status.setText("待退货退款");
            } else if (status == 8) {
                tv_status.setText("退款成功");
            } else if (status == 9) {
                tv_status.setText("退款退货成功");
            } else if (status == -1) {
                tv_status.setText("取消订单");
            }
            holder.setText(R.id.tv_7, item.getNorms());
            // A zero addtime clears tv_1.
            if (item.getAddtime() != 0) {
                holder.setText(R.id.tv_1, "" + getCurrentTime(item.getAddtime()));
            } else {
                holder.setText(R.id.tv_1, "");
            }

            holder.setText(R.id.tv_3, "订单编号:" + item.getOrder_number());
            holder.setText(R.id.tv_4, item.getTitle());
            holder.setText(R.id.tv_5, "￥" + item.getPrice());
            holder.setText(R.id.tv_6, "x" + item.getAmount());

            // As in the other variants, the paid amount shows total_price.
            holder.setText(R.id.tv_8, item.getAmount() + "件商品 实付金额:￥" + item.getTotal_price());
            // Type 1 shows the rebate as the estimate, while the other layouts use profit or
            // normal_profit depending on settlement.
            holder.setText(R.id.tv_9, "预估收入:￥" + item.getRebate());
            ImageView singleImageView1 = holder.getView(R.id.ImageView_single);
            // The image path from the item is appended to a fixed host prefix, so the bean is
            // expected to hold only a relative path.
            Glide.with(context)
                    .load("http://shop-images.example/" + item.getImgurl())
                    .into(singleImageView1);

            view11.setVisibility(View.GONE);

        } else if (configBean.type == 2) {
            if (item.getAddtime() != 0) {
                holder.setText(R.id.tv_1, "" + getCurrentTime(item.getAddtime()));
            } else {
                holder.setText(R.id.tv_1, "");
            }
            holder.setText(R.id.tv_3, "订单编号:" + item.getOrder_number());
            holder.setText(R.id.tv_4, item.getTitle());
            holder.setText(R.id.tv_5, "￥" + item.getPrice());
            holder.setText(R.id.tv_6, "x" + item.getAmount());
            // When is_arrive is 1, the actual income comes from normal_profit and tv_12 shows the
            // return count. Any other value shows profit as the estimate and hides tv_12.
            if (item.getIs_arrive() == 1) {
                holder.setText(R.id.tv_7, "已结算");
                holder.setText(R.id.tv_8, item.getAmount() + "件商品  实付金额:￥" + item.getTotal_price());
                holder.setText(R.id.tv_9, "实际收入:￥" + item.getNormal_profit());
                holder.getView(R.id.tv_12).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_12, "退单量:" + item.getBack_num());
            } else {
                holder.setText(R.id.tv_7, "未结算");
                holder.setText(R.id.tv_8, item.getAmount() + "件商品  实付金额:￥" + item.getTotal_price());
                holder.setText(R.id.tv_9, "预估收入:￥" + item.getProfit());
                holder.getView(R.id.tv_12).setVisibility(View.GONE);
            }
            ImageView singleImageView1 = holder.getView(R.id.ImageView_single);
            Glide.with(context)
                    .load("http://shop-images.example/" + item.getImgurl())
                    .into(singleImageView1);

            // Only status 1 gets the cancel button. The listener captures the final item, so a
            // click cancels this row's own order id.
            if (item.getStatus() == 1) {
                view11.setText("未垫付");
                TextView tv_10 = holder.getView(R.id.tv_10);
                tv_10.setText("取消");

                tv_10.setVisibility(View.VISIBLE);
                tv_10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task_order_cancel(item.getId());
                    }
                });

            } else {
                view11.setText("已支付");
                TextView tv_10 = holder.getView(R.id.tv_10);
                tv_10.setVisibility(View.GONE);
            }

        } else {
            // This branch is reached for every type other than 1 and 2. It repeats the type-2
            // fields and adds the avatar and phone.
            if (item.getAddtime() != 0) {
                holder.setText(R.id.tv_1, "" + getCurrentTime(item.getAddtime()));
            } else {
                holder.setText(R.id.tv_1, "");
            }
            holder.setText(R.id.tv_3, "订单编号:" + item.getOrder_number());
            holder.setText(R.id.tv_4, item.getTitle());
            holder.setText(R.id.tv_5, "￥" + item.getPrice());
            holder.setText(R.id.tv_6, "x" + item.getAmount());
            ImageView head_hhr = holder.getView(R.id.head_hhr);
            TextView phone_hhr = holder.getView(R.id.phone_hhr);
            if (item.getIs_arrive() == 1) {
                holder.setText(R.id.tv_7, "已结算");
                holder.setText(R.id.tv_8, item.getAmount() + "件商品  实付金额:￥" + item.getTotal_price());
                holder.setText(R.id.tv_9, "实际收入:￥" + item.getNormal_profit());
                holder.getView(R.id.tv_12).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_12, "退单量:" + item.getBack_num());
            } else {
                holder.setText(R.id.tv_7, "未结算");
                holder.setText(R.id.tv_8, item.getAmount() + "件商品  实付金额:￥" + item.getTotal_price());
                holder.setText(R.id.tv_9, "预估收入:￥" + item.getProfit());
                holder.getView(R.id.tv_12).setVisibility(View.GONE);
            }
            ImageView singleImageView1 = holder.getView(R.id.ImageView_single);
            Glide.with(context)
                    .load("http://shop-images.example/" + item.getImgurl())
                    .into(singleImageView1);

            // The avatar is circle-cropped through a bitmap transform, unlike the square product
            // image above.
            Glide.with(context).load("http://shop-images.example/" + item.getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head_hhr);
            phone_hhr.setText(item.getPhone());

            if (item.getStatus() == 1) {
                view11.setText("未垫付");
                TextView tv_10 = holder.getView(R.id.tv_10);
                tv_10.setText("取消");
                tv_10.setVisibility(View.VISIBLE);
                tv_10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task_order_cancel(item.getId());
                    }
                });

            } else {
                view11.setText("已支付");
                TextView tv_10 = holder.getView(R.id.tv_10);
                tv_10.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Posts the token and order id to task/order_cancel while a loading indicator is shown. Only
     * the success callback acts on the reply.
     */
    private void task_order_cancel(int id) {
        RestClient.builder()
                .url("task/order_cancel")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The response body is passed through Decode.decode before parsing, so
                            // plain JSON is not expected here.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            // The status code is read under the key error_cord. Comparing it with
                            // 200 unboxes the Integer, so a reply without that key throws and is
                            // caught below.
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                AToast.showText(mContext, msg);
                                // The host is signalled with 1 only on code 200, and any other
                                // code shows no message.
                                callBack_fragment.getfragnet_state(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The raw, undecoded response is returned on every path, including after a
                        // caught exception.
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
     * Treats time as Unix seconds: multiplying by 1000 gives the milliseconds that Date expects,
     * so 90 becomes 90000 ms. The operand is a long, so the product is computed in long
     * arithmetic. The result has minute precision and uses the device's default time zone.
     */
    public String getCurrentTime(long time) {
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        String time_new = f.format(new Date(time * 1000));
        Log.d("xxx-------->", "转换后时间: " + time_new);
        return time_new;
    }
}
