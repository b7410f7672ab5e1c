/*
 * Shows the shopping cart. It fetches the cart from cart/index and splits the reply into up to two
 * groups held in parentArrayList: gold-coin items as group type 2 first, then good-circle items as
 * group type 1. These groups back a ShoppingCardAdpter. Selection lives in the flags on each
 * Parent and FoldandGoodBean, which the select-all icon, the adapter callbacks sate and
 * isonshopping, and totalprice read and write while turning selected items into two running
 * totals. The bottom button sends the selected ids to cart/del in edit mode, or else to
 * order/cart_order_confirm, which then opens ConfirmOrderActivity. A successful delete or sate(2)
 * reloads the whole cart and clears every selection.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.CartOrderConfirmDean;
import com.prinelio.store.goldshopping.ConfirmOrderActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车activity
 */

public class ShoppingCardActivity extends BaseActivity implements View.OnClickListener,IShoppingCard,IsonShoping {

    private TextView tv_rt, tv_Strollaround;
    private ListView listview;
    private ImageView iv_zong;
    /**
     * tv_price_zong shows the selected total in one of four formats chosen by which totals are
     * positive; oder_null is the empty-cart image shown in place of listview.
     */
    private TextView tv_Submission_orders, tv_price_zong;
    private ImageView oder_null;
    /**
     * Mirrors whether the select-all icon shows as checked. onClick reads it to decide which way
     * to flip every flag, and cart_index and totalprice set it back to match the items.
     */
    private Boolean iv_zong_boolean = false;

    /**
     * 金币商城的数据
     */
    private ArrayList<FoldandGoodBean> foldandGoodBeanArrayList = new ArrayList<>();

    /**
     * 好物圈的数据
     */
    private ArrayList<FoldandGoodBean> foldandGoodBeanArrayList2 = new ArrayList<>();

    /**
     * 分组数据集合
     */
    private ArrayList<Parent> parentArrayList = new ArrayList<>();
    /**
     * Rebuilt on each successful cart_index reply that carries a data object, and null before the
     * first such reply; the select-all and sate paths call notifyDataSetChanged on it.
     */
    private ShoppingCardAdpter shoppingCardAdpter;

    /**
     * 编辑状态标识
     */
    private Boolean editBoolean = false;
    /**
     * 好物券合计
     */
    private Double hapwuquan = (double) 0;
    /**
     * 金币合计
     */
    private Double jinbi = (double) 0;

    /**
     * Views are looked up before listeners are attached and before cart_index runs, because its
     * success callback writes to tv_price_zong, oder_null, listview and iv_zong.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_card);
        //添加至ExitApplication方便管理
        ExitApplication.getInstance().addActivity(this);

        initView();
        initOnClick();
        //购物车首页
        cart_index();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁时从管理器中移除
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Posts the token to cart/index and rebuilds the grouped list from the reply. The three lists
     * are cleared only when data is non-null; with a null data object only the total text is reset
     * and the previous list stays on screen. The error and failure callbacks are empty, so after
     * either the previous list and total remain.
     */
    private void cart_index() {
        RestClient.builder()
                .url("cart/index")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // The total text is reset on every reply but the hapwuquan and jinbi
                        // fields are not; both summing paths zero them before adding.
                        tv_price_zong.setText("￥0.00");
                        ShoppingCar shoppingCar = JSON.parseObject(response, ShoppingCar.class);
                        Logger.i(shoppingCar.toString());
                        ShoppingCar.DataBean data = shoppingCar.getData();
                        Logger.i(String.valueOf(data));

                        if (data != null) {
                            foldandGoodBeanArrayList.clear();
                            foldandGoodBeanArrayList2.clear();
                            parentArrayList.clear();
                            List<ShoppingCar.DataBean.GoodListBean> good_list = data.getGood_list();
                            List<ShoppingCar.DataBean.GoldListBean> gold_list = data.getGold_list();

                            //金币商城的数据
                            if (gold_list != null && gold_list.size() > 0) {
                                // If both lists are empty neither branch runs, and the empty-cart
                                // image is shown after both instead of the list.
                                oder_null.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                // Gold items are grouped first, so when both kinds exist the gold
                                // group is at position 0 and the good-circle group at 1;
                                // isonshopping looks groups up by this position.
                                Parent goldParent = new Parent();
                                for (int i = 0; i < gold_list.size(); i++) {
                                    ShoppingCar.DataBean.GoldListBean goldListBean = gold_list.get(i);
                                    FoldandGoodBean foldandGoodBean = new FoldandGoodBean();
                                    // Every item starts unselected, so a reload drops any earlier
                                    // selection.
                                    foldandGoodBean.setaBoolean(false);
                                    foldandGoodBean.setAddtime(goldListBean.getAddtime());
                                    foldandGoodBean.setAmount(goldListBean.getAmount());
                                    foldandGoodBean.setId(goldListBean.getId());
                                    foldandGoodBean.setImgurl(goldListBean.getImgurl());
                                    foldandGoodBean.setNorms_did(goldListBean.getNorms_did());
                                    foldandGoodBean.setNorms_title(goldListBean.getNorms_title());
                                    foldandGoodBean.setPrice(goldListBean.getPrice());
                                    foldandGoodBean.setShop_id(goldListBean.getShop_id());
                                    foldandGoodBean.setShop_status(goldListBean.getShop_status());
                                    foldandGoodBean.setTitle(goldListBean.getTitle());
                                    foldandGoodBean.setType(goldListBean.getType());
                                    foldandGoodBean.setUid(goldListBean.getUid());
                                    foldandGoodBeanArrayList.add(foldandGoodBean);
                                }
                                goldParent.setFoldandGoodBean(foldandGoodBeanArrayList);
                                goldParent.setaBoolean(false);
                                // Group type 2 marks gold; isonshopping compares its type argument
                                // against this group value.
                                goldParent.setType(2);
                                goldParent.setNaem("金币商城");
                                parentArrayList.add(goldParent);
                            }
                            //好物圈的数据
                            if (good_list != null && good_list.size() > 0) {
                                oder_null.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                                Parent goodParent = new Parent();
                                for (int i = 0; i < good_list.size(); i++) {
                                    ShoppingCar.DataBean.GoodListBean goodListBean = good_list.get(i);
                                    FoldandGoodBean foldandGoodBean = new FoldandGoodBean();
                                    foldandGoodBean.setaBoolean(false);
                                    foldandGoodBean.setAddtime(goodListBean.getAddtime());
                                    foldandGoodBean.setAmount(goodListBean.getAmount());
                                    foldandGoodBean.setId(goodListBean.getId());
                                    foldandGoodBean.setImgurl(goodListBean.getImgurl());
                                    foldandGoodBean.setNorms_did(goodListBean.getNorms_did());
                                    foldandGoodBean.setNorms_title(goodListBean.getNorms_title());
                                    foldandGoodBean.setPrice(goodListBean.getPrice());
                                    foldandGoodBean.setShop_id(goodListBean.getShop_id());
                                    foldandGoodBean.setShop_status(goodListBean.getShop_status());
                                    foldandGoodBean.setTitle(goodListBean.getTitle());
                                    foldandGoodBean.setType(goodListBean.getType());
                                    foldandGoodBean.setUid(goodListBean.getUid());
                                    foldandGoodBeanArrayList2.add(foldandGoodBean);
                                }
                                goodParent.setFoldandGoodBean(foldandGoodBeanArrayList2);
                                goodParent.setaBoolean(false);
                                // Group type 1 marks the good-circle group. In the totals an item
                                // of type 1 is summed as 好物券 and every other item type as gold
                                // coins.
                                goodParent.setType(1);
                                goodParent.setNaem("好物圈");
                                parentArrayList.add(goodParent);
                            }
                            if (parentArrayList.isEmpty()) {
                                oder_null.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }
                            // A new adapter is created on every load and given this activity as
                            // context and again as the last two arguments, which the activity
                            // implements as IShoppingCard and IsonShoping.
                            shoppingCardAdpter = new ShoppingCardAdpter(ShoppingCardActivity.this, R.layout.shoppingcsrd_item, parentArrayList, ShoppingCardActivity.this, ShoppingCardActivity.this);
                            listview.setAdapter(shoppingCardAdpter);
                            // All items were just created unselected, so the select-all state and
                            // icon are reset to match.
                            iv_zong_boolean = false;
                            iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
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

    private void initOnClick() {
        tv_rt.setOnClickListener(this);
        iv_zong.setOnClickListener(this);
        tv_Submission_orders.setOnClickListener(this);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Looks up the views the other methods use, makes the back layout finish the activity and sets
     * the title and edit labels to their idle text.
     */
    private void initView() {
        //标题
        TextView title = findViewById(R.id.tv_title);
        title.setText("购物车");
        //返回键
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCardActivity.this.finish();
            }
        });

        //右上角编辑器
        tv_rt = findViewById(R.id.tv_rt1);
        tv_rt.setText("编辑");
        //逛逛
        tv_Strollaround = findViewById(R.id.tv_Strollaround);
        tv_Strollaround.setOnClickListener(this);

        //购物记录列表
        listview = findViewById(R.id.listview);
        //全选按钮
        iv_zong = findViewById(R.id.iv_zong);
        //提交订单
        tv_Submission_orders = findViewById(R.id.tv_Submission_orders);
        //总金额显示
        tv_price_zong = findViewById(R.id.tv_price_zong);
        //空购物车显示
        oder_null = findViewById(R.id.oder_null);
        iv_zong.setOnClickListener(this);
    }

    /**
     * Handles the edit toggle, select-all and submit buttons; any other registered view falls
     * through the switch with no effect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Toggling edit mode only relabels the two buttons and keeps the current selection;
            // editBoolean later decides whether the bottom button deletes or settles.
            case R.id.tv_rt1:
                //编辑状态
                if (editBoolean) {

                    //非编辑状态
                    editBoolean = false;
                    tv_rt.setText("编辑");
                    tv_Submission_orders.setText("结算");

                } else {
                    //编辑状态
                    editBoolean = true;
                    tv_rt.setText("完成");
                    tv_Submission_orders.setText("删除");

                }
                break;

            case R.id.iv_zong:

                //初始化价格
                hapwuquan = (double) 0;
                // Both totals are zeroed before the flags flip, so the summing loop below starts
                // from nothing rather than adding onto an earlier total.
                jinbi = (double) 0;

                //总控件勾选状态
                if (iv_zong_boolean) {

                    //取消选中
                    iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
                    iv_zong_boolean = false;
                    // With an empty cart the icon and flag still toggle, but no item changes and
                    // the adapter is not touched.
                    if (parentArrayList != null && parentArrayList.size() > 0) {
                        for (int i = 0; i < parentArrayList.size(); i++) {
                            Parent parent = parentArrayList.get(i);
                            parent.setaBoolean(false);
                            ArrayList<FoldandGoodBean> foldandGoodBeanArrayList = parent.getFoldandGoodBean();
                            if (foldandGoodBeanArrayList != null && foldandGoodBeanArrayList.size() > 0) {
                                for (int j = 0; j < foldandGoodBeanArrayList.size(); j++) {
                                    FoldandGoodBean foldandGoodBean = foldandGoodBeanArrayList.get(j);
                                    foldandGoodBean.setaBoolean(false);
                                }
                            }
                        }
                        shoppingCardAdpter.notifyDataSetChanged();
                    }
                } else {
                    //选中
                    iv_zong.setBackgroundResource(R.mipmap.yes_xuanzhong);
                    iv_zong_boolean = true;
                    //刷新当前条目和Parent对应条目的ture和false
                    if (parentArrayList != null && parentArrayList.size() > 0) {
                        for (int i = 0; i < parentArrayList.size(); i++) {
                            Parent parent = parentArrayList.get(i);
                            parent.setaBoolean(true);
                            ArrayList<FoldandGoodBean> foldandGoodBeanArrayList = parent.getFoldandGoodBean();
                            if (foldandGoodBeanArrayList != null && foldandGoodBeanArrayList.size() > 0) {
                                for (int j = 0; j < foldandGoodBeanArrayList.size(); j++) {
                                    FoldandGoodBean foldandGoodBean = foldandGoodBeanArrayList.get(j);
                                    foldandGoodBean.setaBoolean(true);
                                }
                            }
                        }
                        shoppingCardAdpter.notifyDataSetChanged();
                    }
                }

                // Recomputes both totals from the flags just set. Each selected item adds price
                // times amount to hapwuquan when its type is 1 and to jinbi otherwise, with
                // BigDecimal doing the multiply and add before converting back to double; price
                // 12.5 with amount 2 adds 25.0. If converting a price throws
                // NumberFormatException, that item is skipped and the rest still count.
                for (int i = 0; i < parentArrayList.size(); i++) {
                    for (int j = 0; j < parentArrayList.get(i).getFoldandGoodBean().size(); j++) {
                        FoldandGoodBean foldandGoodBean = parentArrayList.get(i).getFoldandGoodBean().get(j);
                        if (foldandGoodBean.getaBoolean()) { //当前条目是选中状态
                            try {
                                if (foldandGoodBean.getType() == 1) { //好物券
                                    hapwuquan = BigDecimal.valueOf(hapwuquan).add(BigDecimal.valueOf(Double.valueOf(foldandGoodBean.getPrice())).multiply(BigDecimal.valueOf(foldandGoodBean.getAmount()))).doubleValue();
                                } else { //金币
                                    jinbi = BigDecimal.valueOf(jinbi).add(BigDecimal.valueOf(Double.valueOf(foldandGoodBean.getPrice())).multiply(BigDecimal.valueOf(foldandGoodBean.getAmount()))).doubleValue();
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Doubles are joined into the text by concatenation, so 25 shows as ￥25.0 and both
                // kinds together as ￥25.0+30.0金币; only the case where neither total is positive
                // uses the fixed ￥0.00 text.
                if (hapwuquan > 0 && jinbi > 0) {
                    //两者都有
                    tv_price_zong.setText("￥" + hapwuquan + "+" + jinbi + "金币");
                } else if (hapwuquan > 0 && jinbi == 0) {
                    //只有好物券
                    tv_price_zong.setText("￥" + hapwuquan );
                } else if (hapwuquan == 0 && jinbi > 0) {
                    //只有金币
                    tv_price_zong.setText(jinbi + "金币");
                } else {
                    //都是空
                    tv_price_zong.setText("￥0.00");
                }
                break;

            case R.id.tv_Submission_orders:

                // Collects the id of every selected item in group and list order, each followed by
                // a comma; ids 3 and 7 give "3,7,".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < parentArrayList.size(); i++) {
                    ArrayList<FoldandGoodBean> goodBeans = parentArrayList.get(i).getFoldandGoodBean();
                    for (int j = 0; j < goodBeans.size(); j++) {
                        FoldandGoodBean foldandGoodBean = goodBeans.get(j);
                        if (foldandGoodBean.getaBoolean()) { //当前选中的条目
                            stringBuilder.append(foldandGoodBean.getId() + ",");
                        }
                    }
                }

                // ids stays null when nothing is selected. Both the delete and the settle branch
                // check for that before sending.
                String ids = null;
                Logger.i(stringBuilder.toString());
                if (stringBuilder.length() > 0) {
                    String s = stringBuilder.toString();
                    // Drops the trailing comma, turning "3,7," into "3,7" for the request
                    // parameter.
                    ids = s.substring(0, s.length() - 1);
                }

                //编辑状态
                if (editBoolean) {
                    //删除购物车
                    if (ids != null) {
                        // In edit mode the ids go to cart/del, whose success reloads the cart;
                        // outside edit mode they go to order confirmation instead.
                        CART_DEL(ids);
                    } else {
                        toastStr("请选择商品");
                    }

                }else {

                    //结算
                    if (ids != null) {

                        //下单
                        ORDER_CART_ORDER_CONFIRM(ids);

                    } else {
                        toastStr("请选择商品");
                    }
                }
                break;


        }
    }

    /**
     * Callback from IShoppingCard. Value 1 means item flags changed in place, so the list is
     * redrawn and the totals are zeroed and rebuilt by totalprice; value 2 asks for a full reload
     * from the server. Any other value is ignored.
     */
    @Override
    public void sate(int seat) {
        if (seat == 1) { //更新适配器
            shoppingCardAdpter.notifyDataSetChanged();
            // totalprice adds onto the current fields, so they must be zero first or the previous
            // total would be counted twice.
            hapwuquan = (double) 0;
            jinbi = (double) 0;
            Logger.i(parentArrayList.toString());
            totalprice();

        } else if (seat == 2) { //重新更新数据

            cart_index();
        }
    }

    /**
     * Syncs the group flag of the group at position with its items when type equals that group's
     * type. Scanning items in order, the first unselected one clears the group flag and returns at
     * once; if every item is selected the flag ends true. The adapter is notified after each item
     * checked before that return, so when the first item is unselected this call triggers no
     * redraw. With a different type no flag changes but the adapter is notified once per item; an
     * empty group does nothing.
     */
    @Override
    public void isonshopping(int position, Boolean b, int type) {

        // position must be a valid index into parentArrayList, which holds at most two groups,
        // gold first when present.
        Parent parent = parentArrayList.get(position);

        for (int i = 0; i < parent.getFoldandGoodBean().size(); i++) {

            if (type == parent.getType()) {

                FoldandGoodBean foldandGoodBean = parent.getFoldandGoodBean().get(i);
                if (!foldandGoodBean.getaBoolean()) {
                    parent.setaBoolean(false);
                    return;
                } else {
                    parent.setaBoolean(true);
                }
            }
            shoppingCardAdpter.notifyDataSetChanged();
        }
    }

    /**
     * Adds every selected item onto hapwuquan and jinbi, so callers zero them first, and also sets
     * the select-all state. b starts at 100 and becomes 200 once any item is unselected, so the
     * icon shows checked only when every item is selected; with no items at all b stays 100 and
     * the icon shows checked.
     */
    private void totalprice() {

        int b = 100;
        for (int i = 0; i < parentArrayList.size(); i++) {
            for (int j = 0; j < parentArrayList.get(i).getFoldandGoodBean().size(); j++) {
                FoldandGoodBean foldandGoodBean = parentArrayList.get(i).getFoldandGoodBean().get(j);
                // Same summing rule as the select-all path: type 1 adds to hapwuquan, any other
                // type to jinbi, and a NumberFormatException skips only that item.
                if (foldandGoodBean.getaBoolean()) {  //条目是选中状态
                    try {
                        if (foldandGoodBean.getType() == 1) { //好物券
                            hapwuquan = BigDecimal.valueOf(hapwuquan).add(BigDecimal.valueOf(Double.valueOf(foldandGoodBean.getPrice())).multiply(BigDecimal.valueOf(foldandGoodBean.getAmount()))).doubleValue();
                        } else { //金币
                            jinbi = BigDecimal.valueOf(jinbi).add(BigDecimal.valueOf(Double.valueOf(foldandGoodBean.getPrice())).multiply(BigDecimal.valueOf(foldandGoodBean.getAmount()))).doubleValue();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    b = 200;//200表示是非选中状态
                }
            }
        }

        if (b == 200) {
            iv_zong_boolean = false;
            iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
        } else {
            iv_zong_boolean = true;
            iv_zong.setBackgroundResource(R.mipmap.yes_xuanzhong);
        }

        // Same four display cases as the select-all path; for example only 30 in gold with nothing
        // else gives 30.0金币.
        if (hapwuquan > 0 && jinbi > 0) {
            //两者都有
            tv_price_zong.setText("￥" + hapwuquan + "+" + jinbi + "金币");
        } else if (hapwuquan > 0 && jinbi == 0) {
            //只有好物券
            tv_price_zong.setText("￥" + hapwuquan);
        } else if (hapwuquan == 0 && jinbi > 0) {
            //只有金币
            tv_price_zong.setText(jinbi + "金币");
        } else {
            //都是空
            tv_price_zong.setText("￥0.00");
        }
    }

    /**
     * 删除购物车
     */
    private void CART_DEL(String ids) {

        // Sends the token and the comma-joined ids to cart/del. The reply goes through
        // Decode.decode before parsing. Only error_cord 200 reloads the cart and toasts the server
        // msg; any other code, a parse exception or a missing error_cord, whose null unboxing
        // throws into the empty catch, leaves the screen unchanged with no message.
        RestClient.builder()
                .url("cart/del")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", ids)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        try {
                            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                //重新加载数据
                                cart_index();
                                // The toast appears straight away, while the reload started above
                                // finishes later through its own callback.
                                Toast.makeText(ShoppingCardActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {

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
     * Asks order/cart_order_confirm to price the selected ids, sending an empty address_id. On
     * error_cord 200 it builds a CartOrderConfirmDean from response as received, starts
     * ConfirmOrderActivity with the ids and IMMEDIATE_PAYMENT_INPUT set to 999, and posts the
     * bean. Any other code toasts the server msg, while failures, errors and exceptions show
     * nothing.
     */
    private void ORDER_CART_ORDER_CONFIRM(String ids) {

        RestClient.builder()
                .url("order/cart_order_confirm")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", ids)
                .params("address_id", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {


                        try {
                            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {

                                CartOrderConfirmDean cartOrderConfirmDean = JSON.parseObject(response, CartOrderConfirmDean.class);
                                Logger.i(cartOrderConfirmDean.toString());
                                Intent intent = new Intent(ShoppingCardActivity.this, ConfirmOrderActivity.class);
                                intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 999);
                                intent.putExtra("id", ids);
                                startActivity(intent);
                                // A sticky post keeps the latest bean held by EventBus, so a
                                // subscriber that registers after this call still receives it even
                                // though the activity was started first.
                                EventBus.getDefault().postSticky(cartOrderConfirmDean);

                            } else {

                                toastStr(msg);
                            }

                        } catch (Exception e) {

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

}
