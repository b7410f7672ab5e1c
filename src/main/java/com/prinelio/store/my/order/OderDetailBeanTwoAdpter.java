/*
 * Binds each order in a list to one row: a header with the order time and paid amount, a set of
 * action buttons, and a container rebuilt with one child view per line item. The order's status
 * and type decide which buttons are shown, their labels and what their clicks do. A click either
 * starts another activity, hands the request to the host through the Ioderpush given to the
 * constructor, or sends a POST through RestClient. On success most requests call push(1) on that
 * host. Click lambdas capture the status and type read at bind time, so a row reflects the data it
 * was last bound with.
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

public class OderDetailBeanTwoAdpter extends BaseListViewAdpter<OderDetailBean.DataBean.OrderBean> {

    /**
     * Host callback set once in the constructor; it receives push(1) after successful requests,
     * plus pay and address-change requests, which this adapter does not handle itself.
     */
    private Ioderpush ioderpush;

    public OderDetailBeanTwoAdpter(Context context, int layoutId, List<OderDetailBean.DataBean.OrderBean> datas, Ioderpush push) {
        super(context, layoutId, datas);
        this.ioderpush = push;
    }

    /**
     * Runs for every row bind, and row views are recycled, so every visibility, text and listener
     * set here must be set on each call or it leaks from the previously bound order.
     */
    @Override
    protected void convert(ViewHolder holder, Object itemData, int position) {
        super.convert(holder, itemData, position);
        OderDetailBean.DataBean.OrderBean orderBean = (OderDetailBean.DataBean.OrderBean) itemData;
        // addtime is passed to Arith.getDateToString with a full date-time pattern, so the row
        // shows the order time down to the second.
        holder.setText(R.id.oder_number, Arith.getDateToString(orderBean.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_number, "¥" + orderBean.getPay_money());
        TextView tv_1 = holder.getView(R.id.tv_1);
        TextView tv_2 = holder.getView(R.id.tv_2);
        TextView tv_3 = holder.getView(R.id.tv_3);
        TextView tv_4 = holder.getView(R.id.tv_4);
        TextView xiuGaiAddress = holder.getView(R.id.tv_xg_address);
        LinearLayout pinTuanDetails = holder.getView(R.id.look_pin_tuan_details);
        TextView pinTuanDetailsBtn = holder.getView(R.id.look_pin_tuan_details_btn);
        int status = orderBean.getStatus();
        int group_status = orderBean.getGroup_status();//2拼团中
        int type = orderBean.getType();
        // Types 6, 7 and 8 are the group orders; the same test drives both lines, so exactly one
        // of tv_4 and the group-details link is visible.
        tv_4.setVisibility(type == 6 || type == 7 || type == 8 ? View.GONE : View.VISIBLE);
        pinTuanDetails.setVisibility(type == 6 || type == 7 || type == 8 ? View.VISIBLE : View.GONE);
        tv_4.setOnClickListener(v -> again_order(orderBean.getId()));
        pinTuanDetailsBtn.setOnClickListener(v -> {
            // Progress is only viewable once status is above 1, so an unpaid (1) or cancelled (-1)
            // order gets a toast instead; type 7 also passes tag 2 to PinDetailsActivity.
            if (status > 1) {
                if (type == 7) {
                    mContext.startActivity(new Intent(mContext, PinDetailsActivity.class)
                            .putExtra("group_number", orderBean.getGroup_number()).putExtra("tag", 2));
                } else {
                    mContext.startActivity(new Intent(mContext, PinDetailsActivity.class)
                            .putExtra("group_number", orderBean.getGroup_number()));
                }
            } else {
                AToast.showText(mContext, "支付成功才可以查看进度");
            }
        });
        // The logistics button appears only when is_show_wl is exactly 1. Its click does nothing
        // when fh_time is 0 or less, because there is no ship time to pass on.
        int is_show_wl = orderBean.getIs_show_wl();
        if (is_show_wl == 1) {
            tv_3.setVisibility(View.VISIBLE);
            tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fh_time;
                    if (orderBean.getFh_time() > 0) {
                        fh_time = getCurrentTime_2(orderBean.getFh_time());
                        Intent intent = new Intent(mContext, LogisticsMessageActivity.class);
                        intent.putExtra("id", "" + orderBean.getId());
                        intent.putExtra("fh_time", fh_time);
                        mContext.startActivity(intent);
                    }

                }
            });
        } else {
            tv_3.setVisibility(View.GONE);
        }
        // A group order with group_status 2 gets a fixed status text and only the address button.
        // Every other order lets judgmentStutas pick buttons and labels from status.
        if (type == 6 || type == 7 || type == 8) {
            if (group_status == 2) {
                xiuGaiAddress.setVisibility(View.VISIBLE);
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                holder.setText(R.id.status_tv, "拼团中");
            } else {
                judgmentStutas(status, holder, xiuGaiAddress, tv_1, tv_2, orderBean);
            }
        } else {
            judgmentStutas(status, holder, xiuGaiAddress, tv_1, tv_2, orderBean);
        }
        LinearLayout ll_container = holder.getView(R.id.ll_container);
        // Clears item views left from the order this recycled row showed before; without it the
        // items of both orders would pile up.
        ll_container.removeAllViews();
        ImageView imageView;
        TextView tv_content;
        TextView pri_zong;
        TextView tv_style;
        TextView tv_s;
        OderDetail_item_view view;
        // Adds one new item view per order_list entry in list order; an empty list leaves the
        // container empty.
        for (int i = 0; i < orderBean.getOrder_list().size(); i++) {
            OderDetailBean.DataBean.OrderBean.OrderListBean orderListBean = orderBean.getOrder_list().get(i);
            view = new OderDetail_item_view(mContext);
            imageView = view.findViewById(R.id.ImageView_single);
            tv_content = view.findViewById(R.id.tv_content);
            pri_zong = view.findViewById(R.id.tv_price_zong);
            tv_style = view.findViewById(R.id.tv_style);
            tv_s = view.findViewById(R.id.dai_tui_kuan);

            // The stored image path is appended to a fixed host prefix before Glide loads it into
            // the item's image.
            Glide.with(mContext).load("http://images.shop.example/" + orderListBean.getImgurl()).into(imageView);
            tv_content.setText(orderListBean.getTitle());
            pri_zong.setText("单价:" + orderListBean.getPrice() + "    数量:" + orderListBean.getAmount());
            tv_style.setText(orderListBean.getNorms());
            tv_s.setVisibility(View.VISIBLE);
            // Item statuses 6 to 9 show a refund label; any other item status hides it. For
            // example, an item with status 8 shows the refund-success text.
            if (orderListBean.getStatus() == 6) {
                tv_s.setText("待退款");
            } else if (orderListBean.getStatus() == 7) {
                tv_s.setText("待退货退款");
            } else if (orderListBean.getStatus() == 8) {
                tv_s.setText("退款成功");
            } else if (orderListBean.getStatus() == 9) {
                tv_s.setText("退款退货成功");
            } else {
                tv_s.setVisibility(View.GONE);
            }
            ll_container.addView(view);
        }
        // The address change is delegated to the host with the order id; this adapter sends no
        // request for it.
        xiuGaiAddress.setOnClickListener(v -> ioderpush.modifyAddress(orderBean.getId()));
        // What the left button does depends on the status captured at bind: 1 cancels the order, 2
        // and 3 both open customer service with the id under "ID", and any other status does
        // nothing.
        tv_1.setOnClickListener(v -> {
            if (status == 1) {
                // The toast appears before the cancel request is sent, so it shows whatever the
                // server answers.
                AToast.showText(mContext, "取消订单");
                order_order_cancel(orderBean.getId());
            } else if (status == 2) {
                Intent intent = new Intent(mContext, CustomerServiceActivity.class);
                intent.putExtra("ID", orderBean.getId());
                mContext.startActivity(intent);
            } else if (status == 3) {
                Intent intent = new Intent(mContext, CustomerServiceActivity.class);
                intent.putExtra("ID", orderBean.getId());
                mContext.startActivity(intent);
            }
        });
        // Status 1 hands id, pay_way and type to the host for payment, 2 sends a shipping
        // reminder, 3 confirms receipt, 4 opens the evaluate screen and -1 deletes. Statuses 5 to
        // 9 have no action here, so their labels are display only.
        tv_2.setOnClickListener(v -> {
            if (status == 1) {
                ioderpush.pay(orderBean.getId(), orderBean.getPay_way(), orderBean.getType());
            } else if (status == 2) {
                order_hurry(orderBean.getId());
            } else if (status == 3) {
                order_finish_order(orderBean.getId());
            } else if (status == 4) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                intent.putExtra("ID", orderBean.getId());
                mContext.startActivity(intent);
            } else if (status == -1) {
                order_order_del(orderBean.getId());
            }
        });
    }

    //取消订单
    private void order_order_cancel(int id) {
        // Posts the token and id to the cancel endpoint with a loading indicator. The response is
        // run through Decode before JSON parsing, and only error_cord 200 counts as success, which
        // shows msg and asks the host to refresh. Error and failure callbacks are empty, so a
        // failed request gives the user no message.
        RestClient.builder()
                .url("order/order_cancel")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode;
                        try {
                            decode = Decode.decode(response);
                            JSONObject object = JSON.parseObject(decode);
                            final Integer error_cord = object.getInteger("error_cord");
                            final String msg = object.getString("msg");
                            if (error_cord == 200) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                ioderpush.push(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The raw, undecoded response is returned unchanged.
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

    //删除订单
    private void order_order_del(int id) {
        // Same request and success handling as cancel, against the delete endpoint; parse
        // exceptions are swallowed without logging.
        RestClient.builder()
                .url("order/order_del")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode;
                        try {
                            decode = Decode.decode(response);
                            JSONObject object = JSON.parseObject(decode);
                            final Integer error_cord = object.getInteger("error_cord");
                            final String msg = object.getString("msg");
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
                .build()
                .post();
    }

    //催发货
    private void order_hurry(int id) {
        // Shipping-reminder request, handled the same way as delete: decode, parse, then toast and
        // push(1) only on error_cord 200.
        RestClient.builder()
                .url("order/hurry")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode;
                        try {
                            decode = Decode.decode(response);
                            JSONObject object = JSON.parseObject(decode);
                            final Integer error_cord = object.getInteger("error_cord");
                            final String msg = object.getString("msg");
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
                .build()
                .post();
    }

    //确认收货
    private void order_finish_order(int id) {
        // The data object and its fields are read before error_cord is checked, so a response with
        // no data object ends in the catch block with no toast and no push.
        RestClient.builder()
                .url("order/finish_order")
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        String decode;
                        try {
                            decode = Decode.decode(response);
                            JSONObject object = JSON.parseObject(decode);
                            final Integer error_cord = object.getInteger("error_cord");
                            final String msg = object.getString("msg");
                            JSONObject data = object.getJSONObject("data");
                            String shop_id = data.getString("shop_id");
                            String do_share_hanzhuan = data.getString("do_share_hanzhuan");
                            String hanzhuan_money = data.getString("hanzhuan_money");
                            if (error_cord == 200) {
                                // When do_share_hanzhuan is the string "1", a HongBaoPopup with
                                // shop_id and hanzhuan_money replaces the plain toast. push(1)
                                // runs in both cases once error_cord is 200.
                                if ("1".equals(do_share_hanzhuan)) {
                                    new HongBaoPopup(mContext, shop_id, hanzhuan_money, 0).show();
                                } else {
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
                .build()
                .post();
    }

    /**
     * Unlike the four requests above, this one shows no loader and parses the response without
     * Decode. When is_add_cart is 1, a dialog is shown and its button calls againOrderCar and then
     * dismisses the dialog. Otherwise data type picks the screen: 1 and 2 open Golds2Activity with
     * that TYPE, 3 opens MianFeiLingXiangQingActivity, 5 does nothing, and any other type opens
     * MiaoShaDetailsActivity with the shop id under a lowercase "id".
     */
    private void again_order(int id) {
        RestClient.builder()
                .url(API.ORDER_ORDER_AGAIN)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            AgainOrderBean againOrderBean = JSON.parseObject(response, AgainOrderBean.class);
                            AgainOrderBean.DataBean data = againOrderBean.getData();
                            if (data.getIs_add_cart() == 1) {
                                // 1:加入购物车
                                AgainOrderCarDialog carDialog = new AgainOrderCarDialog(mContext);
                                carDialog.show();
                                carDialog.getBtn().setOnClickListener(v -> {
                                    againOrderCar(id);
                                    carDialog.dismiss();
                                });
                            } else {
                                if (data.getType() == 1) {
                                    mContext.startActivity(new Intent(mContext, Golds2Activity.class).putExtra("TYPE", 1).putExtra("ID", "" + data.getShop_id()));
                                } else if (data.getType() == 2) {
                                    mContext.startActivity(new Intent(mContext, Golds2Activity.class).putExtra("TYPE", 2).putExtra("ID", "" + data.getShop_id()));

                                } else if (data.getType() == 3) {
                                    mContext.startActivity(new Intent(mContext, MianFeiLingXiangQingActivity.class).putExtra("ID", "" + data.getShop_id()));

                                } else if (data.getType() == 5) {
                                } else {
                                    mContext.startActivity(new Intent(mContext, MiaoShaDetailsActivity.class).putExtra("id", "" + data.getShop_id()));

                                }
                            }
                        } catch (Exception e) {
                            // Any parse or null-data exception is only logged, so the user sees no
                            // feedback.
                            Logger.d("====再来一单异常----" + e.getMessage());

                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    //再次添加购物车
    private void againOrderCar(int id) {
        // Posts the same order id to the add-to-cart endpoint with a loader, then opens
        // GouWuActivity with the returned cart ids as an integer list extra.
        RestClient.builder()
                .url(API.ORDER_ORDER_AGAIN_ADD_CART)
                .loader(mContext, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            AgainOrderCarBean carBean = JSON.parseObject(response, AgainOrderCarBean.class);
                            List<Integer> list = carBean.getData().getCart_ids();
                            // putIntegerArrayListExtra needs an ArrayList, so the parsed list is
                            // cast. If it is another List type, the exception is caught and only
                            // logged.
                            mContext.startActivity(new Intent(mContext, GouWuActivity.class).putIntegerArrayListExtra("list", (ArrayList<Integer>) list));
                            Logger.d("====再次加入购物车----" + response);
                        } catch (Exception e) {
                            Logger.d("====再来一单加入购物车异常----" + e.getMessage());

                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    //判断订单返回状态
    private void judgmentStutas(int status, ViewHolder holder, TextView xiuGaiAddress, TextView tv_1, TextView tv_2, OderDetailBean.DataBean.OrderBean orderBean) {
        // Restores the default state first, because the previous order bound to this recycled row
        // may have hidden buttons or shown the address button.
        tv_1.setVisibility(View.VISIBLE);
        tv_2.setVisibility(View.VISIBLE);
        xiuGaiAddress.setVisibility(View.GONE);
        // On a view's first bind, its original background is saved in a one-element array tagged
        // under R.id.tv_2; later binds put it back. For example, a row first bound as cancelled
        // (-1) turns tv_2 white, and when it is reused for an unpaid order (1) the saved
        // background returns.
        Drawable[] tv2Bg = (Drawable[]) tv_2.getTag(R.id.tv_2);
        if (tv2Bg == null) {
            tv_2.setTag(R.id.tv_2, new Drawable[]{tv_2.getBackground()});
        } else {
            tv_2.setBackground(tv2Bg[0]);
        }
        switch (status) {
            // Unpaid orders get cancel and pay buttons and may still change their address.
            case 1:
                holder.setText(R.id.status_tv, "待付款");
                holder.setText(R.id.tv_1, "取消订单");
                holder.setText(R.id.tv_2, "去支付");
                xiuGaiAddress.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.setText(R.id.status_tv, "待发货");
                // For type 3 orders the refund button is hidden while they await shipping; both
                // branches set visibility explicitly. This is the same view as tv_1.
                if (orderBean.getType() == 3) {
                    holder.getView(R.id.tv_1).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_1).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_1, "申请退款");
                holder.setText(R.id.tv_2, "催发货");
                xiuGaiAddress.setVisibility(View.VISIBLE);
                break;
            // Awaiting delivery: after-sales and confirm-receipt buttons, and the address can no
            // longer be changed.
            case 3:
                holder.setText(R.id.status_tv, "待收货");
                holder.setText(R.id.tv_1, "申请售后");
                holder.setText(R.id.tv_2, "确认收货");
                break;
            case 4:
                holder.setText(R.id.status_tv, "待评价");
                tv_1.setVisibility(View.GONE);
                holder.setText(R.id.tv_2, "立即评价");
                break;
            // Completed orders show neither action button.
            case 5:
                holder.setText(R.id.status_tv, "已完成");
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                break;
            case -1:
                holder.setText(R.id.status_tv, "已取消");
                tv_1.setVisibility(View.GONE);
                // Cancelled and refund states turn tv_2 white and set its text directly, making it
                // a status label. Only -1 gives the button a click action.
                tv_2.setBackgroundColor(Color.WHITE);
                tv_2.setText("删除订单");
                break;
            case 6:
                holder.setText(R.id.status_tv, "退款");
                tv_1.setVisibility(View.GONE);
                tv_2.setBackgroundColor(Color.WHITE);
                tv_2.setText("退款中");
                break;
            case 7:
                holder.setText(R.id.status_tv, "退货");
                tv_1.setVisibility(View.GONE);
                tv_2.setBackgroundColor(Color.WHITE);
                tv_2.setText("退货中");
                break;
            case 8:
                holder.setText(R.id.status_tv, "退款成功");
                tv_1.setVisibility(View.GONE);
                tv_2.setBackgroundColor(Color.WHITE);
                tv_2.setText("退款成功");
                break;
            case 9:
                holder.setText(R.id.status_tv, "退款退货成功");
                tv_1.setVisibility(View.GONE);
                tv_2.setBackgroundColor(Color.WHITE);
                tv_2.setText("退款退货成功");
                break;
        }
    }
}
