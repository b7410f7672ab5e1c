/*
 * Shows the shopping cart as grouped, selectable lists, with a two-column grid of recommended
 * goods below. Each resume posts a cart request, and the response is rebuilt into up to four
 * Parent groups in parentArrayList: exclusive, share-earn, 9.9 and expired. The list adapter, the
 * selection callbacks, the totals and the checkout all read and change the selection flags in that
 * list. Selection changes come from three adapter callbacks created in the constructor and from
 * the select-all image. Both paths recompute a cash total for items of type 1 and a coin total for
 * all other items. The bottom button either deletes the selected ids or asks for an order
 * confirmation, depending on edit mode, and a successful delete reloads the cart.
 */
package com.prinelio.store.gouwu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.Basefragment;
import com.prinelio.store.R;
import com.prinelio.store.adapter.HWTJAdapterf;
import com.prinelio.store.adapter.ShiXiaoAdapter;
import com.prinelio.store.bean.HWTJBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.CartOrderConfirmDean;
import com.prinelio.store.goldshopping.ConfirmOrderActivity;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goodthinggroup.FoldandGoodBean;
import com.prinelio.store.goodthinggroup.Parent;
import com.prinelio.store.goodthinggroup.ShoppingCar;
import com.prinelio.store.goodthinggroup.ShoppingCardTwoAdpter;
import com.prinelio.store.home.GouWuCheInter;
import com.prinelio.store.home.GouWuCheThreeInter;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.NewUserFreeShopDialog;
import com.prinelio.store.util.Arith;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.view.MyListView;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GouWuFragment extends Basefragment implements View.OnClickListener {
    private RelativeLayout title_ll, tuijian_title;
    private TextView tv_rt, tv_Strollaround, tv_Submission_orders, tv_price_zong;
    private MyListView listview;
    private ImageView iv_zong;
    /**
     * Select-all state mirrored by the iv_zong image: true shows detai_selection and false shows
     * no_xuanzhong. It is set false after each cart load, flipped by the iv_zong click, and
     * recomputed by totalprice from the flag of every item.
     */
    private Boolean iv_zong_boolean = false;
    private LinearLayout mei_you;
    private RecyclerView my_rv;
    private NestedScrollView oder_null;
    private HWTJAdapterf mAdapter;
    /**
     * Integer list read from the "list" argument in onCreateView and handed unchanged to every
     * ShoppingCardTwoAdpter built in cart_index. It stays null when the fragment has no arguments.
     */
    private ArrayList<Integer> list;
    /**
     * Recreated on every cart load that returns data, so it is null until the first one. Code that
     * notifies it first checks that parentArrayList is non-empty, and the list is only filled in
     * the same callback that then builds this adapter.
     */
    private ShoppingCardTwoAdpter shoppingCardAdpter;
    private GouWuCheInter gouWuCheInter;
    private RelativeLayout dibu;
    /**
     * cart_index clears and refills these lists on every load and gives each one to its group
     * Parent by reference. The items here are therefore the same objects whose selection flags the
     * adapter, the totals and the checkout read.
     */
    private ArrayList<FoldandGoodBean> loseGoods = new ArrayList<>();
    private ArrayList<FoldandGoodBean> partnerGoods = new ArrayList<>();//专享的数据
    private ArrayList<FoldandGoodBean> shareGoods = new ArrayList<>();//分享赚的数据
    private ArrayList<FoldandGoodBean> nineGoods = new ArrayList<>();//9.9的数据
    private ShiXiaoAdapter shiXiaoAdapter;

    /**
     * Groups shown by the list, in the order exclusive (type 1), share-earn (2), 9.9 (3) and
     * expired (4). A group is present only when its source list from the server is non-empty.
     */
    private ArrayList<Parent> parentArrayList = new ArrayList<>();
    private GouWuCheThreeInter gouWuCheThreeInter;
    /**
     * Edit mode: when true, the bottom button deletes the selected items instead of confirming an
     * order.
     */
    private Boolean editBoolean = false;
    private ShoppingCardTwoAdpter.OnIShoppingCard onIShoppingCard;
    /**
     * Running cash total of selected items whose own type is 1. totalprice and the select-all
     * handler add onto it, so it must be zeroed before each recompute.
     */
    private Double hapwuquan = 0.00;
    /**
     * Running coin total of selected items of any other type; it follows the same zeroing rule as
     * hapwuquan.
     */
    private Double jinbi = 0.00;
    private ShoppingCardTwoAdpter.OnIsonShoping isonShoping;
    private ShoppingCardTwoAdpter.OnDeteleItem onDeteleItem;

    /**
     * Host callback told, with true, when the browse button is tapped.
     */
    public void setGouWuCheInter(GouWuCheInter gouWuCheInter) {
        this.gouWuCheInter = gouWuCheInter;
    }

    /**
     * Second host callback, notified the same way as gouWuCheInter; either, both or neither may be
     * set.
     */
    public void setGouWuCheThreeInter(GouWuCheThreeInter gouWuCheThreeInter) {
        this.gouWuCheThreeInter = gouWuCheThreeInter;
    }

    /**
     * Builds the three adapter callbacks once, and cart_index passes these same instances to every
     * new ShoppingCardTwoAdpter.
     */
    public GouWuFragment() {
        onIShoppingCard = new ShoppingCardTwoAdpter.OnIShoppingCard() {
            @Override
            public void Onsate(int postion) {
                // Code 1 means a selection changed: redraw the rows, zero both totals because
                // totalprice adds onto them, then recompute. Code 2 reloads the cart from the
                // server, and any other code is ignored.
                if (postion == 1) {
                    shoppingCardAdpter.notifyDataSetChanged();
                    hapwuquan = 0.00;
                    jinbi = 0.00;
                    totalprice();
                } else if (postion == 2) {
                    cart_index();
                }

            }
        };

        // Receives a group position and a type, and sets that group's own checkbox to match its
        // items.
        isonShoping = new ShoppingCardTwoAdpter.OnIsonShoping() {
            @Override
            public void Onisonshopping(int postion, Boolean aBoolean, int type) {
                Parent parent = parentArrayList.get(postion);
                // The group flag ends true only if every item is selected. The first unselected
                // item sets it false and returns at once, before the notify below. Example: items
                // that are selected, unselected and selected give false at the second item. When
                // type differs from the group's type, nothing changes and the rows are only
                // redrawn once per item.
                for (int fold = 0; fold < parent.getFoldandGoodBean().size(); fold++) {
                    if (type == parent.getType()) {
                        if (!parent.getFoldandGoodBean().get(fold).getaBoolean()) {
                            parent.setaBoolean(false);
                            return;
                        } else {
                            parent.setaBoolean(true);
                        }
                    }
                    shoppingCardAdpter.notifyDataSetChanged();
                }
            }
        };
        // Reloads the cart when the adapter reports a delete with true; false is ignored.
        onDeteleItem = new ShoppingCardTwoAdpter.OnDeteleItem() {
            @Override
            public void OnDeteleItem(boolean aBoolean) {
                if (aBoolean) {
                    cart_index();
                }
            }
        };


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_gou_wu, container, false);
        initView(inflate);
        // list is taken from the arguments here, before onResume first runs cart_index, which
        // hands it to the cart adapter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            list = bundle.getIntegerArrayList("list");
            Logger.d("====传过来的List2---" + list.size());
        }
        // White status bar with dark icons, fitted to the system windows. onHiddenChanged
        // re-applies it and onDestroyView releases it.
        ImmersionBar.with(this).reset().
                fitsSystemWindows(true).
                statusBarDarkFont(true).
                statusBarColor(R.color.white)
                .init();
        setAdapter();
        initOnClick();
        return inflate;
    }

    /**
     * The recommendation grid has two columns and is filled later by getHaoWuTuiJian.
     */
    private void setAdapter() {
        mAdapter = new HWTJAdapterf(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        my_rv.setLayoutManager(manager);
        my_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap that MyUtills.isFastClick flags is dropped. Otherwise Golds2Activity opens
            // with TYPE 1 and the tapped item's ID.
            if (!MyUtills.isFastClick()) {
                Intent intent = new Intent(getActivity(), Golds2Activity.class);
                intent.putExtra("TYPE", 1);
                intent.putExtra("ID", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    //===============================================================================================================获取ShoppingCar
    private void cart_index() {
        // Fetches the cart with the saved token and rebuilds the grouped list. It runs on every
        // resume, after a confirmed delete, and on adapter codes that ask for a reload, and each
        // run discards all current selections. Errors and failures leave the screen unchanged.
        RestClient.builder()
                .url("cart/index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // The total label resets first because the rebuilt groups all start
                        // unselected.
                        tv_price_zong.setText("共计：￥0.00");
                        ShoppingCar shoppingCar = JSON.parseObject(response, ShoppingCar.class);
                        Logger.d("====购物车列表----" + response);
                        ShoppingCar.DataBean data = shoppingCar.getData();
                        // Recommendations reload on every cart response, whatever the cart holds.
                        getHaoWuTuiJian();
                        // The empty view is chosen from the gold, good, expired and 9.9 lists
                        // only. When data is null, neither branch changes any view.
                        if (data != null && data.getGold_list().size() == 0 && data.getGood_list().size() == 0
                                && data.getLose_list().size() == 0 && data.getNine_shop_list().size() == 0) {
                            mei_you.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                            dibu.setVisibility(View.GONE);
                            tv_rt.setVisibility(View.GONE);
                        } else {
                            if (data != null) {
                                // Clearing before the refill keeps the shared item lists and the
                                // group list free of duplicates across reloads.
                                loseGoods.clear();
                                partnerGoods.clear();
                                shareGoods.clear();
                                nineGoods.clear();
                                parentArrayList.clear();
                                List<ShoppingCar.DataBean.LoseListBean> loseList = shoppingCar.getData().getLose_list();
                                List<ShoppingCar.DataBean.PartnerShopListBean> partnerShopList = shoppingCar.getData().getPartner_shop_list();
                                List<ShoppingCar.DataBean.ShareShopListBean> shareShopList = shoppingCar.getData().getShare_shop_list();
                                List<ShoppingCar.DataBean.NineShopListBean> nineShopList = data.getNine_shop_list();
                                // Each non-empty source list shows the cart views and adds one
                                // group. The four blocks differ only in their source,
                                // is_partner_shop tag, group type and title.
                                if (partnerShopList != null && partnerShopList.size() > 0) {
                                    mei_you.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                    dibu.setVisibility(View.VISIBLE);
                                    tv_rt.setVisibility(View.VISIBLE);
                                    Parent partnerParent = new Parent();
                                    for (int i = 0; i < partnerShopList.size(); i++) {
                                        ShoppingCar.DataBean.PartnerShopListBean cartLine = partnerShopList.get(i);
                                        FoldandGoodBean foldandGoodBean = new FoldandGoodBean();
                                        // Items always arrive unselected, because the server data
                                        // carries no selection.
                                        foldandGoodBean.setaBoolean(false);
                                        foldandGoodBean.setAddtime(cartLine.getAddtime());
                                        foldandGoodBean.setAmount(cartLine.getAmount());
                                        foldandGoodBean.setId(cartLine.getId());
                                        foldandGoodBean.setImgurl(cartLine.getImgurl());
                                        foldandGoodBean.setNorms_did(cartLine.getNorms_did());
                                        foldandGoodBean.setNorms_title(cartLine.getNorms_title());
                                        foldandGoodBean.setPrice(cartLine.getPrice());
                                        foldandGoodBean.setShop_id(cartLine.getShop_id());
                                        foldandGoodBean.setShop_status(cartLine.getShop_status());
                                        foldandGoodBean.setTitle(cartLine.getTitle());
                                        foldandGoodBean.setType(cartLine.getType());
                                        foldandGoodBean.setUid(cartLine.getUid());
                                        // Tags each item with its group: 1 for exclusive, 2 for
                                        // share-earn and 3 for 9.9. Expired items get no tag.
                                        foldandGoodBean.setIs_partner_shop(1);
                                        partnerGoods.add(foldandGoodBean);
                                    }
                                    partnerParent.setFoldandGoodBean(partnerGoods);
                                    partnerParent.setaBoolean(false);
                                    partnerParent.setType(1);
                                    partnerParent.setNaem("专享");
                                    parentArrayList.add(partnerParent);
                                }
                                if (shareShopList != null && shareShopList.size() > 0) {
                                    mei_you.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                    dibu.setVisibility(View.VISIBLE);
                                    tv_rt.setVisibility(View.VISIBLE);
                                    Parent shareParent = new Parent();
                                    for (int i = 0; i < shareShopList.size(); i++) {
                                        ShoppingCar.DataBean.ShareShopListBean cartLine = shareShopList.get(i);
                                        FoldandGoodBean foldandGoodBean = new FoldandGoodBean();
                                        foldandGoodBean.setaBoolean(false);
                                        foldandGoodBean.setAddtime(cartLine.getAddtime());
                                        foldandGoodBean.setAmount(cartLine.getAmount());
                                        foldandGoodBean.setId(cartLine.getId());
                                        foldandGoodBean.setImgurl(cartLine.getImgurl());
                                        foldandGoodBean.setNorms_did(cartLine.getNorms_did());
                                        foldandGoodBean.setNorms_title(cartLine.getNorms_title());
                                        foldandGoodBean.setPrice(cartLine.getPrice());
                                        foldandGoodBean.setShop_id(cartLine.getShop_id());
                                        foldandGoodBean.setShop_status(cartLine.getShop_status());
                                        foldandGoodBean.setTitle(cartLine.getTitle());
                                        foldandGoodBean.setType(cartLine.getType());
                                        foldandGoodBean.setUid(cartLine.getUid());
                                        foldandGoodBean.setIs_partner_shop(2);
                                        shareGoods.add(foldandGoodBean);
                                    }
                                    shareParent.setFoldandGoodBean(shareGoods);
                                    shareParent.setaBoolean(false);
                                    shareParent.setType(2);
                                    shareParent.setNaem("分享赚");
                                    parentArrayList.add(shareParent);
                                }
                                if (nineShopList != null && nineShopList.size() > 0) {
                                    mei_you.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                    dibu.setVisibility(View.VISIBLE);
                                    tv_rt.setVisibility(View.VISIBLE);
                                    Parent nineParent = new Parent();
                                    for (int i = 0; i < nineShopList.size(); i++) {
                                        ShoppingCar.DataBean.NineShopListBean cartLine = nineShopList.get(i);
                                        FoldandGoodBean foldandGoodBean = new FoldandGoodBean();
                                        foldandGoodBean.setaBoolean(false);
                                        foldandGoodBean.setAddtime(cartLine.getAddtime());
                                        foldandGoodBean.setAmount(cartLine.getAmount());
                                        foldandGoodBean.setId(cartLine.getId());
                                        foldandGoodBean.setImgurl(cartLine.getImgurl());
                                        foldandGoodBean.setNorms_did(cartLine.getNorms_did());
                                        foldandGoodBean.setNorms_title(cartLine.getNorms_title());
                                        foldandGoodBean.setPrice(cartLine.getPrice());
                                        foldandGoodBean.setShop_id(cartLine.getShop_id());
                                        foldandGoodBean.setShop_status(cartLine.getShop_status());
                                        foldandGoodBean.setTitle(cartLine.getTitle());
                                        foldandGoodBean.setType(cartLine.getType());
                                        foldandGoodBean.setUid(cartLine.getUid());
                                        foldandGoodBean.setIs_partner_shop(3);
                                        nineGoods.add(foldandGoodBean);
                                    }
                                    nineParent.setFoldandGoodBean(nineGoods);
                                    nineParent.setaBoolean(false);
                                    nineParent.setType(3);
                                    nineParent.setNaem("9.9专卖");
                                    parentArrayList.add(nineParent);
                                }
                                // Expired items form the last group, type 4, which select-all
                                // skips.
                                if (loseList != null && loseList.size() > 0) {
                                    mei_you.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                    dibu.setVisibility(View.VISIBLE);
                                    tv_rt.setVisibility(View.VISIBLE);
                                    Parent loseParent = new Parent();
                                    for (int i = 0; i < loseList.size(); i++) {
                                        ShoppingCar.DataBean.LoseListBean cartLine = loseList.get(i);
                                        FoldandGoodBean foldandGoodBean = new FoldandGoodBean();
                                        foldandGoodBean.setaBoolean(false);
                                        foldandGoodBean.setAddtime(cartLine.getAddtime());
                                        foldandGoodBean.setAmount(cartLine.getAmount());
                                        foldandGoodBean.setId(cartLine.getId());
                                        foldandGoodBean.setImgurl(cartLine.getImgurl());
                                        foldandGoodBean.setNorms_did(cartLine.getNorms_did());
                                        foldandGoodBean.setNorms_title(cartLine.getNorms_title());
                                        foldandGoodBean.setPrice(cartLine.getPrice());
                                        foldandGoodBean.setShop_id(cartLine.getShop_id());
                                        foldandGoodBean.setShop_status(cartLine.getShop_status());
                                        foldandGoodBean.setTitle(cartLine.getTitle());
                                        foldandGoodBean.setType(cartLine.getType());
                                        foldandGoodBean.setUid(cartLine.getUid());
                                        loseGoods.add(foldandGoodBean);
                                    }
                                    loseParent.setFoldandGoodBean(loseGoods);
                                    loseParent.setaBoolean(false);
                                    loseParent.setType(4);
                                    loseParent.setNaem("失效宝贝");
                                    parentArrayList.add(loseParent);
                                }
                                // A new adapter is built over parentArrayList with the shared
                                // callbacks and the argument list. Select-all is then reset to off
                                // to match the unselected items.
                                shoppingCardAdpter = new ShoppingCardTwoAdpter(getActivity(),
                                        R.layout.shoppingcsrd_item, parentArrayList,
                                        onIShoppingCard, isonShoping, onDeteleItem, list);
                                listview.setAdapter(shoppingCardAdpter);
                                iv_zong_boolean = false;
                                iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
                            }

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
     * Wires the edit label, the select-all image and the bottom button to onClick. The browse
     * button is wired in initView.
     */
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
     * Looks up the views and sets the fixed titles; the right title starts with the non-edit
     * label.
     */
    private void initView(View inflate) {
        title_ll = inflate.findViewById(R.id.title_ll);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText("购物车");
        tv_rt = inflate.findViewById(R.id.tv_rt1);
        tv_rt.setText("编辑");
        tv_Strollaround = inflate.findViewById(R.id.tv_Strollaround);
        tv_Strollaround.setOnClickListener(this);
        listview = inflate.findViewById(R.id.listview);
        iv_zong = inflate.findViewById(R.id.iv_zong);
        tv_Submission_orders = inflate.findViewById(R.id.tv_Submission_orders);
        tv_price_zong = inflate.findViewById(R.id.tv_price_zong);
        oder_null = inflate.findViewById(R.id.ll_null);
        dibu = inflate.findViewById(R.id.dibu);
        my_rv = inflate.findViewById(R.id.my_rv);
        iv_zong.setOnClickListener(this);
        mei_you = inflate.findViewById(R.id.mei_you);
        tuijian_title = inflate.findViewById(R.id.tuijian_title);

    }

    /**
     * Reloads the cart on every resume. A dialog is shown when API.IS_XIAN_YIN is set, and the
     * flag is cleared so that later resumes skip it. getHongBao runs on every resume while
     * API.HAN_ZHUAN is "1".
     */
    @Override
    public void onResume() {
        super.onResume();
        cart_index();
        if (API.IS_XIAN_YIN) {
            new NewUserFreeShopDialog(getActivity(), API.TAN_TITLE, API.IMAGE_URL,
                    API.PRICE, API.SHOPID, 0).show();
            API.IS_XIAN_YIN = false;
        }
        if ("1".equals(API.HAN_ZHUAN)) {
            getHongBao(getActivity(), API.HAN_ID, API.HAN_MONEY, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles edit mode and swaps both labels together: edit mode shows done and delete,
            // normal mode shows edit and checkout.
            case R.id.tv_rt1:
                if (editBoolean) {
                    editBoolean = false;
                    tv_rt.setText("编辑");
                    tv_Submission_orders.setText("结算");
                } else {
                    editBoolean = true;
                    tv_rt.setText("完成");
                    tv_Submission_orders.setText("删除");
                }
                break;
            case R.id.tv_Submission_orders:
                //提交订单
                StringBuilder builder = new StringBuilder();
                String str = null;
                // Joins the ids of every selected item across all groups with commas. For selected
                // ids 12 and 30, the builder holds "12,30," and the trailing comma is cut, giving
                // "12,30". With nothing selected, str stays null and a toast asks the user to pick
                // goods.
                for (int i = 0; i < parentArrayList.size(); i++) {
                    ArrayList<FoldandGoodBean> foldandGoodBeans = parentArrayList.get(i).getFoldandGoodBean();
                    for (int y = 0; y < foldandGoodBeans.size(); y++) {
                        FoldandGoodBean foldandGoodBean = foldandGoodBeans.get(y);
                        if (foldandGoodBean.getaBoolean()) {
                            builder.append(foldandGoodBean.getId() + ",");
                        }
                    }
                }
                if (builder.length() > 0) {
                    str = builder.toString();
                    str = str.substring(0, str.length() - 1);
                }
                // At least one item must be selected. In edit mode the selected ids go to
                // deletion, otherwise an order is confirmed.
                if (editBoolean) {
                    if (str != null) {
                        CART_DEL(str);
                    } else {
                        toastStr("请选择商品");
                    }
                } else {
                    if (str != null) {
                        ORDER_CART_ORDER_CONFIRM(str);
                    } else {
                        toastStr("请选择商品");
                    }
                }
                break;
            // Browse button: notifies whichever host callbacks are set.
            case R.id.tv_Strollaround:
                if (gouWuCheInter != null) {
                    gouWuCheInter.setGouWuChe(true);
                }
                if (gouWuCheThreeInter != null) {
                    gouWuCheThreeInter.setGouWuCheThreeInter(true);
                }

                break;
            case R.id.iv_zong:
                // Both totals are zeroed because the loop below adds onto them.
                hapwuquan = 0.00;
                jinbi = 0.00;
                // Turning select-all off clears every group flag and every item flag. Turning it
                // on sets every group flag, but sets item flags only outside type-4 groups, so
                // select-all never marks expired items.
                if (iv_zong_boolean == true) {
                    iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
                    iv_zong_boolean = false;
                    if (parentArrayList != null && parentArrayList.size() > 0) {
                        for (int i = 0; i < parentArrayList.size(); i++) {
                            Parent parent = parentArrayList.get(i);
                            parent.setaBoolean(false);
                            ArrayList<FoldandGoodBean> foldandGoodBeans = parent.getFoldandGoodBean();
                            if (foldandGoodBeans != null && foldandGoodBeans.size() > 0) {
                                for (int y = 0; y < foldandGoodBeans.size(); y++) {
                                    foldandGoodBeans.get(y).setaBoolean(false);

                                }

                            }
                        }
                        shoppingCardAdpter.notifyDataSetChanged();
                    }

                } else {
                    iv_zong.setBackgroundResource(R.mipmap.detai_selection);
                    iv_zong_boolean = true;
                    if (parentArrayList != null && parentArrayList.size() > 0) {
                        for (int i = 0; i < parentArrayList.size(); i++) {
                            Parent parent = parentArrayList.get(i);
                            parent.setaBoolean(true);
                            // expired items (type 4) are never selected
                            if (parent.getType() != 4) {
                                ArrayList<FoldandGoodBean> foldandGoodBeans = parent.getFoldandGoodBean();
                                if (foldandGoodBeans != null && foldandGoodBeans.size() > 0) {
                                    for (int y = 0; y < foldandGoodBeans.size(); y++) {
                                        foldandGoodBeans.get(y).setaBoolean(true);

                                    }

                                }
                            }
                        }
                        shoppingCardAdpter.notifyDataSetChanged();
                    }

                }
                // Sums the same way as totalprice, but without its select-all update: type-1 items
                // add price × amount to the cash total, and all other items add to the coin total.
                // Example: price 12.5 with amount 3 adds 37.5, and the running sum goes through
                // Arith.round with 2.
                for (int x = 0; x < parentArrayList.size(); x++) {
                    for (int y = 0; y < parentArrayList.get(x).getFoldandGoodBean().size(); y++) {
                        FoldandGoodBean foldandGoodBean = parentArrayList.get(x).getFoldandGoodBean().get(y);
                        if (foldandGoodBean.getaBoolean()) {
                            try {
                                if (foldandGoodBean.getType() == 1) {
                                    double price = new BigDecimal(foldandGoodBean.getPrice()).multiply(new BigDecimal(String.valueOf(foldandGoodBean.getAmount()))).doubleValue();
                                    hapwuquan = Arith.round(new BigDecimal(price).add(new BigDecimal(hapwuquan)).doubleValue(), 2);
                                } else {
                                    jinbi = Arith.round(BigDecimal.valueOf(new BigDecimal(foldandGoodBean.getPrice()).multiply(new BigDecimal(String.valueOf(foldandGoodBean.getAmount()))).doubleValue()).add(BigDecimal.valueOf(jinbi)).doubleValue(), 2);
                                }
                            } catch (NumberFormatException e) {
                                // A price that BigDecimal cannot parse throws
                                // NumberFormatException; that item is left out and summing
                                // continues.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The label format depends on which totals are positive: cash plus coins, cash
                // only, coins only, or ￥0.00 when both are zero.
                if (hapwuquan > 0 && jinbi > 0) {
                    tv_price_zong.setText("共计：￥" + hapwuquan + "+" + jinbi + "金币");
                } else if (hapwuquan > 0 && jinbi == 0) {
                    tv_price_zong.setText("共计：￥" + hapwuquan);
                } else if (hapwuquan == 0 && jinbi > 0) {
                    tv_price_zong.setText("共计：" + jinbi + "金币");
                } else {
                    tv_price_zong.setText("共计：￥0.00");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Recomputes the totals from the item flags and sets the select-all state. It adds onto
     * hapwuquan and jinbi, so callers zero them first, as Onsate does.
     */
    private void totalprice() {
        // becomes 200 as soon as one item is not selected
        int allSelectedFlag = 100;
        for (int x = 0; x < parentArrayList.size(); x++) {
            for (int y = 0; y < parentArrayList.get(x).getFoldandGoodBean().size(); y++) {
                FoldandGoodBean foldandGoodBean = parentArrayList.get(x).getFoldandGoodBean().get(y);
                if (foldandGoodBean.getaBoolean()) {
                    try {
                        if (foldandGoodBean.getType() == 1) {
                            double price = new BigDecimal(foldandGoodBean.getPrice()).multiply(new BigDecimal(String.valueOf(foldandGoodBean.getAmount()))).doubleValue();
                            hapwuquan = Arith.round(new BigDecimal(price).add(new BigDecimal(hapwuquan)).doubleValue(), 2);

                        } else {
                            // The coin sum is rounded to two places, half-up, before it goes
                            // through Arith.round.
                            jinbi = Arith.round(BigDecimal.valueOf(new BigDecimal(foldandGoodBean.getPrice()).multiply(new BigDecimal(String.valueOf(foldandGoodBean.getAmount()))).doubleValue()).add(BigDecimal.valueOf(jinbi)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), 2);
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    allSelectedFlag = 200;
                }
            }
        }
        // allSelectedFlag only ever holds 100 or 200, so this acts as an "all selected" flag.
        if (allSelectedFlag == 200) {
            // Any unselected item, including one in the expired group, turns select-all off. An
            // empty cart leaves the flag at 100, so select-all shows as on.
            iv_zong_boolean = false;
            iv_zong.setBackgroundResource(R.mipmap.no_xuanzhong);
        } else {
            iv_zong_boolean = true;
            iv_zong.setBackgroundResource(R.mipmap.detai_selection);
        }
        // Uses the same four-way label choice as the select-all handler.
        if (hapwuquan > 0 && jinbi > 0) {
            tv_price_zong.setText("共计：￥" + hapwuquan + "+" + jinbi + "金币");
        } else if (hapwuquan > 0 && jinbi == 0) {
            tv_price_zong.setText("共计：￥" + hapwuquan);
        } else if (hapwuquan == 0 && jinbi > 0) {
            tv_price_zong.setText("共计：" + jinbi + "金币");
        } else {
            tv_price_zong.setText("共计：￥0.00");
        }
    }

    /**
     * Re-applies the status bar style each time the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).init();
        }
    }

    /**
     * Releases the ImmersionBar bound to this fragment together with its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.destroy(this);
    }

    ///=======================================================================================删除
    private void CART_DEL(String id) {
        // Deletes the comma-joined ids. On code 200 it reloads the cart and toasts the server
        // message; any other code shows nothing.
        RestClient.builder()
                .url("cart/del")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The response goes through Decode.decode before it is parsed. A
                            // missing error_cord unboxes to a NullPointerException, which the
                            // catch below swallows along with parse errors.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                cart_index();
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    ///=======================================================================================订单确认页面
    private void ORDER_CART_ORDER_CONFIRM(String id) {
        // Asks the server to confirm an order for the selected ids, sending an empty address_id.
        // On code 200 it opens ConfirmOrderActivity; otherwise it toasts the server message.
        RestClient.builder()
                .url("order/cart_order_confirm")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", id)
                .params("address_id", "")
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                CartOrderConfirmDean dean = JSON.parseObject(response, CartOrderConfirmDean.class);
                                Logger.i(dean.toString());
                                // The activity receives 999 under IMMEDIATE_PAYMENT_INPUT and the
                                // same id string. The bean is posted sticky right after, so a
                                // subscriber that registers once the activity starts still
                                // receives it.
                                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                                intent.putExtra("IMMEDIATE_PAYMENT_INPUT", 999);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                EventBus.getDefault().postSticky(dean);
                            } else {
                                toastStr(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    ///=======================================================================================好物推荐
    private void getHaoWuTuiJian() {
        // Loads the first page of recommendations into the grid and replaces its data. If the
        // response fails to parse, the error is logged and the grid keeps its old items.
        RestClient.builder()
                .url(API.SHOP_GOOD_SHOP_TUI_LIST)
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page", 1)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====购物车页面好物推荐---" + response);
                        try {
                            HWTJBean hwtjBean = JSON.parseObject(response, HWTJBean.class);
                            mAdapter.setNewData(hwtjBean.getData().getShop());
                        } catch (Exception e) {
                            Logger.d("====我的推荐好物抛出异常---" + e.getMessage());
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
}
