/*
 * Shows and edits the signed-in user's profile: the avatar, the nickname and the sex. On creation
 * it posts the token to the personal-data endpoint and fills the three rows from the parsed reply.
 * Tapping a row opens a photo-source sheet, the nickname screen or the sex dialog. A new avatar
 * goes from onActivityResult through sendmessage, Handler message 1, file_upload, Handler message
 * 2 and then user_headimg. The static PICK_IMAGE and the muri field carry the chosen source from
 * the sheet to onActivityResult, and onResume picks up a nickname changed on the other screen
 * through flags on API.
 */
package com.prinelio.store.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.CameraUtils;
import com.prinelio.store.R;
import com.prinelio.store.bean.BaseBean;
import com.prinelio.store.bean.GeRenZiLiaoBean;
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
import com.prinelio.store.popup.XiuGaiSexDialog;
import com.prinelio.store.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//个人资料
public class GeRenZiLiaoActivity extends BaseActivity implements XiuGaiSexInterface {

    @BindView(R.id.ge_ren_zi_liao_title)
    TitleLayout geRenZiLiaoTitle;
    @BindView(R.id.ge_ren_head_img)
    ImageView geRenHeadImg;
    @BindView(R.id.ge_ren_head)
    LinearLayout geRenHead;
    @BindView(R.id.ge_ren_nack_text)
    TextView geRenNackText;
    @BindView(R.id.ge_ren_nack)
    LinearLayout geRenNack;
    @BindView(R.id.ge_ren_sex_text)
    TextView geRenSexText;
    @BindView(R.id.ge_ren_sex)
    LinearLayout geRenSex;
    /**
     * Holds the sex text that was shown when the dialog opened; xiuGaiSex compares against it and
     * then replaces it with the chosen text, which setBianJi's success writes into the row.
     */
    private String mSex;
    /**
     * Output Uri returned by chooseCamera; the camera branch of onActivityResult reads the photo
     * from here, not from the result Intent.
     */
    private Uri muri;
    /**
     * Last chosen photo source: 3 for album, 4 for camera. onActivityResult branches on this value
     * instead of requestCode, and the starting 99 matches neither branch. Being static, it is
     * shared by every instance.
     */
    private static int PICK_IMAGE = 99;
    /**
     * Kept as a field so setBianJi's success callback can dismiss the dialog that triggered the
     * edit.
     */
    private XiuGaiSexDialog xiuGaiSexDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_zi_liao);
        // Registered with ExitApplication here; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);
        // Binding must come before any use of the annotated fields, such as the title lookup below
        // and getData's callbacks.
        ButterKnife.bind(this);
        ((TextView) geRenZiLiaoTitle.findViewById(R.id.tv_title)).setText("个人资料");
        getData();
    }
    /**
     * Posts the token and fills the rows from the reply's data.user object; a reply without data
     * or user throws inside the try, so it is only logged and the rows keep their layout defaults.
     */
    private void getData() {

        RestClient.builder()
                .url(API.USER_PERSONAL_DATA)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====个人资料---" + response);
                        try {
                            GeRenZiLiaoBean ziLiaoBean = JSON.parseObject(response, GeRenZiLiaoBean.class);
                            GeRenZiLiaoBean.DataBean.UserBean user = ziLiaoBean.getData().getUser();
                            setImage(GeRenZiLiaoActivity.this, user.getHeadimg(),geRenHeadImg);
                            // The nickname is replaced only when non-empty, so an empty value
                            // leaves the current text in place.
                            if (!TextUtils.isEmpty(user.getWx_nickname())){
                                geRenNackText.setText(user.getWx_nickname());
                            }
                            // An empty sex shows a fixed placeholder text instead of a blank row.
                            if (TextUtils.isEmpty(user.getSex())){
                                geRenSexText.setText("未知");
                            }else {
                                geRenSexText.setText(user.getSex());
                            }

                        }catch (Exception e){
                            Logger.d("====个人资料抛出异常---"+e.getMessage());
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
                        Logger.d("====个人资料---错误码---" + code + "信息---" + msg);
                    }
                })
                .build()
                .post();
    }
    /**
     * Posts a profile edit with the given type and the value under the "sex" key. The only caller
     * passes type 2 and the dialog's type code.
     */
    private void setBianJi(int type, final int Value) {
        RestClient.builder()
                .url(API.USER_PERSONAL_DATA_EDIT)
                .loader(this,LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token",API.TOKEN)
                .params("type",type)
                .params("sex",Value)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // The row is updated and the message toasted for any reply that parses
                            // as BaseBean, whatever its status.
                            geRenSexText.setText(mSex);
                            xiuGaiSexDialog.dismiss();
                            toastStr(baseBean.getMsg());
                        }catch (Exception e){
                            Logger.d("====个人资料修改抛出异常---"+e.getMessage());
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
    //选择照片
    private void selectpicture() {
        // Created once before the sheet, so both source buttons share the same CameraUtils.
        final CameraUtils cameraUtils = new CameraUtils(this);
        new EasyDialog(this, R.layout.selectpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                final LinearLayout camera_LL = holder.getView(R.id.camera_LL);
                LinearLayout xaingce_LL = holder.getView(R.id.xaingce_LL);
                TextView bigcancel = holder.getView(R.id.bigcancel);
                bigcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                xaingce_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        // Set before launching the album so onActivityResult takes the album
                        // branch.
                        PICK_IMAGE = 3;
                        cameraUtils.chooseAlbum();
                    }
                });
                camera_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        PICK_IMAGE = 4;
                        // The camera's target Uri is kept because the camera branch of
                        // onActivityResult reads the photo from muri.
                        Uri uri = cameraUtils.chooseCamera();
                        muri = uri;
                    }
                });
            }
        }.backgroundLight(0.25d)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }
    /**
     * Builds a multipart form holding the token and the file under "file", then passes its parts
     * to RestClient's requestBody and sends them with post1. A null or empty path sends nothing.
     */
    private void file_upload(String photo) {
        if (photo != null && photo.length() > 0) {
            File file = new File(photo);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", API.TOKEN);
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), imageBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            RestClient.builder()
                    .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                    .requestBody(parts)
                    .success(new ISuccess() {
                        @Override
                        public String onSuccess(String response) {
                            try {
                                Logger.d("====个人资料上传图片---" + response);

                                JSONObject thisJSONObject = null;
                                // Unlike getData's reply, this one is run through Decode before
                                // parsing as JSON.
                                String decode = Decode.decode(response);
                                thisJSONObject = JSON.parseObject(decode);
                                // The "error_cord" key carries the status, and 200 is the only
                                // value that moves on to saving the path.
                                Integer error_cord = thisJSONObject.getInteger("error_cord");
                                String msg = thisJSONObject.getString("msg");
                                if (error_cord == 200) {
                                    JSONObject data = thisJSONObject.getJSONObject("data");
                                    String path = data.getString("path");
                                    // Only a 200 reply passes the server path on, as message 2, to
                                    // user_headimg.
                                    final Message msg1 = mHandler.obtainMessage();
                                    msg1.what = 2;
                                    msg1.obj = path;
                                    mHandler.sendMessage(msg1);
                                }
                            } catch (Exception e) {
                                Logger.d("====个人资料上传图片异常---" + e.getMessage());
                            }
                            return response;
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {

                            Logger.d("====修改头像上传图片错误---" + msg + "---" + code);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            Logger.d("====修改头像上传图片onFailure---");
                        }
                    })
                    .build().post1();
        }
    }
    /**
     * Posts the uploaded server path under "headimg" to "user/headimg"; only a 200 status toasts
     * the server message. Exceptions while parsing are caught without any log.
     */
    private void user_headimg(String headimg) {
        RestClient.builder()
                .url("user/headimg")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("headimg", headimg)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {

                        try {
                            Logger.d("====修改头像---" + response);
                            JSONObject thisJSONObject = null;
                            String decode = Decode.decode(response);
                            thisJSONObject = JSON.parseObject(decode);
                            Integer error_cord = thisJSONObject.getInteger("error_cord");
                            String msg = thisJSONObject.getString("msg");
                            if (error_cord == 200) {
                                toastStr(msg);
                            }

                        }catch (Exception e){

                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====修改头像上传头像错误---" + msg + "---" + code);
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
     * Flow for both sources: compress to a file, then sendmessage, then upload, then
     * user_headimg.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored. With the album chosen the image comes from the Intent's data
        // Uri, and a null Intent shows an error toast instead. Either branch compresses the bitmap
        // to a file and hands its path to sendmessage.
        if (PICK_IMAGE == 3 && resultCode == RESULT_OK) {
            try {
                if (data != null){
                    final Bitmap biaMap = FileUtil.getBitmapFromUri(this, data.getData());
                    // The compressed file, not the original image, is what gets uploaded.
                    final File faceFile = FileUtil.compressImage(biaMap);
                    String path = faceFile.getPath();
                    Logger.d("====path相册---"+path);
                    sendmessage(path);
                }else {
                    toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("数据失败", e.getMessage());
            }
        }else if(PICK_IMAGE==4 && resultCode == RESULT_OK){
            try {
                Uri photoUri=RealPathFromUriUtils.getCamera(this,muri);
                final Bitmap biaMap = FileUtil.getBitmapFromUri(this, photoUri);
                final File faceFile = FileUtil.compressImage(biaMap);
                String path = faceFile.getPath();
                Logger.d("====path相机---"+path);
                sendmessage(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows the local file circle-cropped straight away, before the upload starts, then queues
     * message 1 to upload it.
     */
    private void sendmessage(String path) {
        Glide.with(this)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(geRenHeadImg);
        final Message msg = new Message();
        msg.what = 1;
        msg.obj = path;
        mHandler.sendMessage(msg);
    }
    /**
     * Created without a Looper, so it runs on the thread that constructs the activity. Message 1
     * uploads the local path and message 2 saves the returned server path; other message codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final String obj = (String) msg.obj;
                    Logger.d("====就这Da---"+obj.toString());
                    file_upload(obj.toString());
                    break;
                case 2:
                    final String path = (String) msg.obj;
                    user_headimg(path);
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Unregisters from ExitApplication before the base teardown.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
    @OnClick({R.id.ge_ren_head, R.id.ge_ren_nack, R.id.ge_ren_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ge_ren_head:
                //头像
                selectpicture();
                break;
            case R.id.ge_ren_nack:
                //昵称
                String nackText = geRenNackText.getText().toString();
                Intent intent = new Intent(GeRenZiLiaoActivity.this, XiuGaiNackActivity.class);
                intent.putExtra("nick",nackText);
                startActivity(intent);
                break;
            case R.id.ge_ren_sex:
                //性别
                mSex = geRenSexText.getText().toString();
                xiuGaiSexDialog = new XiuGaiSexDialog(this,mSex);
                xiuGaiSexDialog.setXiuGaiSexInterface(GeRenZiLiaoActivity.this);
                xiuGaiSexDialog.show();
                break;
        }
    }

    @Override
    public void xiuGaiSex(int type,String sex) {
        Logger.d("====性别类型---"+type+"---性别---"+sex);
        // Picking the sex already shown only toasts and sends no request.
        if (sex.equals(mSex)){
            toastStr("当前性别未修改");
        }else {
            // The edit type is always 2, and the dialog's type code is sent as the value; mSex is
            // updated right after the call so the success callback writes the new text.
            setBianJi(2,type);
            mSex = sex;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after copying, so a later resume does not overwrite the row again.
        if (API.isNickXiuGai){
            geRenNackText.setText(API.NICK);
            API.isNickXiuGai = false;
        }
    }
}
