/*
 * Collects a refund request for an order and sends it, with up to three proof pictures. On start
 * it loads the order's items and paid amount from order/apply_service. The user then picks a goods
 * state and a reason from dialogs and may add pictures from the album or camera. On submit each
 * picture is uploaded in its own request, and a main-thread Handler counts the successful replies.
 * Once every picture has a reply, it posts everything to order/do_service_new, or posts at once
 * with an empty proof when there are no pictures.
 */
package com.prinelio.store.my.order.custmerservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.CameraUtils;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.RealPathFromUriUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.Custmoerservice_view;
import com.prinelio.store.customview.CustomerImageView;
import com.prinelio.store.customview.Shouhoupay_InfoDialog;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.TuiKuanYuanYinDialog;
import com.bumptech.glide.Glide;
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

public class sheniqngtuikuanActivity extends BaseActivity implements TuiKuanYuanYinDialog.setTuiKuanInter {
    /**
     * Read from the TYPE intent extra (default 0) and sent to order/do_service_new as a string.
     */
    int type;
    /**
     * Order id from the ID intent extra (default 0), sent to both order requests.
     */
    int id;
    private LinearLayout linearLayout;
    /**
     * Request code that initPhone passes to PhotoSelector; onActivityResult branches on
     * PICK_IMAGE, not on the request code.
     */
    private final static int REQUEST_SELECT_IMAGES_CODE = 1000;
    private TextView tv_pay_money;
    private LinearLayout image_continer;
    private RelativeLayout relativeLayout;
    private TextView tv_submite;
    private TextView statu_text;
    private TextView et_name;

    /**
     * Numeric goods state from the Shouhoupay_InfoDialog callback; 0 means none chosen, and submit
     * is refused while it is 0. Only the label in statu_text is sent, not this number.
     */
    private int sate = 0;
    /**
     * Server paths returned by the uploads of the current submit, each followed by a comma;
     * cleared at the start of file_upload.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Successful uploads in the current submit; the handler compares it with the number of picked
     * pictures.
     */
    private int uploadCount;

    /**
     * Upload replies reach this handler as what == 2 messages carrying the server path. Appending
     * and counting happen here, one message at a time, on the thread whose looper the Handler was
     * built with.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                String str = (String) msg.obj;
                stringBuffer.append(str + ",");
                uploadCount++;
                // Submission fires only once a reply has arrived for every picture in the list,
                // and sends the paths appended so far. Each path is followed by a comma, so two
                // uploads give "a,b,".
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0 && stringArrayListExtra.size() == uploadCount) {
                    Logger.i(stringBuffer.toString());
                    order_do_service(id, String.valueOf(type), statu_text.getText().toString(), et_name.getText().toString(), stringBuffer.toString());
                }

            }
        }
    };
    /**
     * Local file paths of the picked pictures, in pick order; they drive the thumbnails, the
     * upload loop and the completion count.
     */
    ArrayList<String> stringArrayListExtra = new ArrayList<>();
    /**
     * ids string from the intent, passed unchanged to both order requests.
     */
    private String mIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheniqngtuikuan);
        TitleLayout titleLayout = this.findViewById(R.id.title_rl);
        TextView title = titleLayout.findViewById(R.id.tv_title);
        // Extras are read before order_choose_service runs, because that request sends id and
        // mIds.
        type = getIntent().getIntExtra("TYPE", 0);
        id = getIntent().getIntExtra("ID", 0);
        mIds = getIntent().getStringExtra("ids");
        title.setText("申请退款");

        linearLayout = findViewById(R.id.ll);
        image_continer = findViewById(R.id.image_continer);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        //请求订单数据
        order_choose_service(id);

        relativeLayout = findViewById(R.id.image);
        tv_submite = findViewById(R.id.tv_submite);
        statu_text = findViewById(R.id.statu_text);
        RelativeLayout rr = findViewById(R.id.rr);
        rr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports a numeric state and its label: the number becomes the submit
                // gate and the label is shown, and later sent as shop_status.
                Shouhoupay_InfoDialog.Builder builder = new Shouhoupay_InfoDialog.Builder(sheniqngtuikuanActivity.this, new getSate() {
                    @Override
                    public void get(int stat, String statText) {
                        sate = stat;
                        statu_text.setText(statText);
                    }
                });
                // The OK button's action is empty; state is taken only through the getSate
                // callback.
                builder.setButton("OK", v -> {

                });

                Shouhoupay_InfoDialog dialog = builder.create();
                // Reshapes the dialog window into a full-width, content-height sheet at the bottom
                // with no decor padding.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
                dialog.show();
            }
        });
        et_name = findViewById(R.id.et_name);

        tv_submite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pictures are optional, but a goods state is not; with sate still 0 a prompt is
                // shown and nothing is uploaded or sent.
                if (sate != 0) {
                    file_upload();
                } else {
                    Toast.makeText(sheniqngtuikuanActivity.this, "请选择货物状态", Toast.LENGTH_SHORT).show();
                }

            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectpicture();
            }
        });

        /**
         * 退款原因
         */
        et_name.setOnClickListener(view -> {
            TuiKuanYuanYinDialog dialog = new TuiKuanYuanYinDialog(this);
            dialog.setSetTuiKuanInter(this);
            dialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nothing and leaves the thumbnails as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The branch is chosen by the static PICK_IMAGE that selectpicture sets: 3 for the album,
        // 4 for the camera. With the initial 99 neither branch adds a path, but the thumbnails
        // below are still rebuilt.
        if (PICK_IMAGE == 3) {
            try {
                if (data != null) {
                    // Turns the returned content Uri into a file path; any exception is logged and
                    // nothing is added.
                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    stringArrayListExtra.add((realPathFromUri));
                } else {
                    toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("数据失败", e.getMessage());
            }

        } else if (PICK_IMAGE == 4) {
            try {
                // For the camera the result intent is not used; the path comes from muri, which
                // selectpicture stored when it launched the camera.
                String realFilePath = RealPathFromUriUtils.getRealFilePath(this, RealPathFromUriUtils.getCamera(this, muri));
                stringArrayListExtra.add(realFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Thumbnails are rebuilt from the whole list on every result, so the views always match
        // stringArrayListExtra.
        image_continer.removeAllViews();
        for (int i = 0; i < stringArrayListExtra.size(); i++) {
            CustomerImageView customerImageView = new CustomerImageView(this);
            ImageView imageView = customerImageView.findViewById(R.id.image);
            Glide.with(this).load(stringArrayListExtra.get(i)).into(imageView);
            image_continer.addView(customerImageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping any thumbnail drops all picked pictures, not only that one, and
                    // opens the picker again.
                    stringArrayListExtra.clear();//清空集合里面的数据
                    image_continer.removeAllViews();
                    relativeLayout.setVisibility(View.VISIBLE);
                    selectpicture();
                }
            });
        }
        // At three pictures the add area is hidden so no more can be requested; any other count
        // shows it.
        if (stringArrayListExtra.size() == 3) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 请求退款数据
     */
    private void order_choose_service(int id) {
        // Loads the items and paid amount shown on this screen. The error and failure callbacks
        // are empty, so a failed request leaves the amount and list blank without a message.
        RestClient.builder()
                .url("order/apply_service")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("ids", mIds)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            Logger.d("====退款");
                            // The reply is parsed directly, without Decode.decode. Any parse or
                            // null error leaves the list and amount empty and shows a message.
                            RefundBean.DataBean data = JSON.parseObject(response, RefundBean.class).getData();
                            // The paid amount is shown with a yen sign prefix, e.g. pay_money 12.5
                            // shows as "￥12.5".
                            tv_pay_money.setText("￥" + data.getOrder().getPay_money());
                            // Existing rows are cleared first so a repeated reply does not
                            // duplicate items.
                            linearLayout.removeAllViews();
                            if (data.getOrder_list() != null && data.getOrder_list().size() > 0) {
                                for (int i = 0; i < data.getOrder_list().size(); i++) {
                                    RefundBean.DataBean.OrderListBean orderListBean = data.getOrder_list().get(i);
                                    Custmoerservice_view custmoerservice_view = new Custmoerservice_view(sheniqngtuikuanActivity.this);

                                    RelativeLayout container_photo = custmoerservice_view.findViewById(R.id.rr_container_photograph);
                                    RelativeLayout niu = custmoerservice_view.findViewById(R.id.niu);
                                    // The photo area and button area of each row view are hidden;
                                    // here the row only displays the item.
                                    container_photo.setVisibility(View.GONE);
                                    niu.setVisibility(View.GONE);
                                    ImageView ImageView_single = custmoerservice_view.findViewById(R.id.ImageView_single);
                                    TextView tv_content = custmoerservice_view.findViewById(R.id.tv_content);
                                    TextView tv_style = custmoerservice_view.findViewById(R.id.tv_style);
                                    TextView tv_price_zong = custmoerservice_view.findViewById(R.id.tv_price_zong);

                                    tv_content.setText(orderListBean.getTitle());
                                    tv_style.setText(orderListBean.getNorms());
                                    tv_price_zong.setText(orderListBean.getPrice() + "");
                                    // The item's imgurl is appended to a fixed host prefix to form
                                    // the image address.
                                    Glide.with(sheniqngtuikuanActivity.this).load("http://images.store.example/" + orderListBean.getImgurl()).into(ImageView_single);

                                    linearLayout.addView(custmoerservice_view);
                                }
                            }

                        } catch (Exception e) {
                            toastStr("数据加载失败");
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
     * Opens PhotoSelector with the camera shown, a limit of three pictures and a three-column
     * grid, tinted with R.color.blueshen; results come back under REQUEST_SELECT_IMAGES_CODE.
     */
    private void initPhone() {
        PhotoSelector.builder()
                .setShowCamera(true)
                .setMaxSelectCount(3)//选择的最多张数
                .setGridColumnCount(3)//每行显示多少列
                .setMaterialDesign(true)//是否设置主题
                .setToolBarColor(ContextCompat.getColor(this, R.color.blueshen))//设置toolbar颜色
                .setBottomBarColor(ContextCompat.getColor(this, R.color.blueshen))//设置底部选择栏的颜色
                .setStatusBarColor(ContextCompat.getColor(this, R.color.blueshen))//设置状态栏颜色
                .start(this, REQUEST_SELECT_IMAGES_CODE);//启动
    }


    /**
     * shop_status is the goods state label and reason is the text of et_name. refund_proof is the
     * comma-terminated list of uploaded paths, or "" when no picture was picked.
     */
    private void order_do_service(int id, String type, String shop_status, String reason, String refund_proof) {
        RestClient.builder()
                .url("order/do_service_new")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("type", type)
                .params("shop_status", shop_status)
                .params("refund_reason", reason)
                .params("refund_proof", refund_proof)
                .params("ids", mIds)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The reply is passed through Decode.decode before parsing. Only
                            // error_cord 200 shows the message, sets API.IS_TUIKUAN_OK and closes
                            // the screen. Any other code or exception shows a failure message and
                            // leaves the screen open.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            Logger.i(jsonObject.toString());
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            if (error_cord == 200) {
                                Toast.makeText(sheniqngtuikuanActivity.this, msg, Toast.LENGTH_SHORT).show();
                                // The shared static flag is set only on success, before the screen
                                // closes.
                                API.IS_TUIKUAN_OK = true;
                                finish();
                            } else {
                                Toast.makeText(sheniqngtuikuanActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Toast.makeText(sheniqngtuikuanActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A request error is only logged; the screen stays open with no message to
                        // the user.
                        Logger.d("====退款失败---" + msg);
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

    private List<File> files = new ArrayList<>();

    /**
     * Sends one upload request per picked picture, each carrying the token and the file. Paths are
     * appended in the order the handler receives them, which is not necessarily pick order. With
     * no pictures it goes straight to order_do_service.
     */
    private void file_upload() {

        files.clear();
        // Resetting per submit matters on a retry: if an earlier try uploaded 1 of 2 pictures, the
        // count would otherwise start at 1 and the buffer would keep the old path.
        stringBuffer.setLength(0);
        uploadCount = 0;
        if (null != stringArrayListExtra && stringArrayListExtra.size() > 0) {
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                // The handler counts the replies.
                File file = new File(stringArrayListExtra.get(i));
                // A fresh builder per picture, so each request holds exactly one token part and
                // one file part.
                MultipartBody.Builder builder =
                        new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("token", API.TOKEN);
                RequestBody body =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);


                builder.addFormDataPart("file",
                        file.getName(),
                        body);
                // Only the built parts are passed on; RestClient assembles the request from them.
                List<MultipartBody.Part> parts = builder.build().parts();


                RestClient.
                        builder()
                        .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                        .requestBody(parts)
                        .success(new ISuccess() {
                            @Override
                            public String onSuccess(String response) {
                                try {
                                    JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                                    Integer error_cord = jsonObject.getInteger("error_cord");
                                    String msg = jsonObject.getString("msg");
                                    // A picture whose upload does not return 200 never reaches the
                                    // handler, so the request is not sent.
                                    if (error_cord == 200) {
                                        // The server path for the stored file is read from
                                        // data.path and handed to the handler instead of being
                                        // appended here.
                                        String path = jsonObject.getJSONObject("data").getString("path");
                                        Message message = handler.obtainMessage();
                                        message.what = 2;
                                        message.obj = path;
                                        handler.sendMessage(message);
                                    } else {
                                        // The upload paths (this one, the exception, the error and
                                        // the failure callback) all show the same retry message;
                                        // the picture is then never counted.
                                        toastStr("图片上传失败，请重新提交");
                                    }


                                } catch (Exception e) {
                                    toastStr("图片上传失败，请重新提交");
                                }
                                return response;
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                toastStr("图片上传失败，请重新提交");
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                toastStr("图片上传失败，请重新提交");
                            }
                        })
                        .build()
                        .post1();
            }

        } else {
            // With no pictures there is nothing to wait for, so the request goes out at once with
            // an empty proof.
            order_do_service(id, String.valueOf(type), statu_text.getText().toString(), et_name.getText().toString(), "");
        }

    }

    /**
     * Static, so its value is shared by every instance of this screen and survives after it
     * closes; 99 matches neither branch in onActivityResult.
     */
    private static int PICK_IMAGE = 99; //全局的成员变量

    /**
     * Camera output Uri, kept between launching the camera and handling its result.
     */
    private Uri muri;

    /**
     * Shows a bottom dialog with cancel, album and camera options. Each option dismisses the
     * dialog before launching, and sets PICK_IMAGE so onActivityResult knows how to read the
     * result.
     */
    private void selectpicture() {

        CameraUtils cameraUtils = new CameraUtils(this);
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
                        PICK_IMAGE = 3;
                        //打开相册
                        cameraUtils.chooseAlbum();

                    }
                });
                camera_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        PICK_IMAGE = 4;
                        // The Uri from chooseCamera is the only way onActivityResult finds the
                        // photo, so it is stored in muri.
                        Uri uri = cameraUtils.chooseCamera();
                        muri = uri;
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

    private static int anInt;

    @Override
    public void setTuiKuanInter(String tuiKuanInter) {
        et_name.setText(tuiKuanInter);
    }
}
