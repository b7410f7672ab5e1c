/*
 * A feedback screen where the user types text, optionally attaches images, and submits both.
 * Picked image paths collect in stringArrayListExtra, and handler message 1 shows them in the grid
 * in place of the placeholder. On submit, file_upload posts each path in the grid adapter's list
 * as its own multipart upload. Each successful upload returns a server path that handler message 2
 * appends to stringBuffer. When the number of collected paths equals the adapter's list size,
 * user_feedback posts the text and the comma-joined paths. With no images, user_feedback is called
 * at once with an empty image string.
 */
package com.prinelio.store.goldshopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.CameraUtils;
import com.prinelio.store.R;
import com.prinelio.store.adapter.GridImageAdapterTwo;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.RealPathFromUriUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.order.custmerservice.fankuijiluActivity;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.FullyGridLayoutManager;
import com.prinelio.store.util.TextNumUtil;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.winfo.photoselector.PhotoSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class questionActivity extends BaseActivity {

    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    /**
     * Grid adapter whose list holds the local paths that file_upload uploads and whose size
     * decides when feedback is posted.
     */
    private GridImageAdapterTwo imageAdapter;

    private RecyclerView gridView2;

    /**
     * Output Uri returned by the camera option in bigpicture; onActivityResult reads it only when
     * PICK_IMAGE is 4.
     */
    private Uri muri;
    /**
     * Records which picker the dialog launched: 3 for album, 4 for camera. Any other value, such
     * as the starting 99, makes onActivityResult add no path.
     */
    private static int PICK_IMAGE=99;

    private TextView tv_denglu;
    private RelativeLayout rr_phone;
    private EditText et_evaluate;
    private String et_string=null;
    private TextView num;

    private static final int REQUEST_SELECT_IMAGES_CODE = 1000;
    /**
     * Local file paths of the picked images, given to imageAdapter as its list by handler message
     * 1.
     */
    private ArrayList<String> stringArrayListExtra = new ArrayList<>();
    private questionAdpter questionAdpter;

    /**
     * Server paths of finished uploads, each followed by a comma, so uploads returning p1 and p2
     * give "p1,p2,", which is sent as imgs.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Cap on grid images passed to imageAdapter.setSelectMax.
     */
    private int maxSelectNumTwo = 3;

    /**
     * Server paths gathered during the current submission; its size is compared with the adapter's
     * list size to detect that every upload is done.
     */
    List<String> imaList = new ArrayList<>();
    /**
     * A no-argument Handler is bound to the thread that creates the activity, so both messages
     * update views and state on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // With picks the grid replaces the placeholder; with none the placeholder
                    // comes back so the user can start a new pick.
                    if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                        rr_phone.setVisibility(View.GONE);
                        gridView2.setVisibility(View.VISIBLE);

                        imageAdapter.setList(stringArrayListExtra);
                        imageAdapter.notifyDataSetChanged();
                        Logger.d("====StringArrayListExtra.size---"+stringArrayListExtra.size());
                        Logger.d("====ImageAdapter.size---"+imageAdapter.getList().size());
                    } else {
                        rr_phone.setVisibility(View.VISIBLE);
                        gridView2.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    String data = (String) msg.obj;
                    Logger.d("====黎明前---" +msg.arg1);
                    // The path is appended before the size check, so the upload that completes the
                    // set is included in the posted string.
                    stringBuffer.append(data+",");
                    if (imageAdapter!=null&&imageAdapter.getList().size()>0) {
                        // For three images, the third successful upload brings imaList to 3, equal
                        // to the list size, and the feedback is posted.
                        if (imaList.size()==imageAdapter.getList().size()) {
                            Logger.d("====最黑暗的时刻---");
                            String strings = stringBuffer.toString();
                            String s = et_evaluate.getText().toString();
                            user_feedback(strings,s);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);

        TextView tv_title = titleRl.findViewById(R.id.tv_title);
        TextView tv_rt = titleRl.findViewById(R.id.tv_rt);
        ImageView back = titleRl.findViewById(R.id.iv_back);

        tv_rt.setBackground(getDrawable(R.drawable.shape_7dp_fece55));
        tv_rt.setMinWidth(MyUtils.dip2px(this,75));
        tv_rt.setMinHeight(MyUtils.dip2px(this,20));
        tv_rt.setTextSize(12);
        tv_rt.setText("反馈记录");
        tv_rt.setVisibility(View.VISIBLE);
        tv_rt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(questionActivity.this, fankuijiluActivity.class);
                startActivity(intent);
            }
        });


        tv_title.setText("意见反馈");

        tv_denglu = findViewById(R.id.tv_denglu);
        num = findViewById(R.id.num);
        // Submitting with empty text only shows a toast; otherwise images are uploaded first and
        // feedback follows from the handler.
        tv_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_evaluate.getText().toString())){
                    toastStr("请填写您的反馈");
                }else {
                    file_upload();
                }
            }
        });

        // The submit listener reads et_evaluate only when clicked, so assigning it here, after the
        // listener is set, is still in time.
        et_evaluate = findViewById(R.id.et_evaluate);

        rr_phone = findViewById(R.id.rr_phone);

        //九宫格-------------------------------------------------------
        gridView2 = findViewById(R.id.gridView2);

        setAdapter();

        rr_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder drops earlier picks so the new selection starts from an
                // empty list.
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                    stringArrayListExtra.clear();
                }
                bigpicture();
            }
        });

        TextNumUtil.initTextNum(this,et_evaluate,num);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ExitApplication.getInstance().removeActivity(this);
    }

    private void setAdapter() {
        // The listener field is already set because field initializers run when the activity is
        // constructed, before onCreate.
        imageAdapter = new GridImageAdapterTwo(this, onAddPicClickListenerOne);
        // Three columns, so the cap of three images fills one row.
        GridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        imageAdapter.setSelectMax(maxSelectNumTwo);
        gridView2.setLayoutManager(manager);
        gridView2.setAdapter(imageAdapter);
    }


    private void user_feedback(String images,String content) {

        Logger.d("====晙光----"+images);

        // Posts token, text and the joined image paths to user/feedback while showing a loader; a
        // server error shows its msg, and a failure callback does nothing.
        RestClient.builder()
                .url("user/feedback")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)

                .params("token", API.TOKEN)
                .params("content",content)
                .params("imgs",images)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====天亮了---");
                            // Shows the server's msg and closes the screen only when error_cord
                            // is 200; a parse error leaves the screen open.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Integer code = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(questionActivity.this, msg, Toast.LENGTH_LONG).show();

                            if (code != null && code == 200) {
                                finish();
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


    private void initPhone() {
        // Opens PhotoSelector for up to nine images with a camera button; the result arrives with
        // REQUEST_SELECT_IMAGES_CODE.
        PhotoSelector.builder()
                .setShowCamera(true) // 是否显示拍照按钮 ture or false
                .setMaxSelectCount(9) // 最大图片选择数量
                .setGridColumnCount(3) // 列数
                .setMaterialDesign(true)
                .setToolBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .setBottomBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .setStatusBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .start(this, REQUEST_SELECT_IMAGES_CODE); // 打开相册
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch taken depends on PICK_IMAGE, not on requestCode.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Album result: the returned content Uri is resolved to a file path before being added,
        // and a missing intent only shows a toast.
        if (PICK_IMAGE==3){
            try {
                if (data!=null){
                    Uri selectedImage = data.getData();
                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this,selectedImage);
                    Logger.d("====相册返回----"+realPathFromUri);
                    stringArrayListExtra.add(realPathFromUri);
                }else {
                    toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("数据失败", e.getMessage());
            }
        }else if (PICK_IMAGE==4){
            try {
                String realFilePath = RealPathFromUriUtils.getRealFilePath(this,
                        RealPathFromUriUtils.getCamera(this, muri));
                Logger.d("====path相机---"+realFilePath);
                stringArrayListExtra.add(realFilePath);
            } catch (FileNotFoundException e) {
                Logger.d("====拍照异常---"+e.getMessage());
                e.printStackTrace();
            }
        }

        // The grid refresh is sent only when at least one path exists.
        if (stringArrayListExtra!=null&&stringArrayListExtra.size()>0){
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    //上传的文件列表
    private List<File> files = new ArrayList<>();

    private void file_upload() {
        // Clearing these first keeps paths and counts from an earlier submission from mixing into
        // this one.
        files.clear();
        imaList.clear();
        stringBuffer.setLength(0);
        if (imageAdapter!=null&&imageAdapter.getList().size()>0){
            for (int i=0;i<imageAdapter.getList().size();i++){
                try {
                    Logger.d("====开始---"+i+"---适配器数量---"+imageAdapter.getList().size());
                    File file = new File(imageAdapter.getList().get(i));
                    // A copy of i that the anonymous callback can capture, because Java lets inner
                    // classes use only effectively final locals.
                    int imageIndex = i;
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("token", API.TOKEN);
                    // The file body is streamed from disk by OkHttp when the request is written.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("file", file.getName(), requestBody);
                    // The built body is kept only for its parts, which are passed to requestBody
                    // together with the token part.
                    List<MultipartBody.Part> parts = builder.build().parts();
                    Logger.d("====过程---parts数量---" + parts.size());

                    RestClient.builder()
                            .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                            .requestBody(parts)
                            .success(new ISuccess() {
                                @Override
                                public String onSuccess(String response) {
                                    try {
                                        JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                        Integer code = jsonObject.getInteger("error_cord");
                                        Logger.d("====过程Two---请求上传---" + imageIndex);
                                        // Only a 200 error_cord counts as uploaded; any other
                                        // value shows the server's msg and resets the count.
                                        if (code != null && code == 200) {
                                            // On success the response must hold data.path; if data
                                            // is missing, the exception falls to the catch, which
                                            // clears the count.
                                            String path = jsonObject.getJSONObject("data").getString("path");

                                            imaList.add(path);
                                            Logger.d("====ImaList.size---"+imaList.size());

                                            Message message = handler.obtainMessage();
                                            message.what = 2;
                                            message.arg1 = imageIndex;
                                            message.obj = path;
                                            handler.sendMessage(message);

                                        } else {
                                            imaList.clear();
                                            toastStr(jsonObject.getString("msg"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                        imaList.clear();
                                    }

                                    return response;
                                }
                            })
                            .error(new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    // A failed image adds no path, so after any failure the count
                                    // can reach at most the list size minus one, and the feedback
                                    // post is not made for this submission.
                                    imaList.clear();
                                }
                            })
                            .build()
                            .post1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            // With no images, the feedback is posted straight away with an empty imgs value.
            String msg = et_evaluate.getText().toString();
            user_feedback("",msg);
        }
    }





    // 图片选择
    private void bigpicture() {
        // Bottom dialog offering album, camera and cancel; each option closes the dialog before
        // acting.
        final CameraUtils cameraUtils=new CameraUtils(this);
        new EasyDialog(this, R.layout.selectpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                LinearLayout camera_LL = holder.getView(R.id.camera_LL);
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
                        // PICK_IMAGE is set before the album opens so onActivityResult reads the
                        // result as an album pick.
                        PICK_IMAGE=3;
                        cameraUtils.chooseAlbum();
                    }
                });

                camera_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dismiss();
                        PICK_IMAGE=4;
                        // chooseCamera returns the output Uri, which is kept in muri because
                        // onActivityResult reads the photo from there.
                        Uri uri = cameraUtils.chooseCamera();
                        muri=uri;
                        Logger.d("====拍照回来的照片---"+muri);
                    }
                });

            }
        }
                .backgroundLight(0.25)
                .setCanceledOnTouchOutside(true)
                .setCancelAble(true)
                .fullWidth()
                .fromBottom()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }


    /**
     * The grid's add tile opens the same dialog as the placeholder but does not clear earlier
     * picks, so new ones are appended.
     */
    private GridImageAdapterTwo.onAddPicClickListener onAddPicClickListenerOne = new GridImageAdapterTwo.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            bigpicture();
        }
    };

}
