/*
 * Searches goods by keyword as the user types and lists the results; a row opens its detail
 * screen, and a row's child view opens a bottom dialog listing its norms. Each non-empty text
 * change posts a shop/good_shop_search request whose handlers replace the adapter's data, and
 * clearing the text empties the list. The dialog shares the EvaluateAdapterThree made in onCreate
 * and the row's norms list. Those norms' is_choosed flags are cleared before the dialog opens and
 * then set one at a time by tag taps. The activity also receives the dialog's quantity callback
 * through IShoping_MessageThree.
 */
package com.prinelio.store.goodthinggroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.biaoqian.FlowTagView;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity implements IShoping_MessageThree {
    private EditText edittext_search;
    private RecyclerView recycler;
    private GoodsSearchAdpter goodsSearchAdpter;
    /**
     * Nothing in this class adds to this list, so showing it on empty text clears the results.
     */
    private ArrayList<GoodsSearchBean.DataBean.ListBean> goodsSearchBeanArrayList = new ArrayList<>();
    /**
     * Starting list handed to GoodsSearchAdpter; later results arrive through setNewData.
     */
    private List<GoodsSearchBean.DataBean.ListBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        // Created before any dialog can open, so initNull passes the same instance to every dialog
        // it builds.
        adapter = new EvaluateAdapterThree(this);
        edittext_search = findViewById(R.id.edittext_search);
        recycler = findViewById(R.id.recycler);
        goodsSearchAdpter = new GoodsSearchAdpter(mDataList, this);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(goodsSearchAdpter);
        View title = findViewById(R.id.title);
        View rlBack = title.findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edittext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sends no request and just swaps in the empty list.
                if (TextUtils.isEmpty(s.toString())) {//说明是空的
                    goodsSearchAdpter.setNewData(goodsSearchBeanArrayList);
                } else {
                    // Every other edit sends its own request, so typing a five-letter word posts
                    // five searches, each replacing the list when it returns.
                    GOOD_SHOP_SEARCH(s.toString());
                }
            }
        });
        setAdapterItemOnClick();

    }

    private void GOOD_SHOP_SEARCH(String s) {
        RestClient.builder()
                .url("shop/good_shop_search")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("keyword", s)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====这里---" + response);
                        GoodsSearchBean goodsSearchBean = JSON.parseObject(response, GoodsSearchBean.class);
                        // A null or empty result list clears the previous results.
                        if (null != goodsSearchBean.getData().getList() && goodsSearchBean.getData().getList().size() > 0) {
                            goodsSearchAdpter.setNewData(goodsSearchBean.getData().getList());
                        } else {
                            goodsSearchAdpter.setNewData(new ArrayList<GoodsSearchBean.DataBean.ListBean>());
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    // Error and failure both clear the list and show the same retry toast, so old
                    // results do not stay beside a failed search.
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====进这里");
                        goodsSearchAdpter.setNewData(new ArrayList<GoodsSearchBean.DataBean.ListBean>());
                        toastStr("搜索失败，请稍后重试");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Logger.d("====可能是这里");
                        goodsSearchAdpter.setNewData(new ArrayList<GoodsSearchBean.DataBean.ListBean>());
                        toastStr("搜索失败，请稍后重试");
                    }
                })
                .build()
                .post();

    }

    //item列表的点击
    private void setAdapterItemOnClick() {
        // Child clicks come from textView4, the view GoodsSearchAdpter registers for them, and
        // open the norm dialog for that row.
        goodsSearchAdpter.setOnItemChildClickListener((adapter, view, position) -> initNull(position));
        goodsSearchAdpter.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen opens only when MyUtills.isFastClick() returns true; the row id
            // goes along as a string extra named ID.
            if (MyUtills.isFastClick()) {
                GoodsSearchBean.DataBean.ListBean listBean = goodsSearchAdpter.getData().get(position);
                Intent intent = new Intent(this, Golds2Activity.class);
                intent.putExtra("ID", listBean.getId() + "");
                startActivity(intent);
            }
        });
    }

    private EvaluateAdapterThree adapter;

    private void initNull(int position) {

        // Only the data list is null-checked; position is taken to be a valid index.
        List<GoodsSearchBean.DataBean.ListBean> data = goodsSearchAdpter.getData();
        if (null != data) {
            GoodsSearchBean.DataBean.ListBean listBean = data.get(position);
            if (null != listBean) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                };
                // Clearing every flag first means each dialog opens with no norm chosen, even if
                // an earlier dialog left one set.
                List<GoodsSearchBean.DataBean.ListBean.NormsBean> norms = listBean.getNorms();
                if (null != norms && norms.size() > 0) {
                    for (int i = 0; i < norms.size(); i++) {
                        norms.get(i).setIs_choosed(false);
                    }
                }


                // The dialog gets the row, its price as text, a starting number of 1, the image,
                // the title, a confirm button whose listener does nothing, and this activity as
                // the quantity callback.
                Shouhoupay_InfoDialogThree dialog = new Shouhoupay_InfoDialogThree.Builder(this, adapter)

                        .setlist(listBean)

                        .setMessage(listBean.getPrice() + "")

                        .setNumber(1)

                        .setIcon(listBean.getImgurl())

                        .setTitle(listBean.getTitle())

                        .setButton("确定", listener)
                        .settagShopingMessage(this)
                        .settagItemClickListener(norms, new FlowTagView.TagItemClickListener() {
                            @Override
                            public void itemClick(int item) {
                                // Keeps exactly one norm chosen: tapping index 2 of four leaves
                                // the flags false, false, true, false.
                                for (int i = 0; i < norms.size(); i++) {
                                    if (i == item) {
                                        norms.get(i).setIs_choosed(true);
                                    } else {
                                        norms.get(i).setIs_choosed(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .create();
                // The window sits at the bottom with no decor padding and full width, so it spans
                // the screen like a sheet.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);  //消除边距
                WindowManager.LayoutParams lp = window.getAttributes();    //获取对话框当前的参数值
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度填满屏幕
                lp.height = 1240;    //高度固定为1240像素
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                dialog.show();
            }


        }


    }

    @Override
    public void getCallBack(int shop_id, int position, int user, int number) {
        // A user value of 0 only shows a toast asking for a quantity; other values are ignored
        // here.
        if (user == 0) {
            toastStr("请选择商品数量");
            return;
        }
    }
}
