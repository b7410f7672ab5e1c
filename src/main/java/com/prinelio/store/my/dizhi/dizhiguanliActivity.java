/*
 * Shows the user's shipping addresses and reloads them from the server on every onResume. Each
 * reload replaces the adapter with a new one built on the parsed list, or shows the empty
 * placeholder. As IAddress, the activity receives rushdate from the adapter after a delete or a
 * default change succeeds. A row click reads the "type" extra: types 1, 2 and 3 ask for
 * confirmation and post an EventBusHomeOneBean carrying the id and a tag, any other type posts the
 * address bean itself, and then the activity finishes.
 */
package com.prinelio.store.my.dizhi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.EventBusHomeOneBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.PuTongTigDialog;

import org.greenrobot.eventbus.EventBus;

public class dizhiguanliActivity extends BaseActivity implements IAddress {

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_add_readdress)
    TextView tvAddReaddress;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Recreated on each successful fetch rather than updated in place.
     */
    private  addressManageAdpter addressAdpter;
    /**
     * Last parsed response. The item click indexes into it, so it must hold the same list the
     * current adapter displays.
     */
    private AddressBean addressBean;
    private LinearLayout listview_ll;
    @BindView(R.id.rr_null)
    RelativeLayout rrNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dizhiguanli);
        // Looked up by hand rather than bound; the success callback toggles it against rrNull.
        listview_ll=findViewById(R.id.listview_ll);
        // Registered with ExitApplication here and removed in onDestroy.
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Read once. An absent extra yields 0, which takes the final else branch and posts the
        // bean directly.
        int type = getIntent().getIntExtra("type", 0);
        TextView title = ((TitleLayout) findViewById(R.id.title_rl)).findViewById(R.id.tv_title);
        title.setText("收货地址");

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the list from the latest response, the same list given to the
                // adapter.
                AddressBean.DataBean.ListBean bean = addressBean.getData().getList().get(position);
                if (type == 1) {
                    PuTongTigDialog dialog = new PuTongTigDialog(dizhiguanliActivity.this);
                    dialog.show();
                    dialog.getTitText().setText("是否切换该地址为新地址？");
                    dialog.getSure().setOnClickListener(v -> {
                        // Type 1 tags the event "123". For example, an address with id 42 posts
                        // EventBusHomeOneBean("42", "123").
                        EventBus.getDefault().post(new EventBusHomeOneBean(String.valueOf(bean.getId()), "123"));
                        dialog.dismiss();
                        finish();
                    });
                } else if (type == 2) {
                    PuTongTigDialog dialog = new PuTongTigDialog(dizhiguanliActivity.this);
                    dialog.show();
                    dialog.getTitText().setText("是否切换该地址为新地址？");
                    dialog.getSure().setOnClickListener(v -> {
                        // Type 2 differs only in its tag, "456".
                        EventBus.getDefault().post(new EventBusHomeOneBean(String.valueOf(bean.getId()), "456"));
                        dialog.dismiss();
                        finish();
                    });
                } else if (type == 3) {
                    PuTongTigDialog dialog = new PuTongTigDialog(dizhiguanliActivity.this);
                    dialog.show();
                    dialog.getTitText().setText("是否切换该地址为新地址？");
                    dialog.getSure().setOnClickListener(v -> {
                        // Type 3 uses the tag "789".
                        EventBus.getDefault().post(new EventBusHomeOneBean(String.valueOf(bean.getId()), "789"));
                        dialog.dismiss();
                        finish();
                    });
                } else {
                    // Posts the ListBean itself, so the subscriber gets every field and not just
                    // the id.
                    EventBus.getDefault().post(bean);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.tv_add_address, R.id.tv_add_readdress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons open an empty add screen with no extras, unlike the adapter's edit
            // path, which passes ID and the other fields.
            case R.id.tv_add_address:
            case R.id.tv_add_readdress:
                startActivity(new Intent(this, AdddizhiActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show after onCreate and again after returning from AdddizhiActivity,
        // so added or edited addresses appear without an explicit callback.
        user_address();

    }
//    收货地址列表
    private void user_address(){
        RestClient.builder()
                .url("user/address")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("page",1)

                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {


                            // Parsed straight into AddressBean without Decode.decode.
                            addressBean = JSON.parseObject(response,AddressBean.class);
                            // A null getData() falls through to the empty placeholder below.
                            if (addressBean!=null&&addressBean.getData()!=null&&addressBean.getData().getList()!=null&&addressBean.getData().getList().size()>0){
                                listview_ll.setVisibility(View.VISIBLE);
                                rrNull.setVisibility(View.GONE);
                                // Passing this activity as IAddress lets the adapter trigger
                                // user_address again through rushdate.
                                addressAdpter=new  addressManageAdpter(dizhiguanliActivity.this,R.layout.myaddresmanage_item,addressBean.getData().getList(),dizhiguanliActivity.this);
                                listview.setAdapter(addressAdpter);
                                addressAdpter.notifyDataSetChanged();


                            }else{
                                listview_ll.setVisibility(View.GONE);
                                rrNull.setVisibility(View.VISIBLE);
                            }


                        }catch (Exception e){
                        }
                        // A parse exception is swallowed before any visibility change, so the
                        // previous list or placeholder stays on screen.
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

    @Override
    public void rushdate(int id) {
        // Reloads page 1 whatever argument is given.
        user_address();
    }
}
