/*
 * Fills the account tab on every resume by fetching the user's profile and a feedback count, then
 * showing the avatar, name, balances, income figures, per-status order badges and the partner or
 * renewal entries. Most taps simply open another screen by view id, but two flows run through
 * shared fields. For the avatar, the picker dialog sets the static PICK_IMAGE (and muri for the
 * camera), onActivityResult reads them back, and the chosen path travels through handler to an
 * upload and then a user/headimg call that reloads the profile. For renewal, the chosen option is
 * kept in Pay_Type_Sate and sent to user/partner, whose reply picks a payment route through
 * UnifyPayPlugin or UPPayAssistEx. When PICK_IMAGE holds neither 3 nor 4, onActivityResult treats
 * the result as a pay_result reply.
 */
package com.prinelio.store.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.App;
import com.prinelio.store.Basefragment;
import com.prinelio.store.CameraUtils;
import com.prinelio.store.R;
import com.prinelio.store.comm.AbastractDragFloatRL;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.RealPathFromUriUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.questionActivity;
import com.prinelio.store.goodthinggroup.ShoppingCardActivity;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.my.hehuoren.ChengweiHehuorenActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity2;
import com.prinelio.store.my.kefu.KefuActivity;
import com.prinelio.store.my.order.MyTwoOrderActivity;
import com.prinelio.store.my.tixian.AccountbalanceActivity2;
import com.prinelio.store.my.tixian.MyBean;
import com.prinelio.store.my.tixian.MyBlankActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.taskhall.WeiXinBean;
import com.prinelio.store.util.AToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.unionpay.UPPayAssistEx;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * Implements OnClickListener so one onClick switch serves every tappable view registered in
 * initView, and UnifyPayListener so the fragment itself can be registered with UnifyPayPlugin in
 * onCreateView.
 */
public class MyFragment extends Basefragment implements View.OnClickListener, UnifyPayListener {

    /**
     * ll1 to ll5 are the five order-status entries that open the order list with types "1" to "5";
     * tv1_1 to tv5_5 are their count badges, shown only for counts above zero.
     */
    RelativeLayout ll1, ll2, ll3, ll4, ll5;
    private View inflate;
    private ImageView image;
    private TextView tv_name;
    private RelativeLayout yiJianFanKui;
    private TextView jiaoBiao;
    /**
     * These text views are filled only from a successful user_index reply, each value turned to
     * text by appending "", so they keep their layout defaults until the first load arrives.
     */
    private TextView tv_jinbi_number, tv_yue_number, tv_new_income, tv_today_income, tv_month_income;
    private View ll_is_partner;
    private AbastractDragFloatRL abastractDragFloatRL;
    private ImageView my_hhr;
    private RelativeLayout account_balance_ll;
    private LinearLayout ll_phone;
    private TextView tv1_1, tv2_2, tv3_3, tv4_4, tv5_5;
    private LinearLayout back_LL;
    private LinearLayout address_ll;
    private TextView quabu;
    /**
     * Null until the first user_index reply parses. The own-avatar branch of the help-center
     * profile provider reads this field each time it draws, so it always uses the most recently
     * loaded profile.
     */
    MyBean.DataBean.UserInfoBean user_info;
    private ImageView set_iv;
    private LinearLayout LL_xufei;
    private String phone = null;
    /**
     * Both are copied from the profile at the end of each successful user_index and read by the
     * ll_is_partner tap. Starting is_expire at -1 means that tap does nothing until a profile has
     * loaded.
     */
    private int is_gold_partner = 0;
    private int is_expire = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself; attaching here too would add it twice.
        inflate = inflater.inflate(R.layout.fragment_my, container, false);
        initView();
        // Registers this fragment for UnifyPayPlugin results before any payment can start;
        // onDestroyView clears the registration with clean().
        UnifyPayPlugin.getInstance(getActivity()).setListener(this);
        return inflate;
    }

    /**
     * Looks up every view in the inflated layout and routes all clicks except the avatar's to this
     * fragment's onClick, so a new tappable view needs both a listener here and a case there.
     */
    private void initView() {
        ll1 =inflate.findViewById(R.id.ll_1);
        ll2 = inflate.findViewById(R.id.ll_2);
        ll3 =  inflate.findViewById(R.id.ll_3);
        ll4 = inflate.findViewById(R.id. ll_4);
        ll5 =inflate.findViewById(R.id. ll_5);
        image = inflate.findViewById(R.id.image);
        tv_name = inflate.findViewById(R.id.tv_name);
        yiJianFanKui = inflate.findViewById(R.id.yijianfankui);
        jiaoBiao = inflate.findViewById(R.id.yjfk_text);
        tv_jinbi_number = inflate.findViewById(R.id.tv_jinbi_number);
        tv_yue_number = inflate.findViewById(R.id.tv_yue_number);
        tv_new_income = inflate.findViewById(R.id.tv_new_income);
        tv_today_income = inflate.findViewById(R.id.tv_today_income);
        tv_month_income = inflate.findViewById(R.id.tv_month_income);
        ll_is_partner = inflate.findViewById(R.id.ll_is_partner);
        ll_is_partner.setOnClickListener(this);
        abastractDragFloatRL = inflate.findViewById(R.id.adf);
        my_hhr = inflate.findViewById(R.id.my_hhr);
        account_balance_ll = inflate.findViewById(R.id.account_balance_ll);
        ll_phone = inflate.findViewById(R.id.ll_phone);
        tv1_1 = inflate.findViewById(R.id.tv_1_1);
        tv2_2 = inflate.findViewById(R.id.tv_2_2);
        tv3_3 = inflate.findViewById(R.id.tv_3_3);
        tv4_4 = inflate.findViewById(R.id.tv_4_4);
        tv5_5 = inflate.findViewById(R.id.tv_5_5);
        back_LL = inflate.findViewById(R.id.back_LL);
        address_ll = inflate.findViewById(R.id.address_ll);
        quabu = inflate.findViewById(R.id.quabu);
        set_iv = inflate.findViewById(R.id.set_iv);
        LL_xufei = inflate.findViewById(R.id.LL_xufei);
        LL_xufei.setOnClickListener(this);
        back_LL.setOnClickListener(this);
        account_balance_ll.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll5.setOnClickListener(this);
        my_hhr.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        abastractDragFloatRL.setOnClickListener(this);
        address_ll.setOnClickListener(this);
        set_iv.setOnClickListener(this);
        quabu.setOnClickListener(this);
        yiJianFanKui.setOnClickListener(this);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectpicture casts the host to Home2Activity, so the picker opens only under
                // that host; in any other activity the avatar tap does nothing instead of failing
                // the cast.
                if (getActivity() instanceof Home2Activity) {
                    selectpicture();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        user_index();
        getJiaoBiao();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the setListener call in onCreateView so the plugin stops holding this
        // fragment once its view is gone.
        UnifyPayPlugin.getInstance(getActivity()).clean();
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one action; ids without a case, including the avatar, which has its own
        // listener, fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_1:
                intputMyOrderActivity("1");
                break;
            case R.id.ll_2:
                intputMyOrderActivity("2");
                break;
            case R.id.ll_3:
                intputMyOrderActivity("3");
                break;
            case R.id.ll_4:
                intputMyOrderActivity("4");
                break;
            case R.id.ll_5:
                intputMyOrderActivity("5");
                break;
            case R.id.yijianfankui:
                startActivity(new Intent(getActivity(), questionActivity.class));
                break;
            case R.id.ll_is_partner:
                // is_expire drives this entry: 1 shows a renewal toast, 2 opens the gold-partner
                // screen when is_gold_partner is 1 and the other partner screen otherwise, and any
                // other value (including -1 before loading) does nothing.
                if (is_expire == 1) {
                    toastStr("合伙人身份已到期,请续费");
                } else if (is_expire == 2) {
                    if (is_gold_partner == 1) {
                        startActivity(new Intent(getActivity(), HehuoRenActivity2.class));
                    } else {
                        startActivity(new Intent(getActivity(), HehuoRenActivity.class));
                    }
                }
                break;
            case R.id.account_balance_ll:
                startActivity(new Intent(getActivity(), AccountbalanceActivity2.class));
                break;
            case R.id.ll_phone:
                user_service();
                break;
            case R.id.back_LL:
                startActivity(new Intent(getActivity(), MyBlankActivity.class));
                break;
            case R.id.my_hhr:
                startActivity(new Intent(getActivity(), ChengweiHehuorenActivity.class));
                break;
            case R.id.adf:
                startActivity(new Intent(getActivity(), ShoppingCardActivity.class));
                break;
            case R.id.address_ll:
                startActivity(new Intent(getActivity(), dizhiguanliActivity.class));
                break;
            case R.id.set_iv:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.quabu:
                intputMyOrderActivity("0");
                break;
            case R.id.LL_xufei:
                // Opens the payment option dialog; the renewal itself starts only when the
                // dialog's confirm button calls user_partner.
                initpay(getActivity());
                break;
        }
    }

    /**
     * Posts the token to user/index with a loader and maps the reply onto the whole header, badges
     * and partner entries. Any exception during parsing or binding is caught and dropped, so views
     * keep whatever they showed before, and error and failure callbacks do nothing.
     */
    private void user_index() {
        RestClient
                .builder()
                .url("user/index")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The raw response is parsed directly into MyBean, unlike the other
                            // calls here, which first pass the reply through Decode.decode.
                            MyBean myBean = JSON.parseObject(response, MyBean.class);
                            Logger.i(myBean.getData().toString());
                            user_info = myBean.getData().getUser_info();
                            RequestOptions requestOptions = RequestOptions
                                    .bitmapTransform(new CircleCrop());
                            // The server returns only a relative headimg value, so the image host
                            // prefix is added before Glide loads it with a circular crop.
                            Glide.with(getActivity()).load("http://img.store.example/" + user_info.getHeadimg()).apply(requestOptions).into(image);
                            /** --------------------------------------帮助中心---------------------------------------*/
                            setEaseUIProvider(App.getContext());
                            /** --------------------------------------帮助中心END---------------------------------------*/
                            phone = user_info.getPhone();
                            // Name, coin and money come from user_info, while the three income
                            // figures come from the data object one level up.
                            tv_name.setText(user_info.getName());
                            tv_jinbi_number.setText(user_info.getCoin() + "");
                            tv_yue_number.setText(user_info.getMoney() + "");

                            tv_new_income.setText(myBean.getData().getNew_income() + "");
                            tv_today_income.setText(myBean.getData().getToday_income() + "");
                            tv_month_income.setText(myBean.getData().getMonth_income() + "");
                            MyBean.DataBean data = myBean.getData();

                            // All five badges are hidden first so that a status whose count
                            // dropped to zero since the last load does not keep its old number.
                            tv1_1.setVisibility(View.GONE);
                            tv2_2.setVisibility(View.GONE);
                            tv3_3.setVisibility(View.GONE);
                            tv4_4.setVisibility(View.GONE);
                            tv5_5.setVisibility(View.GONE);
                            // For example, a dfk_count of 2 shows tv1_1 with "2", while a count of
                            // 0 leaves it hidden from the reset above.
                            if (data.getDfk_count() > 0) {
                                tv1_1.setVisibility(View.VISIBLE);
                                tv1_1.setText(data.getDfk_count() + "");
                            }
                            if (data.getDfh_count() > 0) {
                                tv2_2.setVisibility(View.VISIBLE);
                                tv2_2.setText(data.getDfh_count() + "");
                            }
                            if (data.getDsh_count() > 0) {
                                tv3_3.setVisibility(View.VISIBLE);
                                tv3_3.setText(data.getDsh_count() + "");
                            }
                            if (data.getDpj_count() > 0) {
                                tv4_4.setVisibility(View.VISIBLE);
                                tv4_4.setText(data.getDpj_count() + "");
                            }
                            if (data.getDtk_count() > 0) {
                                tv5_5.setVisibility(View.VISIBLE);
                                tv5_5.setText(data.getDtk_count() + "");
                            }
                            // An is_partner of 2 swaps the "become partner" entry for the my_hhr
                            // image; any other value, including 0, shows the entry and hides the
                            // image.
                            if (user_info.getIs_partner() == 2) {//成为合伙人
                                ll_is_partner.setVisibility(View.GONE);
                                my_hhr.setVisibility(View.VISIBLE);
                            } else {//不成是合伙人
                                ll_is_partner.setVisibility(View.VISIBLE);
                                my_hhr.setVisibility(View.GONE);
                            }
                            // The renewal entry LL_xufei appears only when is_expire is exactly 1,
                            // matching the tap handler that tells the user to renew in that case.
                            if (user_info.getIs_expire() == 1) {
                                LL_xufei.setVisibility(View.VISIBLE);
                            } else {
                                LL_xufei.setVisibility(View.GONE);
                            }
                            // These two are stored last, so if any earlier step throws, both keep
                            // their previous values and the partner tap still acts on the older
                            // state.
                            is_gold_partner = user_info.getIs_gold_partner();
                            is_expire = user_info.getIs_expire();

                        } catch (Exception e) {

                        }
                        // Every success callback here returns the response unchanged; the views
                        // are updated in place rather than through the return value.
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
     * Fetches the unread feedback count and toggles the small badge on the feedback entry. This
     * handler has no try block, so a reply without data makes the parse or getData call throw out
     * of the callback.
     */
    private void getJiaoBiao() {
        RestClient
                .builder()
                .url(API.USER_GET_FEEDBACK_NUM)
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        MyFragmentJiaoBiaoBean jiaoBiaoBean = JSON.parseObject(response, MyFragmentJiaoBiaoBean.class);
                        // The count is compared as the text "0": "0" hides the badge, while any
                        // other value, such as "3" or a missing count, shows it.
                        if ("0".equals(jiaoBiaoBean.getData().getCount())) {
                            jiaoBiao.setVisibility(View.GONE);
                        } else jiaoBiao.setVisibility(View.VISIBLE);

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
     * Asks user/service for the support phone number, then opens KefuActivity with it as the
     * SERVICE_PHONE extra. Nothing opens if the reply code is not 200 or parsing fails.
     */
    private void user_service() {
        RestClient
                .builder()
                .url("user/service")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String decoded = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decoded);
                            // error_cord is boxed; if the field is missing, the == 200 comparison
                            // unboxes null and throws, which the catch block swallows.
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String s = jsonObject.getString("msg");

                            if (error_cord == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String service_tel = data.getString("service_tel");
                                Intent intent = new Intent(getActivity(), KefuActivity.class);
                                intent.putExtra("SERVICE_PHONE", service_tel);
                                startActivity(intent);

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
     * Handles three results in one place, choosing among them by the static PICK_IMAGE rather than
     * by requestCode or resultCode: 3 for an album pick, 4 for a camera shot, and anything else as
     * a UnionPay pay_result reply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (PICK_IMAGE == 3) {
            Uri uri;
            try {
                if (data != null) {
                    uri = data.getData();
                    //获取到图片uri（）路径之后 需要根据当前系统判断
                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(getActivity(), uri);
                    // sendmessage previews the image at once and then queues the upload through
                    // handler.
                    sendmessage(realPathFromUri);
                } else {
                    // A null Intent in the album branch means no image came back, so the user is
                    // asked to choose again and nothing is uploaded.
                    toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("数据失败", e.getMessage());
            }
        } else if (PICK_IMAGE == 4) {
            //拍照
            try {
                // The camera branch ignores data and rebuilds the file path from muri, the Uri
                // saved when the camera was launched from the picker dialog.
                Uri camera = RealPathFromUriUtils.getCamera(getActivity(), muri);
                String realFilePath = RealPathFromUriUtils.getRealFilePath(getActivity(), camera);
                sendmessage(realFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            // A null Intent ends handling here, before its extras are read.
            if (data == null) {
                return;
            }
            String payResult = data.getExtras().getString("pay_result");/*银联支付标准版*/
            String msg = "";
            // pay_result is matched case-insensitively against success, fail and cancel; any other
            // value leaves msg empty and AToast still receives it.
            if (payResult.equalsIgnoreCase("success")) {
                msg = "云闪付支付成功";
            } else if (payResult.equalsIgnoreCase("fail")) {
                msg = "云闪付支付失败！";
            } else if (payResult.equalsIgnoreCase("cancel")) {
                msg = "用户取消了云闪付支付";
            }
            AToast.showText(getActivity(), msg);
        }
    }
    /**
     * Static, so its value is shared by every MyFragment instance and outlives a single view. 99
     * selects neither image branch in onActivityResult; the picker dialog sets 3 or 4 just before
     * launching.
     */
    private static int PICK_IMAGE = 99;//当时请求的图片选择界面的状态 相册 还是相机
    private static int TAKE_PHOTO = 100;
    /**
     * Set from cameraUtils.chooseCamera() when the camera option is tapped; the camera branch of
     * onActivityResult needs it because the camera result is read from this Uri, not from the
     * returned Intent.
     */
    private Uri muri;
    /**
     * The upload runs as a chain of messages. sendmessage posts what 1 with a local path,
     * file_upload uploads it, and on error_cord 200 it posts what 2 with the path the server
     * returned. user_headimg then sends that path to user/headimg. The no-argument Handler binds
     * to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what values 1 and 2 are acted on; any other message is ignored.
            switch (msg.what) {
                case 1:
                    String path = (String) msg.obj;
                    file_upload(path);
                    break;
                case 2:
                    String filename = (String) msg.obj;
                    user_headimg(filename);
                    break;
            }
        }
    };


    /**
     * Uploads the local image as a multipart form with the token and a "file" part, then, on
     * error_cord 200, posts what 2 with data.path so user_headimg saves that path. A null or empty
     * path skips the request entirely.
     */
    private void file_upload(String path) {
        if (path != null && path.length() > 0) {
            final File file = new File(path);
            final MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", API.TOKEN);
            // RequestBody.create with a File streams the file contents when OkHttp writes the
            // request, so the path must still exist when the upload is actually sent.
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named "file" and keeps the file's own name, for example photo.jpg, as
            // its filename.
            builder.addFormDataPart("file", file.getName(), imageBody);
            // Only the list of parts is handed to RestClient, which sends it through post1 rather
            // than the form-encoded post used by the other calls.
            List<MultipartBody.Part> parts = builder.build().parts();
            RestClient.builder()
                    .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                    .requestBody(parts)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                String decoded = Decode.decode(response);
                                JSONObject jsonObject = JSON.parseObject(decoded);
                                Integer error_cord = jsonObject.getInteger("error_cord");
                                String s = jsonObject.getString("msg");
                                if (error_cord == 200) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String path = data.getString("path");
                                    // obtainMessage takes a pooled Message already targeted at
                                    // handler, so sendMessage delivers what 2 back to
                                    // handleMessage, which calls user_headimg.
                                    Message message = handler.obtainMessage();
                                    message.what = 2;

                                    message.obj = path;
                                    handler.sendMessage(message);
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
                    .post1();
        }
    }

    /**
     * Saves the uploaded path as the new head image. On code 200 it shows the server message and
     * reloads the profile and badge so the avatar switches from the local preview to the server
     * copy.
     */
    private void user_headimg(String headimg) {
        RestClient
                .builder()
                .url("user/headimg")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("headimg", headimg)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.i(response);
                            String decoded = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decoded);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String s = jsonObject.getString("msg");

                            if (error_cord == 200) {
                                toastStr(s);
                                // Re-running user_index also replaces the help-center provider and
                                // refreshes user_info, so later help-center messages show the new
                                // avatar too.
                                user_index();
                                getJiaoBiao();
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
     * Shows a bottom sheet with album, camera and cancel choices. Each choice dismisses the sheet
     * and records in PICK_IMAGE which branch onActivityResult should take before the chooser is
     * launched.
     */
    private void selectpicture() {

        // This cast succeeds because the only caller, the avatar listener, checks first that the
        // host is a Home2Activity.
        Home2Activity activity = (Home2Activity) getActivity();
        CameraUtils cameraUtils = new CameraUtils(activity);
        new EasyDialog(getActivity(), R.layout.selectpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                LinearLayout camera_LL = holder.getView(R.id.camera_LL);
                LinearLayout xiangce_LL = holder.getView(R.id.xaingce_LL);
                TextView bigcancel = holder.getView(R.id.bigcancel);
                bigcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                //前往相册
                xiangce_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // PICK_IMAGE must be set before chooseAlbum starts the chooser, because
                        // onActivityResult reads it to decide how to interpret the result.
                        PICK_IMAGE = 3;
                        cameraUtils.chooseAlbum();
                    }
                });
                //拍照
                camera_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        PICK_IMAGE = 4;
                        // The Uri returned when the camera is launched is kept in muri, because
                        // the camera branch of onActivityResult rebuilds the file path from it.
                        Uri uri = cameraUtils.chooseCamera();
                        muri = uri;
                    }
                });
            }
        }.backgroundLight(0.25).setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(R.anim.im_style_dialog_frombottom_enter, R.anim.im_style_dialog_tobottom_exit)
                .showDialog();
    }

    /**
     * Shows the chosen local file in the avatar view right away with a circular crop, then posts
     * what 1 with the same path so handler starts file_upload.
     */
    private void sendmessage(String realPathFromUri) {
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new CircleCrop());
        Glide.with(getActivity()).load(realPathFromUri).apply(requestOptions).into(image);
        Message message = new Message();
        message.what = 1;
        message.obj = realPathFromUri;
        handler.sendMessage(message);
    }

    /**
     * Opens MyTwoOrderActivity with a "type" extra: quabu passes "0", and ll_1 to ll_5 pass "1" to
     * "5".
     */
    private void intputMyOrderActivity(String key) {
        Intent intent = new Intent(getActivity(), MyTwoOrderActivity.class);
        intent.putExtra("type", key);
        startActivity(intent);
    }

    /**
     * Posts the renewal request with the chosen pay_way and starts the matching payment from the
     * reply. On code 200, way 2 hands data.pay to alipay, way 1 goes to weixinpay, and way 6 goes
     * to yunShanFuPay. Any other way, such as 4 from the balance option, starts nothing here.
     */
    private void user_partner(final int pay_way) {
        RestClient
                .builder()
                .url("user/partner")
                .loader(getActivity(), LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("pay_way", pay_way)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            String decoded = Decode.decode(response);
                            JSONObject jsonObject = JSON.parseObject(decoded);
                            Logger.i(decoded);
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String s = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                if (pay_way == 2) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String pay = data.getString("pay");
                                    alipay(pay);
                                } else if (pay_way == 1) {
                                    // The pay_way 1 branch parses the raw response into
                                    // WeiXinBean, not the decoded text used to read error_cord
                                    // above.
                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);
                                    weixinpay(weiXinBean);
                                } else if (pay_way == 6) {
                                    yunShanFuPay("");
                                }
                            } else {
                                // A non-200 reply shows the server's msg text and starts no
                                // payment.
                                toastStr(s);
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


    //切换支付方式 状态
    private int Pay_Type_Sate = 1;

    /**
     * Shows the payment option sheet. Each option image sets its own icon to heiduihao and the
     * other three to heiquan, and stores its pay_way in Pay_Type_Sate; the confirm button then
     * calls user_partner with that value.
     */
    public int initpay(Context context) {
        // Resets the choice each time the sheet opens, so the option that stores 1 is the default
        // when the user confirms without tapping any option.
        Pay_Type_Sate = 1;
        new EasyDialog(context, R.layout.pay_pay) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                ImageView zfb_image = holder.getView(R.id.zfb_image);
                ImageView wx_image = holder.getView(R.id.wx_image);
                ImageView yu_e_image = holder.getView(R.id.yu_e_image);
                //添加云闪付
                ImageView yun_shan_fu_image = holder.getView(R.id.yun_shan_fu_image);
                // Tapping zfb_image stores 2, which user_partner routes to alipay.
                zfb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                        wx_image.setBackgroundResource(R.mipmap.heiquan);
                        yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 2;
                    }
                });
                wx_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zfb_image.setBackgroundResource(R.mipmap.heiquan);
                        wx_image.setBackgroundResource(R.mipmap.heiduihao);
                        yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                        yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                        Pay_Type_Sate = 1;
                    }
                });
                // The yu_e option stores 4; user_partner has no branch for 4, so a 200 reply for
                // it starts no payment on this screen.
                yu_e_image.setOnClickListener(v -> {
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yu_e_image.setBackgroundResource(R.mipmap.heiduihao);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiquan);
                    Pay_Type_Sate = 4;
                });
                //点击云闪付支付
                yun_shan_fu_image.setOnClickListener(v -> {
                    // The yun_shan_fu option stores 6, which user_partner routes to yunShanFuPay.
                    zfb_image.setBackgroundResource(R.mipmap.heiquan);
                    wx_image.setBackgroundResource(R.mipmap.heiquan);
                    yu_e_image.setBackgroundResource(R.mipmap.heiquan);
                    yun_shan_fu_image.setBackgroundResource(R.mipmap.heiduihao);
                    Pay_Type_Sate = 6;
                });

                TextView paynob = holder.getView(R.id.pay_no_btn);
                // Cancel only dismisses the sheet; no request is sent and Pay_Type_Sate is reset
                // the next time the sheet opens.
                paynob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                    }
                });
                TextView payok = holder.getView(R.id.pay_ok_btn);
                payok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The sheet is dismissed before the request so its loader appears over the
                        // tab, and the current Pay_Type_Sate, for example 4 after the yu_e tap, is
                        // sent as pay_way.
                        dismiss();
                        user_partner(Pay_Type_Sate);
                    }
                });

            }
        }.backgroundLight(0.77).setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(R.anim.im_style_dialog_frombottom_enter, R.anim.im_style_dialog_tobottom_exit)
                .showDialog();
        // Reads Pay_Type_Sate right after showDialog returns and gives 2 only if it already holds
        // 2, otherwise 1; onClick does not use the value.
        if (Pay_Type_Sate == 2) {
            return Pay_Type_Sate;
        } else {
            return 1;
        }

    }

    /**
     * Holds 100, the same what value that mHandler's single case handles.
     */
    private int SDK_PAY_FLAG = 100;
    /**
     * Expects what 100 with a Map whose resultStatus is numeric text: 9000 shows the success toast
     * and any other number the failure toast. Integer.valueOf throws if resultStatus is null or
     * not a number.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // 接口调用的字符串数据
                    String resultInfo = map.get("resultStatus");
                    if (Integer.valueOf(resultInfo) == 9000) {// 判断接口调用是否成功
                        toastStr("订单支付成功");
                    } else {
                        toastStr("支付失败");
                    }
                }
                default:
                    break;
            }
        }
    };

    /**
     * Wraps the server's pay string as payData on channel "02" and sends it through the
     * UnifyPayPlugin instance that this fragment registered as listener.
     */
    private void alipay(String pay) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = pay;
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }

    /**
     * Sends a channel "01" request through the same plugin and logs its payData before sending.
     */
    private void weixinpay(WeiXinBean pay) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData="{\"msgType\":\"trade.precreate\",\"qrCode\":\"https:\\/\\/qr.alipay.com\\/bax04206sikipsv5f2wo2045\"}";
        Log.d("ddebug", "payWX ===> " + msg.payData);
        UnifyPayPlugin.getInstance(getActivity()).sendPayRequest(msg);
    }


    /**
     * Required by UnifyPayListener; the plugin calls it with the channel and result after a
     * sendPayRequest.
     */
    @Override
    public void onResult(String payChannel, String payResult) {
    }

    //请求接口开始支付云闪付
    private void yunShanFuPay(String appPayRequest) {
        // tn stays empty only until parsing succeeds; any parse failure returns before startPay is
        // reached.
        String tn = "";
        try {
            // appPayRequest must be JSON text with a "tn" field; an empty or non-JSON string, or a
            // missing tn, throws JSONException, which logs, shows a failure toast and returns.
            org.json.JSONObject jsonObject = new org.json.JSONObject(appPayRequest);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            Log.e("test", "云闪付支付 tn 解析失败", e);
            toastStr("支付失败");
            return;
        }
        // Launches the UnionPay flow with the parsed tn and mode "00"; the last branch of
        // onActivityResult is the one that reads a pay_result extra.
        UPPayAssistEx.startPay(getActivity(), null, null, tn, "00");
        Log.d("test", "云闪付支付 tn = " + tn);
        // mMode参数解释：
        // "00" - 银联正式环境
        // "01" - 银联测试环境，该环境中不发生真实交易

    }

    //设置设置客服
    private void setEaseUIProvider(Context applicationContext) {
        // Replaces the global help-center profile provider on every successful user_index.
        // Incoming messages use the agent's nickname and avatar when present; outgoing ones load
        // the user's own avatar from the head image stored in user_info.
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, com.hyphenate.chat.Message message, ImageView userAvatarView, TextView usernickView) {
                // RECEIVE messages come from the agent and get the agent details; every other
                // direction is treated as the user's own message and gets the profile avatar.
                if (message.direct() == com.hyphenate.chat.Message.Direct.RECEIVE) {
                    //设置自定义昵称
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (usernickView != null) {
                        //设置默认昵称：
                        usernickView.setText(message.from());
                        //有客服昵称时使用客服昵称
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            // The sender id set just before is only a fallback; a non-empty agent
                            // nickname replaces it.
                            usernickView.setText(agentInfo.getNickname());
                        }
                    }

                    //设置自定义头像
                    if (userAvatarView != null) {
                        // Without agent info or a non-empty avatar, the avatar view is left as it
                        // was rather than given a placeholder.
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            String avatar = agentInfo.getAvatar();
                            if (!TextUtils.isEmpty(avatar)) {
                                // Loads the agent avatar with a placeholder while loading, caching
                                // on disk under DiskCacheStrategy.ALL, and a circular crop to
                                // match the user avatar style.
                                Glide.with(context)
                                        .load(avatar)
                                        .apply(RequestOptions
                                                .placeholderOf(R.mipmap.ic_my)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)//硬盘缓存策略
                                                .circleCrop())
                                        .into(userAvatarView);
                            }
                        }
                    }
                } else {
                    //设置自己的头像
                    if (userAvatarView != null) {
                        //自己的头像url
                        Glide.with(context).load("http://img.store.example/" + user_info.getHeadimg())
                                .apply(RequestOptions
                                        .placeholderOf(R.mipmap.myimage)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)//硬盘缓存策略
                                        .circleCrop())
                                .into(userAvatarView);
                    }
                }
            }
        });

    }

}
