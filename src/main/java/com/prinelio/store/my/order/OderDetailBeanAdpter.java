/*
 * Binds each order in a list to a row that shows its time, amount, status label, action buttons
 * and one sub-view per item. convert picks the button texts and click handlers from the order
 * status and type, and resets shared row state first because recycled rows keep whatever the
 * previous order set. Buttons either open another screen or call one of the private request
 * methods. Each request posts the token and order id, and on success reports back through the
 * Ioderpush callback given to the constructor. The list's owner supplies payment, address editing
 * and the push(1) reaction.
 */
package com.prinelio.store.my.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseListViewAdpter;
import com.prinelio.store.R;
import com.prinelio.store.bean.AgainOrderBean;
import com.prinelio.store.bean.AgainOrderCarBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.OderDetail_item_view;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.gouwu.GouWuActivity;
import com.prinelio.store.miaosha.MiaoShaDetailsActivity;
import com.prinelio.store.my.order.custmerservice.CustomerServiceActivity;
import com.prinelio.store.my.order.custmerservice.EvaluateActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.pintuan.PinDetailsActivity;
import com.prinelio.store.popup.AgainOrderCarDialog;
import com.prinelio.store.popup.HongBaoPopup;
import com.prinelio.store.qita.LogisticsMessageActivity;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.Arith;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose element type is the order bean. mContext, which the handlers use to start
 * screens and show toasts, comes from BaseListViewAdpter.
 */
public class OderDetailBeanAdpter extends BaseListViewAdpter<OderDetailBean.DataBean.OrderBean> {
    /**
     * Callback held for the adapter's lifetime. convert uses it for pay and modifyAddress, and
     * every request that reports success calls push(1) on it.
     */
    private Ioderpush ioderpush;

    /**
     * The layout id and data list go straight to the base adapter. The callback is stored so click
     * handlers and request callbacks can reach the owning screen.
     */
    public OderDetailBeanAdpter(Context context, int layoutRessource, List<OderDetailBean.DataBean.OrderBean> data, Ioderpush ioderpushs) {
        super(context, layoutRessource, data);

        this.ioderpush = ioderpushs;

    }

    /**
     * Called once per visible row, and again whenever a recycled row is rebound to another order.
     * Each view's visibility, text and listener must therefore be set on every path, or the
     * previous order's state shows through. The item is cast to the order bean, so the list must
     * hold only that type.
     */
    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        final OderDetailBean.DataBean.OrderBean orderBean = (OderDetailBean.DataBean.OrderBean) item;

        // addtime is formatted with the pattern "yyyy-MM-dd HH:mm:ss" and written into the
        // oder_number view, so that view shows the order time rather than an order number.
        holder.setText(R.id.oder_number, Arith.getDateToString(orderBean.getAddtime(), "yyyy-MM-dd HH:mm:ss"));

        // The pay amount is shown after a "¥" sign exactly as the bean returns it, with no
        // rounding.
        holder.setText(R.id.tv_number, "\u00a5" + orderBean.getPay_money() );

        TextView tv_1 = holder.getView(R.id.tv_1);
        TextView tv_2 = holder.getView(R.id.tv_2);
        final TextView tv_3 = holder.getView(R.id.tv_3);
        TextView tv_4 = holder.getView(R.id.tv_4);
        TextView tv_xg_address = holder.getView(R.id.tv_xg_address);
        LinearLayout look_pin_tuan_details = holder.getView(R.id.look_pin_tuan_details);
        TextView look_pin_tuan_details_btn = holder.getView(R.id.look_pin_tuan_details_btn);

        // The status is copied into a final local so the anonymous click listeners below can read
        // it.
        final int status = orderBean.getStatus();


        // Orders of type 6 swap tv_4 for the look_pin_tuan_details row. Every other type shows
        // tv_4 and hides the row, so the two are never visible together.
        tv_4.setVisibility(orderBean.getType() == 6 ? View.GONE : View.VISIBLE);
        look_pin_tuan_details.setVisibility(orderBean.getType() == 6 ? View.VISIBLE : View.GONE);


        // tv_4 asks the server to repeat this order. What happens next is decided in again_order
        // from the reply.
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                again_order(orderBean.getId());
            }
        });


        // The detail screen opens only for status 2 or higher, keyed by group_number. Status 1 and
        // -1 fall to the toast, which says progress can be seen only after payment succeeds.
        look_pin_tuan_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status > 1) {
                    mContext.startActivity(
                            new Intent(mContext, PinDetailsActivity.class)
                                    .putExtra("group_number", orderBean.getGroup_number())
                    );
                } else {
                    AToast.showText(mContext, "支付成功才可以查看进度");
                }
            }
        });


        // tv_3 is shown, with the logistics listener attached, only when is_show_wl is 1.
        if (orderBean.getIs_show_wl() == 1) {

            tv_3.setVisibility(View.VISIBLE);

            tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String currentTime_2 = null;

                    // When fh_time is 0 or negative, the tap does nothing. Otherwise fh_time goes
                    // through getCurrentTime_2, and the result is passed with the order id, as a
                    // string, to the logistics screen.
                    if (orderBean.getFh_time() > 0) {
                        currentTime_2 = getCurrentTime_2(orderBean.getFh_time());
                        Intent intent = new Intent(mContext, LogisticsMessageActivity.class);
                        intent.putExtra("id", orderBean.getId() + "");
                        intent.putExtra("fh_time", currentTime_2);
                        mContext.startActivity(intent);
                    }


                }
            });
        } else {

            // The old listener stays attached, but a view that is GONE cannot be tapped.
            tv_3.setVisibility(View.GONE);


        }


        // Resets the row before the status branches. Both buttons become visible, tv_2 loses its
        // listener and the address button is hidden, so a recycled row does not keep handlers or
        // visibility from an earlier order. Statuses 5 to 9 attach no tv_2 listener and depend on
        // this reset.
        tv_1.setVisibility(View.VISIBLE);
        tv_2.setVisibility(View.VISIBLE);
        tv_2.setOnClickListener(null);
        tv_xg_address.setVisibility(View.GONE);
        // The first bind of a given tv_2 stores its original background in a one-element array
        // under the tag key R.id.tv_2. Later binds restore it. Statuses 6 to 9 and -1 paint tv_2
        // white, and without this restore a recycled row would stay white after it is rebound to,
        // say, a status 1 order.
        Drawable[] tv2Bg = (Drawable[]) tv_2.getTag(R.id.tv_2);
        if (tv2Bg == null) {
            tv_2.setTag(R.id.tv_2, new Drawable[]{tv_2.getBackground()});
        } else {
            tv_2.setBackground(tv2Bg[0]);
        }

        // Status 1, unpaid. tv_1 cancels the order, tv_2 pays, and the address button is shown.
        if (status == 1) {
            holder.setText(R.id.tv_1, "取消订单");
            holder.setText(R.id.tv_2, "去支付");
            holder.setText(R.id.status_tv, "待付款");
            tv_xg_address.setVisibility(View.VISIBLE);


            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "取消订单", Toast.LENGTH_SHORT).show();
                    order_order_cancel(orderBean.getId());

                }
            });


            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment is left to the owning screen, which receives the order id, pay_way
                    // and type.
                    ioderpush.pay(orderBean.getId(), orderBean.getPay_way(), orderBean.getType());
                }
            });


            // Both unpaid (1) and awaiting-shipment (2) orders let the owner change the address
            // for this order id.
            tv_xg_address.setOnClickListener((View v) -> ioderpush.modifyAddress(orderBean.getId()));


        } else if (status == 2) {

            // In status 2, orders of type 3 hide the refund button. Every other type shows it.
            if (orderBean.getType() == 3 ) {
                holder.getView(R.id.tv_1).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_1).setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.tv_1, "申请退款");
            holder.setText(R.id.tv_2, "催发货");
            holder.setText(R.id.status_tv, "待发货");
            tv_xg_address.setVisibility(View.VISIBLE);

            // The refund request opens the customer service screen with the order id as an int
            // "ID" extra. Status 3 uses the same screen for after-sales.
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CustomerServiceActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    mContext.startActivity(intent);

                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tv_2 asks the server to hurry shipment.
                    order_hurry(orderBean.getId());
                }
            });

            tv_xg_address.setOnClickListener((View v) -> ioderpush.modifyAddress(orderBean.getId()));

        } else if (status == 3) {
            holder.setText(R.id.tv_1, "申请售后");
            holder.setText(R.id.tv_2, "确认收货");
            holder.setText(R.id.status_tv, "待收货");


            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CustomerServiceActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    mContext.startActivity(intent);
                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirming receipt goes through order_finish_order, which may show a popup
                    // instead of a toast.
                    order_finish_order(orderBean.getId());
                }
            });

        } else if (status == 4) {
            // Status 4 keeps only tv_2, which opens the evaluation screen with the int order id.
            tv_1.setVisibility(View.GONE);
            holder.setText(R.id.tv_2, "立即评价");
            holder.setText(R.id.status_tv, "待评价");

            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluateActivity.class);
                    intent.putExtra("ID", orderBean.getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (status == 5) {
            // Status 5 hides both buttons, so only the status label remains.
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
            holder.setText(R.id.status_tv, "已完成");
        } else if (status == 6) {
            tv_1.setVisibility(View.GONE);
            // Statuses 6 to 9 turn tv_2 into a white label with no listener. The reset above
            // cleared the handler, so tapping it does nothing.
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退款中");
            holder.setText(R.id.status_tv, "退款");

        } else if (status == 7) {
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退货中");
            holder.setText(R.id.status_tv, "退货");

        } else if (status == 8) {
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退款成功");
            holder.setText(R.id.status_tv, "退款成功");
        } else if (status == 9) {
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("退款退货成功");
            holder.setText(R.id.status_tv, "退款退货成功");
        } else if (status == -1) {
            // Status -1 is shown as cancelled. Its only action is deleting the order through tv_2.
            tv_1.setVisibility(View.GONE);
            tv_2.setBackgroundColor(Color.WHITE);
            tv_2.setText("删除订单");

            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order_order_del(orderBean.getId());
                }
            });

            holder.setText(R.id.status_tv, "已取消");
        }


        // The item container is emptied on every bind before refilling. Otherwise a recycled row
        // would append the new order's items after the old ones.
        LinearLayout ll_container = holder.getView(R.id.ll_container);
        ll_container.removeAllViews();
        // Builds one fresh item view per entry in order_list. An empty list leaves the container
        // empty.
        for (int i = 0; i < orderBean.getOrder_list().size(); i++) {
            OderDetailBean.DataBean.OrderBean.OrderListBean orderListBean = orderBean.getOrder_list().get(i);
            OderDetail_item_view oderDetail_item_view = new OderDetail_item_view(mContext);
            ImageView ImageView_single = oderDetail_item_view.findViewById(R.id.ImageView_single);
            TextView tv_content = oderDetail_item_view.findViewById(R.id.tv_content);

            TextView tv_price_zong = oderDetail_item_view.findViewById(R.id.tv_price_zong);
            TextView tv_style = oderDetail_item_view.findViewById(R.id.tv_style);

            TextView dai_tui_kuan = oderDetail_item_view.findViewById(R.id.dai_tui_kuan);
            // The image URL is a fixed host prefix joined to the item's imgurl as given.
            String imgUrl = "http://shop-images.example/" + orderListBean.getImgurl();
            Glide.with(mContext).load(imgUrl).into(ImageView_single);
            tv_content.setText(orderListBean.getTitle());
            // Unit price and quantity are shown side by side, for example price 9.9 and amount 2
            // become "单价:9.9    数量:2".
            tv_price_zong.setText("单价:" + orderListBean.getPrice() + "    数量:" + orderListBean.getAmount());

            tv_style.setText(orderListBean.getNorms());

            // The per-item refund label is made visible, then hidden again unless the item's own
            // status is 6 to 9. For example, item status 7 shows "待退货退款", and status 3 hides the
            // label. The item's status is independent of the order's.
            dai_tui_kuan.setVisibility(View.VISIBLE);

            if (orderListBean.getStatus() == 6) {
                dai_tui_kuan.setText("待退款");
            } else if (orderListBean.getStatus() == 7) {
                dai_tui_kuan.setText("待退货退款");
            } else if (orderListBean.getStatus() == 8) {
                dai_tui_kuan.setText("退款成功");
            } else if (orderListBean.getStatus() == 9) {
                dai_tui_kuan.setText("退款退货成功");
            } else {
                dai_tui_kuan.setVisibility(View.GONE);
            }

            ll_container.addView(oderDetail_item_view);
        }
    }

    /**
     * 取消订单
     */
    private void order_order_cancel(int id) {
        // Posts the cancel request with the token and order id, and shows a loading indicator
        // while it runs.
        RestClient.builder()
                .url("order/order_cancel")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {

                            // The raw response goes through Decode.decode before parsing. A toast
                            // and push(1) follow only when error_cord is 200.
                            com.alibaba.fastjson.JSONObject javaObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = javaObject.getInteger("error_cord");

                            String msg = javaObject.getString("msg");

                            if (error_cord == 200) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                ioderpush.push(1);
                            }


                        } catch (Exception e) {
                            // A parse failure is printed and otherwise ignored. The response
                            // string is still returned to the client.
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Server errors and network failures are ignored here. The list is refreshed
                    // only through the 200 path above.
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {


                    }
                })
                .build().post();

    }


    /**
     * 删除订单
     */
    private void order_order_del(int id) {
        // Deletes the order with the same token and id parameters and the same decode-then-check
        // flow as cancel. Exceptions are swallowed without output.
        RestClient.builder()
                .url("order/order_del")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {

                            // A 200 code shows the server message and calls push(1). Any other
                            // code changes nothing on screen.
                            com.alibaba.fastjson.JSONObject javaObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = javaObject.getInteger("error_cord");
                            String msg = javaObject.getString("msg");
                            if (error_cord == 200) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                ioderpush.push(1);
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
                .build().post();

    }


    /**
     * 催发货
     */
    private void order_hurry(int id) {
        // Sends the hurry-shipment request for the order, showing the loader. On a 200 reply, the
        // server message is toasted and the owner is told through push(1).
        RestClient.builder()
                .url("order/hurry")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {

                            // Parsing and the 200 check follow the same pattern as the other order
                            // requests.
                            com.alibaba.fastjson.JSONObject javaObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = javaObject.getInteger("error_cord");
                            String msg = javaObject.getString("msg");
                            if (error_cord == 200) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                ioderpush.push(1);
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
                .build().post();

    }


    /**
     * 确定收货
     */
    private void order_finish_order(int id) {
        // Confirms receipt. The success reply may ask the app to show a share popup.
        RestClient.builder()
                .url("order/finish_order")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {

                            com.alibaba.fastjson.JSONObject javaObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = javaObject.getInteger("error_cord");
                            String msg = javaObject.getString("msg");
                            // The data object and its three fields are read before error_cord is
                            // checked. A reply without data throws inside the try, which skips
                            // both the popup and push(1).
                            com.alibaba.fastjson.JSONObject data = javaObject.getJSONObject("data");

                            String shop_id = data.getString("shop_id");
                            String do_share_hanzhuan = data.getString("do_share_hanzhuan");
                            String hanzhuan_money = data.getString("hanzhuan_money");


                            if (error_cord == 200) {
                                // When do_share_hanzhuan is the string "1", HongBaoPopup receives
                                // shop_id and hanzhuan_money in place of the toast. Any other
                                // value, including null, shows the server message. push(1) runs in
                                // both cases.
                                if ("1".equals(do_share_hanzhuan))
                                {
                                    new HongBaoPopup(mContext,shop_id,hanzhuan_money,0).show();
                                }else {
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }

                                ioderpush.push(1);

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
                .build().post();

    }


    /**
     * 再来一单
     */
    private void again_order(final int id) {
        // Requests a repeat of the order without a loader. The reply is parsed straight into
        // AgainOrderBean, without Decode. The id is final because the dialog's lambda captures it.
        RestClient.builder()
                .url(API.ORDER_ORDER_AGAIN)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            AgainOrderBean bean = JSON.parseObject(response, AgainOrderBean.class);
                            AgainOrderBean.DataBean data = bean.getData();
                            // When is_add_cart is 1, a dialog is shown. Its button adds the goods
                            // to the cart through againOrderCar and then closes the dialog.
                            if (data.getIs_add_cart() == 1) {
                                //如果加入购物车

                                AgainOrderCarDialog againOrderCarDialog = new AgainOrderCarDialog(mContext);
                                againOrderCarDialog.show();

                                againOrderCarDialog.getBtn().setOnClickListener(view -> {
                                    againOrderCar(id);
                                    againOrderCarDialog.dismiss();
                                });


                            } else {
                                //如果不加入购物车的话

                                if (data.getType() == 1) {

                                    mContext.startActivity(
                                            new Intent(mContext, Golds2Activity.class)
                                                    .putExtra("TYPE", 1)
                                                    .putExtra("ID", data.getShop_id() + "")
                                    );

                                } else if (data.getType() == 2) {
                                    mContext.startActivity(
                                            new Intent(mContext, Golds2Activity.class)
                                                    .putExtra("TYPE", 2)
                                                    .putExtra("ID", data.getShop_id() + "")
                                    );
                                } else if (data.getType() == 3) {
                                    //免费领
                                    mContext.startActivity(
                                            new Intent(mContext, MianFeiLingXiangQingActivity.class)
                                                    .putExtra("ID", data.getShop_id() + "")
                                    );
                                } else if (data.getType() == 5) {
                                    //不跳转
                                } else {
                                    //正常秒杀
                                    mContext.startActivity(
                                            new Intent(mContext, MiaoShaDetailsActivity.class)
                                                    .putExtra("id", data.getShop_id() + "")
                                    );

                                }
                            }


                        } catch (Exception e) {
                            // Parse and navigation errors are only logged, so a tap with a bad
                            // reply shows nothing.
                            Logger.d("====再来一单异常----" + e.getMessage());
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
                .build().post();

    }


    /**
     * 再次加入购物车
     */
    private void againOrderCar(int id) {
        // Re-adds the order's goods to the cart with the loader shown. It then opens the shopping
        // screen with the returned cart ids under the "list" extra.
        RestClient.builder()
                .url(API.ORDER_ORDER_AGAIN_ADD_CART)
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            AgainOrderCarBean bean = JSON.parseObject(response, AgainOrderCarBean.class);
                            List<Integer> cartIds = bean.getData().getCart_ids();
                            // cart_ids is passed as an ArrayList of integers, so the receiving
                            // screen reads it as an integer array list under "list".
                            mContext.startActivity(
                                    new Intent(mContext, GouWuActivity.class)
                                            .putIntegerArrayListExtra("list", (ArrayList<Integer>) cartIds)
                            );


                            // The raw response is logged only after the screen has been started.
                            // Any exception skips both and is logged instead.
                            Logger.d("====再次加入购物车----" + response);

                        } catch (Exception e) {
                            Logger.d("====再来一单加入购物车异常----" + e.getMessage());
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
                .build().post();

    }


}
