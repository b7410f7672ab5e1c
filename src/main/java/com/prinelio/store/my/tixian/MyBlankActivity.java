/*
 * Lists the user's bank cards and lets the user mark cards and delete them. Unless the page was
 * opened with type 1, tapping a card hands it to a subscriber as a sticky EventBus event and
 * closes the page. onResume empties the list and reloads it from the server, which also picks up a
 * card added on the add-card screen. Edit mode is kept twice, in editMode here and in the static
 * API.BACK_STYPE that the adapter reads, while each card's mark lives on its own bean. Deleting
 * sends the marked ids, and on success the page leaves edit mode and reloads.
 */
package com.prinelio.store.my.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的银行卡
 */
public class MyBlankActivity extends BaseActivity {
    /**
     * The same list object is handed to the adapter and changed in place, with
     * notifyDataSetChanged called after the changes.
     */
    private List<MyBlankBean.DataBean.ListBean> list = new ArrayList<>();
    private MyBlankAdpter myBlankAdpter;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout add_ll, shan_ll;
    private TextView tv_rt;
    /**
     * editMode tracks edit mode locally. MyBlankAdpter reads API.BACK_STYPE instead, so every mode
     * change below sets both together.
     */
    private Boolean editMode = false;
    /**
     * Reused for every delete tap and emptied first, so ids from an earlier tap are not sent
     * again.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Read from the intent extra type, which is 0 when absent; a value of 1 keeps row taps from
     * returning a card and closing the page.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_blank);
        ExitApplication.getInstance().addActivity_Tixian(this);
        ExitApplication.getInstance().addActivity(this);
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);

        mType = getIntent().getIntExtra("type", 0);

        textView.setText("我的银行卡");

        tv_rt = titleLayout.findViewById(R.id.tv_rt);
        tv_rt.setText("删除");
        // add_ll and shan_ll are assigned further down in onCreate; this listener only runs on a
        // tap, after both are set.
        tv_rt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode clears every card's mark so the next entry starts unmarked;
                // entering edit mode leaves the marks as they are.
                if (editMode) {
                    API.BACK_STYPE = 0;
                    editMode = false;
                    tv_rt.setText("编辑");
                    add_ll.setVisibility(View.VISIBLE);
                    shan_ll.setVisibility(View.GONE);

                    if (list != null && list.size() > 0) {
                        for (int s = 0; s < list.size(); s++) {
                            list.get(s).setmBoolean(false);
                        }
                    }
                    if (myBlankAdpter != null) {
                        myBlankAdpter.notifyDataSetChanged();
                    }
                } else {
                    tv_rt.setText("完成");
                    editMode = true;
                    API.BACK_STYPE = 1;
                    shan_ll.setVisibility(View.VISIBLE);
                    add_ll.setVisibility(View.GONE);
                    if (myBlankAdpter != null) {
                        myBlankAdpter.notifyDataSetChanged();
                    }
                }
            }
        });


        recyclerView = findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        myBlankAdpter = new MyBlankAdpter(MyBlankActivity.this, R.layout.myblank_item, list, new MyBlankAdpter.OnItemClickListener() {
            @Override
            public void onClick(MyBlankBean.DataBean.ListBean listBean) {
                // Type 1 ignores row taps. Any other type posts the card as a sticky event, so a
                // subscriber registered later still gets it, and then closes the page.
                if (mType != 1) {
                    EventBus.getDefault().postSticky(listBean);
                    finish();
                }
            }

            @Override
            public void onshanchu(int s, Boolean b) {

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == s) {
                            list.get(i).setmBoolean(b);
                            tv_rt.setText("完成");
                            editMode = true;
                            API.BACK_STYPE = 1;
                        }

                    }

                }


                if (myBlankAdpter != null) {
                    myBlankAdpter.notifyDataSetChanged();
                }
            }
        });


        recyclerView.setAdapter(myBlankAdpter);


        add_ll = findViewById(R.id.add_ll);
        shan_ll = findViewById(R.id.shan_ll);


        add_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBlankActivity.this, AddBlackActivity.class);
                startActivity(intent);
            }
        });


        shan_ll.setOnClickListener(view -> {
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(0, stringBuffer.length());
            }
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getmBoolean()) {
                        // Each marked id gets a trailing comma, so ids 3 and 7 give 3,7, with a
                        // comma at the end. With no marks, the request still goes out with an
                        // empty ids value.
                        stringBuffer.append(list.get(i).getId() + ",");
                    }
                }
            }
            user_delete_bank_card(stringBuffer.toString());
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before reloading because user_my_bank appends to it; without this,
        // each return to the page would duplicate every card.
        list.clear();
        myBlankAdpter.notifyDataSetChanged();
        user_my_bank();
    }

    private void user_my_bank() {
        RestClient.builder()
                .url("user/my_bank")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        // The raw response is parsed here without Decode.decode, unlike the delete
                        // call. A parse error or a null data object ends the handler with no
                        // message, leaving the list as filled so far.
                        try {
                            MyBlankBean myBlankBean = JSON.parseObject(response, MyBlankBean.class);
                            MyBlankBean.DataBean data = myBlankBean.getData();
                            // Cards are appended to whatever the list already holds, which is why
                            // both callers empty it first.
                            if (data.getList() != null && data.getList().size() > 0) {
                                for (int i = 0; i < data.getList().size(); i++) {
                                    list.add(data.getList().get(i));
                                }
                            }
                            myBlankAdpter.notifyDataSetChanged();
                            // Posts the first card as a sticky event, or an empty card bean when
                            // there are none, so a subscriber receives a value after each
                            // successful parse.
                            if (list != null && list.size() > 0) {
                                EventBus.getDefault().postSticky(list.get(0));
                            } else {
                                MyBlankBean.DataBean.ListBean listBean = new MyBlankBean.DataBean.ListBean();
                                EventBus.getDefault().postSticky(listBean);
                            }
                        } catch (Exception e) {
                        }
                        return response;
                    }
                }).error(new IError() {
            // Server errors and network failures are ignored here, so the page just stays as it
            // was.
            @Override
            public void onError(int code, String msg) {

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag, which outlives this activity, so the next bind starts out
        // of edit mode.
        API.BACK_STYPE = 0;
        ExitApplication.getInstance().removeActivity_tixian(this);
        ExitApplication.getInstance().removeActivity(this);
    }

    private void user_delete_bank_card(String ids) {
        RestClient.builder()
                .url(API.USER_DELETE_BANK_CARD)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("ids", ids)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        try {
                            // The delete response is decoded before parsing, and the server
                            // message is shown whatever the code is.
                            String message = Decode.decode(response);

                            JSONObject jsonObject = JSON.parseObject(message);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(MyBlankActivity.this, msg, Toast.LENGTH_LONG).show();
                            // error_cord is an Integer. If the key is absent it is null, unboxing
                            // it throws, and the catch shows a failure toast. Only a code of 200
                            // counts as success.
                            if (error_cord == 200) {
                                // The list is emptied here because the reload appends; the reload
                                // then repaints the list.
                                list.clear();
                                API.BACK_STYPE = 0;
                                editMode = false;
                                tv_rt.setText("编辑");
                                add_ll.setVisibility(View.VISIBLE);
                                shan_ll.setVisibility(View.GONE);
                                user_my_bank();

                            }
                        } catch (Exception e) {
                            Toast.makeText(MyBlankActivity.this, "删除失败", Toast.LENGTH_LONG).show();
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Server-side errors show the server's message, while network failures show
                // nothing.
                toastStr(msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {

            }
        }).build().post();
    }

}
