/*
 * Shows a form for adding or editing a delivery address: receiver name, phone, a province, city
 * and area triple, a detail line and a default switch. onCreate queues a message that starts one
 * worker thread. That thread reads address.json from assets, builds three nested lists and posts
 * them back to the main thread for the three-level picker. The form is filled from intent extras
 * when an ID is passed, from the picker, or from free text parsed by ShiBieUtils, and each of
 * these sets the static opt1t, opt2t and opt3t together. Submitting checks the text fields and
 * posts everything to user/add_address, closing the screen when the decoded reply has error_cord
 * 200.
 */
package com.prinelio.store.my.dizhi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.SmartObj;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.MyUtills;
import com.prinelio.store.util.ShiBieUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * toastStr is not defined here, so it comes from BaseActivity or above; every validation and
 * server message on this screen goes through it.
 */
public class AdddizhiActivity extends BaseActivity {
    /**
     * These fields stay package-private so AdddizhiActivity_ViewBinding can assign them when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * A TextView, not an EditText: its text is only set by code (extras, picker, recognition), and
     * submit refuses an empty value.
     */
    @BindView(R.id.et_adderss)
    TextView etAdderss;
    @BindView(R.id.rr_back)
    RelativeLayout rrBack;
    @BindView(R.id.et_detialaddress)
    EditText etDetialaddress;
    @BindView(R.id.tv_add_readdress)
    TextView tvAddReaddress;
    @BindView(R.id.switch_s)
    Switch switchS;
    /**
     * Free text that the shi_bie click hands to ShiBieUtils.smartAddressParse.
     */
    @BindView(R.id.znsb)
    EditText znsb;
    @BindView(R.id.zhan_tie)
    TextView zhanTie;
    @BindView(R.id.shi_bie)
    TextView shiBie;

    /**
     * Names from the last picker selection; they are copied into opt1t to opt3t at once.
     */
    private String opt1tx;
    private String opt2tx;
    private String opt3tx;
    /**
     * Set to true on MSG_LOAD_SUCCESS; being static, it keeps that value for later instances of
     * this screen.
     */
    private static boolean isLoaded = false;
    /**
     * The region parts sent as province, city and area on submit. Being static, they keep values
     * from an earlier instance until one of the fill paths overwrites all three.
     */
    private static String opt1t;
    private static String opt2t;
    private static String opt3t;

    /**
     * Created at most once per instance; the null check in MSG_LOAD_DATA stops a second parse if
     * the message is sent again.
     */
    private Thread thread;        //sub线程
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * parseData sends this when the asset text cannot be parsed.
     */
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Built with the no-argument constructor on the main thread, so it uses the main looper:
     * handleMessage and posted runnables run on the UI thread, which is how the worker's results
     * reach the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                // Message 4 carries a SmartObj in msg.obj and fills the form from it; the region
                // parts are taken from PROVINCE, CITY and AREA, not from the object.
                case 4:
                    SmartObj obj = (SmartObj) msg.obj;
                    etName.setText(obj.getName());
                    etPhone.setText(obj.getPhone());
                    etAdderss.setText(obj.getProvince() + obj.getCity() + obj.getArea());
                    etDetialaddress.setText(obj.getAddr());
                    opt1t = PROVINCE;
                    opt2t = CITY;
                    opt3t = AREA;
                    break;
            }
        }
    };
    /*上个页面传入的地址数据*/
    private String ID;
    private String NAME;
    private String PHONE;
    private String PROVINCE;
    private String CITY;
    private String ADDRESS;
    private String AREA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message is only handled after onCreate returns, so the worker thread starts once the
        // layout and bindings exist.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        setContentView(R.layout.activity_adddizhi);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        try {
            Intent intent = getIntent();
            ID = intent.getStringExtra("ID");
            NAME = intent.getStringExtra("NAME");
            PHONE = intent.getStringExtra("PHONE");
            PROVINCE = intent.getStringExtra("PROVINCE");
            CITY = intent.getStringExtra("CITY");
            ADDRESS = intent.getStringExtra("ADDRESS");
            AREA = intent.getStringExtra("AREA");
        } catch (NullPointerException e) {
        }
        // Only a passed ID prefills the form; without one the fields stay empty.
        if (ID != null) {
            etName.setText(NAME);
            etPhone.setText(PHONE);
            etAdderss.setText(PROVINCE + CITY + AREA);
            etDetialaddress.setText(ADDRESS);

            opt1t = PROVINCE;
            opt2t = CITY;
            opt3t = AREA;
        }


        View view = findViewById(R.id.title_rl);
        TitleLayout title_rl = (TitleLayout) view;
        TextView tv_title = title_rl.findViewById(R.id.tv_title);
        tv_title.setText("添加地址");
        // Sets isCheck to 1 when on and 2 when off; it is sent as the default parameter.
        switchS.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheck = 1;
            } else {
                isCheck = 2;
            }
        });
        MyUtills.setEditTextInhibitInputSpeChat(etName);
        MyUtills.setEditTextInhibitInputSpeChatTwo(etDetialaddress);
    }

    /**
     * Runs on the worker thread. It builds lists that line up by index: cityItems[i] holds the
     * city names of province i, and areaItems[i][c] holds the area names of city c. For example, a
     * first province with two cities of 3 and 4 areas gives cityItems[0] two names and
     * areaItems[0] two lists of sizes 3 and 4.
     */
    private void initJsonData() {//解析数据
        // A missing asset gives an empty string; parseData then fails, sends MSG_LOAD_FAILED and
        // returns an empty list, so the picker lists stay empty.
        String JsonData = new GetJsonDataUtil().getJson(this, "address.json");//获取assets目录下的json文件数据

        ArrayList<JsonTwoBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getSub().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getSub().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getSub().get(c).getSub());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityItems.add(CityList);

            /**
             * 添加地区数据
             */
            areaItems.add(Province_AreaList);
        }
        // The lists are swapped on the main thread, where showPickerView reads them. Until this
        // runnable runs, the picker is built from empty lists.
        mHandler.post(() -> {
            options1Items = jsonBean;
            options2Items = cityItems;
            options3Items = areaItems;
        });
        // Queued on the same handler after the runnable, so isLoaded turns true only once the
        // lists are in place.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array element by element. On any exception, including a non-object element
     * for which optJSONObject gives null, it returns the beans parsed so far and sends
     * MSG_LOAD_FAILED.
     */
    public ArrayList<JsonTwoBean> parseData(String result) {//Gson 解析
        ArrayList<JsonTwoBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonTwoBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonTwoBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and posted runnables so none touch this activity after destroy;
        // the worker thread itself keeps running to its end.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Shared by index, as built in initJsonData: options2Items.get(i) and options3Items.get(i)
     * belong to options1Items.get(i).
     */
    private List<JsonTwoBean> options1Items = new ArrayList<>();//添加省份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//添加城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//添加地区

    /**
     * Builds a new picker on every call from whatever lists are loaded at that moment.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                opt1t = opt1tx;
                opt2t = opt2tx;
                opt3t = opt3tx;
                // The shown address is the three names joined with no separator; submit sends
                // opt1t to opt3t, not this text.
                etAdderss.setText(opt1t + opt2t + opt3t);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @OnClick({R.id.rr_back, R.id.tv_add_readdress, R.id.zhan_tie, R.id.shi_bie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_readdress:
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String detialaddress = etDetialaddress.getText().toString();
                String address = etAdderss.getText().toString();

                // A null ID (new address) is sent as an empty string.
                String id = ID == null ? "" : ID;

                /*判断如果输入框为空*/
                if (TextUtils.isEmpty(name)) {
                    toastStr("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toastStr("请输入收货人手机号");
                    return;
                }

                /*地址的地址的输入框*/
                if (TextUtils.isEmpty(address)) {
                    toastStr("请输入收货地址");
                    return;
                }

                // Province, city and area come from the static fields, so they reflect whichever
                // fill path ran last.
                user_add_address(id, name, phone, opt1t, opt2t, opt3t, detialaddress);
                break;
            case R.id.rr_back:
                // Closes the keyboard opened by the text fields before the picker appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPickerView();
                break;
            case R.id.shi_bie:
                // Trimmed; blank input returns without touching the form.
                String s = znsb.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                final SmartObj obj = ShiBieUtils.smartAddressParse(s, this);
                etName.setText(obj.getName());
                etPhone.setText(obj.getPhone());
                etAdderss.setText(obj.getProvince() + obj.getCity() + obj.getArea());
                etDetialaddress.setText(obj.getAddr());
                // Stores the parsed region both in the instance fields and in the static opt
                // fields that submit sends.
                PROVINCE = obj.getProvince();
                CITY = obj.getCity();
                AREA = obj.getArea();
                opt1t = PROVINCE;
                opt2t = CITY;
                opt3t = AREA;
                break;
        }
    }

    /**
     * Starts at 2 whatever the switch's initial state; only a change event sets it.
     */
    private int isCheck = 2;

    //新增、编辑 收获地址
    private void user_add_address(String id, String name, String phone, String province, String city, String area, String address) {
        // Posts the form with the token and the default flag while a loading indicator is shown.
        RestClient.builder()
                .url("user/add_address")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("name", name)
                .params("phone", phone)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("address", address)
                .params("default", isCheck)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====添加地址---" + response);
                            // The response goes through Decode.decode before fastjson parses it;
                            // the msg field is toasted whatever the code is.
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(Decode.decode(response));
                            Integer errorcord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            toastStr(msg);
                            // errorcord is an Integer. If error_cord is absent, getInteger gives
                            // null, the comparison throws, the catch swallows it and the screen
                            // stays open.
                            if (errorcord == 200) {
                                /*添加地址成功*/
                                finish();
                                // finish() does not end this method, so ID is still cleared
                                // afterwards.
                                ID = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A server error shows its message; a network failure, below, leaves the
                        // form as it is without a message.
                        Logger.d("====添加地址失败---" + msg);
                        toastStr(msg);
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
