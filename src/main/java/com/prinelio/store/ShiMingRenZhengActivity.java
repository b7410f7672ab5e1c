/*
 * Runs the real-name verification screen. It loads any saved name, mobile, ID card number, account
 * number and both ID-card photos from the server, shows them, and locks each field that already
 * has a value. For each card side it lets the user take or choose a photo, uploads it, and finally
 * posts all six values. Picking a photo spreads its state across several calls: mType records
 * which side was tapped, the static PICK_IMAGE records album (3) or camera (4), and muri holds the
 * camera Uri. onActivityResult reads all three. A picked file goes through sendmessage to
 * MyHandler, which calls file_upload. The server path that the upload returns fills face_photo or
 * back_photo, and the submit check requires both.
 */
package com.prinelio.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.GetShiMingInFoBean;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.RealPathFromUriUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.view.RoundCornerThreeImageView;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShiMingRenZhengActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    TitleLayout rlTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    RelativeLayout llPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    RelativeLayout llCode;
    @BindView(R.id.et_mm)
    EditText etMm;
    @BindView(R.id.ll_mm)
    RelativeLayout llMm;
    @BindView(R.id.et_mm2)
    EditText etMm2;
    @BindView(R.id.ll_mm2)
    RelativeLayout llMm2;
    @BindView(R.id.ren_mian_image)
    RoundCornerThreeImageView renMianImage;
    @BindView(R.id.guo_hui_image)
    RoundCornerThreeImageView guoHuiImage;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_phone)
    TextView ivPhone;
    @BindView(R.id.iv_code)
    TextView ivCode;
    @BindView(R.id.iv_mm)
    TextView ivMm;
    @BindView(R.id.iv_mm2)
    TextView ivMm2;

    private int mType;//1 人面 2 国徽
    private Uri muri;
    /**
     * Static, so one value is shared by every instance of this activity. The starting 99 matches
     * neither result branch, so a result that arrives before any choice is made does nothing.
     */
    private static int PICK_IMAGE = 99;
    private int IMMEDIATE_PAYMENT_INPUT;
    private int SHOPPING_TYPE;
    private String mId;
    private int tag;
    /**
     * These hold server-side paths, either from getShuJu for photos already stored or from a
     * successful upload; submitting is refused while either is empty.
     */
    private String face_photo,back_photo;//身份证照片上传后的路径


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming_ren_zheng);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        TextView mTv = rlTitle.findViewById(R.id.tv_title);
        mTv.setText("实名认证");
        // These extras default to 0, and the id to null, when the caller did not supply them.
        IMMEDIATE_PAYMENT_INPUT = getIntent().getIntExtra("IMMEDIATE_PAYMENT_INPUT", 0);
        SHOPPING_TYPE = getIntent().getIntExtra("SHOPPING_TYPE", 0);
        mId = getIntent().getStringExtra("id");
        tag = getIntent().getIntExtra("tag", 0);
        // The request is asynchronous, so the fields stay blank and editable until a successful
        // response fills them.
        getShuJu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Each input is enabled only when the server value is empty, so stored values show as
     * read-only. For example, name "Li" with a null account_no leaves etPhone disabled and showing
     * "Li", and etMm2 blank and editable.
     */
    private void isPhoneHave(String name,String mobile,String id_card,String account_no){

        etPhone.setEnabled((TextUtils.isEmpty(name)));
        etCode.setEnabled((TextUtils.isEmpty(mobile)));
        etMm.setEnabled((TextUtils.isEmpty(id_card)));
        etMm2.setEnabled((TextUtils.isEmpty(account_no)));
        // A null value becomes "" rather than being passed to setText.
        etPhone.setText(TextUtils.isEmpty(name) ? "" : name);
        etCode.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
        etMm.setText(TextUtils.isEmpty(id_card) ? "" : id_card);
        etMm2.setText(TextUtils.isEmpty(account_no) ? "" : account_no);

    }

    /**
     * The image is enabled only when no photo is stored; a disabled view gets no clicks, so a
     * stored photo cannot be picked again. A stored path is appended to the media base URL.
     */
    private void isIdZhengHave(String face_photo){
        renMianImage.setEnabled(TextUtils.isEmpty(face_photo));
        if (TextUtils.isEmpty(face_photo)) {
            renMianImage.setImageResource(R.mipmap.id_zheng);
        } else {
            Glide.with(this).load("https://media.example/" + face_photo).into(renMianImage);//人面

        }
    }

    private void isIdFanHave(String back_photo){
        guoHuiImage.setEnabled(TextUtils.isEmpty(back_photo));
        if (TextUtils.isEmpty(back_photo)) {
            guoHuiImage.setImageResource(R.mipmap.id_fan);
        } else {
            Glide.with(this).load("https://media.example/" + back_photo).into(guoHuiImage);//国徽

        }
    }

    @OnClick({R.id.ren_mian_image, R.id.guo_hui_image, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ren_mian_image://人面
                // mType is set before the dialog opens because onActivityResult, sendmessage and
                // the upload callback all read it later to decide which side the image belongs to.
                mType = 1;
                selectpicture(1);
                break;

            case R.id.guo_hui_image://国徽
                mType = 2;
                selectpicture(2);

                break;
            case R.id.tv_sure://确定保存
                // The inputs map as follows: etPhone holds the name, etCode the mobile, etMm the
                // ID card number and etMm2 the account number.
                String name = etPhone.getText().toString();
                String phone = etCode.getText().toString();
                String no = etMm.getText().toString();
                String bank = etMm2.getText().toString();

                // Checks run in this order; the first failure shows a toast and returns, so
                // nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    toastStr("请输入您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toastStr("请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(no)) {
                    toastStr("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(bank)) {
                    toastStr("请输入银行卡号");
                    return;
                }

                // A picked image whose upload has not yet succeeded still leaves its path empty
                // and blocks submission here.
                if (TextUtils.isEmpty(face_photo)) {
                    toastStr("请先上传身份证人面像");
                    return;
                }

                if(TextUtils.isEmpty(back_photo)){
                    toastStr("请先上传身份证国徽像");
                    return;
                }



                getData(bank, no, phone, name, face_photo, back_photo);
                // The button is disabled as soon as the request is queued so a second tap cannot
                // submit twice; the success, error and failure callbacks each enable it again.
                tvSure.setEnabled(false);
                break;
        }
    }

    /**
     * Shows a bottom dialog with camera, album and cancel options; each option closes the dialog
     * first.
     */
    private void selectpicture(int type) {
        CameraUtils cameraUtils = new CameraUtils(this);
        EasyDialog easyDialog = new EasyDialog(this, R.layout.selectpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder viewHolder) {
                LinearLayout camera_LL = viewHolder.getView(R.id.camera_LL);
                LinearLayout xaingce_LL = viewHolder.getView(R.id.xaingce_LL);
                TextView bigcancel = viewHolder.getView(R.id.bigcancel);
                bigcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                xaingce_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Set before the picker starts so onActivityResult knows to read the
                        // picked Uri from the result intent.
                        PICK_IMAGE = 3;
                        cameraUtils.chooseAlbum();
                    }
                });
                camera_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // 拍照
                        PICK_IMAGE = 4;
                        // The camera path does not take the image from the result intent, so the
                        // Uri returned here is saved in muri for onActivityResult.
                        Uri mUri = cameraUtils.chooseCamera();
                        Logger.d("====实名认证拍照返回---" + mUri);
                        muri = mUri;

                    }
                });
            }
        };
        // Shown as a full-width sheet from the bottom with the background dimmed to 0.25; the user
        // can dismiss it by touching outside it or pressing back.
        easyDialog.backgroundLight(0.25).setCanceledOnTouchOutside(true).setCancelAble(true).fullWidth().fromBottom().showDialog(false).setCustomAnimations(105, 303).showDialog();
    }

    /**
     * Posts the six verification values with the login token; the parameter order differs from the
     * form order, so callers must pass account, ID number, mobile, name, then the two photo paths.
     */
    private void getData(String bank, String no, String phone, String name, String face, String back) {
        RestClient.builder()
                .url(API.MESSAGE_REAL_NAME_AUTH)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("account_no", bank)
                .params("id_card", no)
                .params("mobile", phone)
                .params("name", name)
                .params("face_photo", face)
                .params("back_photo", back)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====实名认证----" + response);
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            toastStr(baseBean.getMsg());
                            tvSure.setEnabled(true);
                            // Only error_cord 200 closes the screen; any other code shows the
                            // server message and leaves the form for correction.
                            if (baseBean.getError_cord() == 200) {
                                finish();
                            }

                        } catch (Exception e) {
                            // A response that cannot be parsed shows a generic failure and
                            // restores the button.
                            e.printStackTrace();
                            tvSure.setEnabled(true);
                            toastStr("提交失败");

                        }


                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        tvSure.setEnabled(true);

                        toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        tvSure.setEnabled(true);

                    }
                })
                .build()
                .post();

    }
    /**
     * Fetches the saved verification data once, on creation, and fills the form from it.
     */
    private void getShuJu() {

        RestClient.builder()
                .url(API.MESSAGE_GET_REAL_NAME_INFO)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====实名认证信息----" + response);

                        try {
                            final GetShiMingInFoBean info = JSON.parseObject(response, GetShiMingInFoBean.class);
                            // Any code other than 200 leaves the form blank and editable. On 200
                            // the submit button is also hidden when is_real_name is 1.
                            if (info.getError_cord()==200) {

                                GetShiMingInFoBean.DataBean data = info.getData();
                                GetShiMingInFoBean.DataBean.NameInfoBean name_info = data.getName_info();
                                isPhoneHave(name_info.getName(),name_info.getMobile(),
                                        name_info.getId_card(),name_info.getAccount_no());

                                // Keeping the stored paths lets photos already on the server pass
                                // the submit check without a new upload.
                                face_photo = name_info.getFace_photo();
                                back_photo = name_info.getBack_photo();
                                //证件照
                                isIdZhengHave(name_info.getFace_photo());
                                //国徽像
                                isIdFanHave(name_info.getBack_photo());
                                //是否认证
                                tvSure.setVisibility(data.getIs_real_name() == 1?View.GONE: View.VISIBLE);

                            }
                        }catch (Exception e){
                            // Any exception, including a missing data or name_info object, is only
                            // logged, and the form stays editable.
                            e.printStackTrace();
                            Logger.d("====实名认证信息异常--" + e.getMessage());

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====实名认证信息OnErr--" + msg);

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
     * Handles the result of either picker; the branch is chosen by the PICK_IMAGE value set when
     * the user tapped an option.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Album result: the Uri in the intent is turned into a file path; a null intent shows a
        // toast instead.
        if (PICK_IMAGE == 3) {
            try {

                if (data != null) {
                    String imgPath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    sendmessage(imgPath);
                } else {
                    toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (PICK_IMAGE == 4) {
            // Camera result: the intent is ignored and the Uri saved in muri is resolved to a file
            // path.
            try {
                Uri data1 = RealPathFromUriUtils.getCamera(this, muri);
                String realFilePath = RealPathFromUriUtils.getRealFilePath(this, data1);
                Logger.d("====实名认证拍照--" + realFilePath);
                sendmessage(realFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the local file as a preview on the side chosen by mType, then queues that path for
     * upload. If mType is neither 1 nor 2, no preview is shown but the upload is still queued.
     */
    private void sendmessage(String realPathFromUri) {
        if (mType == 1) {
            if (PICK_IMAGE == 4) {
                Glide.with(this).load(realPathFromUri).into(renMianImage);

            } else {
                Glide.with(this).load(realPathFromUri).into(renMianImage);

            }

        } else if (mType == 2) {
            Glide.with(this).load(realPathFromUri).into(guoHuiImage);
        }
        // Sending through the handler defers the upload to the main looper, after onActivityResult
        // has returned.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = realPathFromUri;
        myHandler.sendMessage(msg);
    }

    /**
     * Uploads one image file with the token as a multipart form and stores the returned server
     * path for the current side.
     */
    private void file_upload(String path) {
        // A null or empty path, for example from a failed path lookup, does nothing and shows
        // nothing.
        if (path != null && path.length() > 0) {
            final File file = new File(path);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("token", API.TOKEN);//设置参数名称和参数值
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//把文件封装进请求体
            builder.addFormDataPart("file", file.getName(), imageBody);//设置文件key参数名称、文件名称、请求体

            List<MultipartBody.Part> parts = builder.build().parts();

            RestClient.builder()
                    .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                    .requestBody(parts)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            Logger.d("====实名认证上传图片成功---" + response);

                            try {
                                // This response is passed through Decode.decode before parsing,
                                // whereas the other two requests parse the raw text.
                                JSONObject jsonObject1 = JSON.parseObject(Decode.decode(response));
                                Integer cord = jsonObject1.getInteger("error_cord");
                                jsonObject1.getString("msg");
                                // A missing error_cord gives a null Integer, which throws when
                                // unboxed and is caught below. Any other code leaves the stored
                                // path unchanged without a message.
                                if (cord == 200) {
                                    JSONObject data = jsonObject1.getJSONObject("data");
                                    String path = data.getString("path");
                                    // mType is read when the response arrives, not when the upload
                                    // started. Any value other than 1 writes back_photo.
                                    if(mType==1){
                                        face_photo  = path;
                                    }else {
                                        back_photo = path;
                                    }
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
                            Logger.d("====实名认证上传图片失败---" + code + "---" + msg);
                            toastStr(msg);

                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            toastStr("图片上传失败");
                        }
                    })
                    .build()
                    .post1();
        }

    }

    /**
     * Created during activity construction on the main thread, so its messages run on the main
     * looper.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Static, and it holds the activity only weakly, so queued messages do not keep a finished
     * activity alive. If the activity is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ShiMingRenZhengActivity> mActivity;

        public MyHandler(ShiMingRenZhengActivity activity) {
            mActivity = new WeakReference<ShiMingRenZhengActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ShiMingRenZhengActivity activity = mActivity.get();

            if (activity != null) {
                // Only what 1, the upload request from sendmessage, is acted on; any other message
                // is ignored.
                switch (msg.what) {
                    case 1:
                        // 上传选中的图片
                        activity.file_upload((String) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
