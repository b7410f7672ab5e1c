/*
 * Shows the items of one order for review, lets the user write a comment and attach pictures for
 * each item, then posts the result. order_choose_service builds one row per item and a matching
 * EvaluateBean.DataBean whose id is the row index. That index links the editTexts tags, the
 * imageContainers positions and the rowPaths and rowImages keys. A row's photo button stores the
 * row in selectedPosition, points selectedPaths at that row's list and opens the picker dialog.
 * onActivityResult appends the picked path and messages the handler, which redraws the row's
 * thumbnails and stores their Base64 text in rowImages; order_comment then copies the texts and
 * images into evaluateBean and sends it.
 */
package com.prinelio.store.my.order.custmerservice;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.bumptech.glide.Glide;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.winfo.photoselector.PhotoSelector;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled and logged in order_comment; the request itself passes its own params.
     */
    private HashMap<String, String> postParams = new HashMap<>();
    private TextView tv_denglu;
    /**
     * One comment box per row, tagged with its row index, which order_comment matches against each
     * DataBean id.
     */
    private ArrayList<EditText> editTexts = new ArrayList<>();
    private LinearLayout ll_container;
    Custmoerservice_view customerservice;
    private int id;
    EvaluateBean evaluateBean;
    private Uri cameraUri;
    /**
     * Picture source chosen in the dialog, 3 for album and 4 for camera; onActivityResult branches
     * on this value rather than on requestCode.
     */
    private static int PICK_IMAGE = 99;
    private static final int REQUEST_SELECT_IMAGES_CODE = 1000;
    ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<CustomerImageView> imageViews = new ArrayList<>();
    /**
     * Row containers in row order, so index i holds the container of row i; the handler looks them
     * up by selectedPosition.
     */
    private ArrayList<LinearLayout> imageContainers = new ArrayList<>();
    /**
     * Picked file paths per row, created on demand by pathsOf. selectedPaths points at one of
     * these lists, so paths added through it stay recorded for that row.
     */
    private HashMap<Integer, ArrayList<String>> rowPaths = new HashMap<>();
    /**
     * Quoted Base64 strings per row, read by order_comment when it fills imgs.
     */
    private HashMap<Integer, ArrayList<String>> rowImages = new HashMap<>();
    /**
     * Each entry is already wrapped in double quotes. The handler copies it into rowImages for
     * the row being filled.
     */
    private ArrayList<String> base64Images = new ArrayList<>();
    /**
     * Row currently picking pictures. It starts at 1000, which is not a row index, and the handler
     * relies on a row's photo button or thumbnail setting it before the picker opens.
     */
    private int selectedPosition = REQUEST_SELECT_IMAGES_CODE;
    ArrayList<String> imageList;

    /**
     * Runs on the activity's looper when onActivityResult posts what 1. It rebuilds the current
     * row from every path in selectedPaths, not just the newest one, so the third pick for a row
     * shows three thumbnails and stores three encoded entries.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cleared on every message, so it holds only the entries of the row being built.
            base64Images.clear();
            if (msg.what == 1) {
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    // The row is copied into a final local so the thumbnail listener below still
                    // refers to this row after selectedPosition moves on.
                    final int row = selectedPosition;
                    imageContainers.get(row).removeAllViews();
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        CustomerImageView customerImageView = new CustomerImageView(EvaluateActivity.this);
                        // If encoding fails, the exception is only printed: the thumbnail still
                        // shows, but that picture gets no entry in rowImages.
                        try {
                            String imagestr = file2Base64(selectedPaths.get(i));
                            base64Images.add("\"" + imagestr + "\"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ImageView imageView = customerImageView.findViewById(R.id.image);
                        customerImageView.setTag(i);
                        imageViews.add(customerImageView);
                        Glide.with(EvaluateActivity.this).load(selectedPaths.get(i)).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a thumbnail discards the whole row's selection (paths,
                                // thumbnails and encoded images) and reopens the picker, so the
                                // row starts again from one picture.
                                selectedPosition = row;
                                selectedPaths = pathsOf(row);
                                imageContainers.get(row).removeAllViews();
                                selectedPaths.clear();
                                rowImages.remove(row);
                                selectpicture();

                            }


                        });
                        // selectedPosition equals row at this point, since nothing changes it
                        // while the loop runs.
                        imageContainers.get(selectedPosition).addView(customerImageView);
                    }
                    // A copy is stored because base64Images is cleared on the next message.
                    rowImages.put(row, new ArrayList<>(base64Images));
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        Intent intent = getIntent();
        // Defaults to 0 when the "ID" extra is missing; the same id loads the items and is sent
        // with the review.
        id = intent.getIntExtra("ID", 0);
        // initView must run before initonClick, which sets a listener on the tv_denglu view that
        // initView finds.
        initView();
        initonClick();
        order_choose_service(id);
    }

    private void initonClick() {
        tv_denglu.setOnClickListener(this);
    }

    private void initView() {
        evaluateBean = new EvaluateBean();
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("立即评价");
        ll_container = findViewById(R.id.ll_container);
        tv_denglu = findViewById(R.id.tv_denglu);

    }

    @Override
    public void onClick(View v) {
        // The submit view is the only one registered with this listener.
        switch (v.getId()) {
            case R.id.tv_denglu:
                order_comment(id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked. A cancelled pick returns before any path is added.
        if (resultCode != RESULT_OK) {
            return;
        }
        // An album pick is resolved from its content Uri to a file path; a null result intent
        // shows a prompt and adds nothing.
        if (PICK_IMAGE == 3) {
            String filePath;
            try {
                if(data != null) {
                    filePath = RealPathFromUriUtils.getRealPathFromUri(EvaluateActivity.this, data.getData());
                    selectedPaths.add(filePath);

                } else {
                    this.toastStr("图片损坏，请重新选择");
                }
            } catch (Exception e){
                e.printStackTrace();
                Log.i("数据失败",e.getMessage());
            }


        } else if (PICK_IMAGE == 4) {
            // For a camera shot, the Uri that the dialog saved in cameraUri is resolved to a file
            // path; if the file is not found, nothing is added.
            try {
                String filePath = RealPathFromUriUtils.getRealFilePath(EvaluateActivity.this, RealPathFromUriUtils.getCamera(EvaluateActivity.this, cameraUri));
                selectedPaths.add(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The handler is messaged whenever the row has any paths, even if this result added none,
        // and it then redraws the row from the same list.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Shows a bottom dialog with album, camera and cancel choices. Each choice closes the dialog,
     * records its source in PICK_IMAGE and starts CameraUtils; the camera choice also keeps the
     * returned Uri for onActivityResult. Callers set selectedPosition and selectedPaths before
     * calling this.
     */
    private void selectpicture() {
        CameraUtils cameraUtils = new CameraUtils(EvaluateActivity.this);
        new EasyDialog(EvaluateActivity.this, R.layout.selectpicture) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                LinearLayout camera_LL;
                LinearLayout xaingce_LL;
                camera_LL = holder.getView(R.id.camera_LL);
                xaingce_LL = holder.getView(R.id.xaingce_LL);
                TextView tv_cancel = holder.getView(R.id.bigcancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                xaingce_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismiss();
                        PICK_IMAGE = 3;
                        cameraUtils.chooseAlbum();

                    }
                });
                camera_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        PICK_IMAGE = 4;
                        Uri uri = cameraUtils.chooseCamera();
                        cameraUri = uri;

                    }
                });


            }
        }.backgroundLight(0.25)//dialog周围无内容的地方透明度
                .setCanceledOnTouchOutside(true)//外部点击是否关闭
                .setCancelAble(true)//返回键是否关闭
                .fullWidth()//显示的宽度
                .fromBottom()//从底部弹出
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog();
    }

    /**
     * Returns the stored list itself, creating and storing an empty one on first use. Changes made
     * through the result (adds in onActivityResult, the clear in the thumbnail listener) therefore
     * change rowPaths too.
     */
    private ArrayList<String> pathsOf(int position) {
        ArrayList<String> paths = rowPaths.get(position);
        if (paths == null) {
            paths = new ArrayList<>();
            rowPaths.put(position, paths);
        }
        return paths;
    }

    /**
     * Starts a multi-select picker with at most 3 pictures in a 3-column grid, reporting under
     * request code 1000.
     */
    private void initPhone() {
        PhotoSelector.builder()
                .setShowCamera(true)
                .setMaxSelectCount(3)
                .setGridColumnCount(3)
                .setMaterialDesign(true)
                .setToolBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .setBottomBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .setStatusBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .start(this, REQUEST_SELECT_IMAGES_CODE);
    }

    /**
     * Posts the token and order id to order/comment_shop_list and parses the reply with the same
     * RefundBean type the refund screen uses. For each item it builds a row that shows the photo
     * area and comment box, hides the selection toggle, and pairs it with a DataBean holding the
     * shop id and the row index as id. evaluateBean gets its data only when the list is non-empty.
     * A parse exception, error or failure shows the same retry prompt.
     */
    private void order_choose_service(int id) {
        RestClient.builder()
                .url("order/comment_shop_list")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String data) {
                        try {
                            RefundBean refundBean = JSON.parseObject(data, RefundBean.class);
                            RefundBean.DataBean dataBean = refundBean.getData();
                            if (dataBean.getOrder_list() != null && dataBean.getOrder_list().size() > 0) {
                                EvaluateBean.DataBean evaluateBean1;
                                List<EvaluateBean.DataBean> data1 = new ArrayList<>();
                                ll_container.removeAllViews();
                                for (int i = 0; i < dataBean.getOrder_list().size(); i++) {
                                    RefundBean.DataBean.OrderListBean listBean = dataBean.getOrder_list().get(i);
                                    evaluateBean1 = new EvaluateBean.DataBean();
                                    RefundBean.DataBean.OrderListBean listBean1 = dataBean.getOrder_list().get(i);
                                    customerservice = new Custmoerservice_view(EvaluateActivity.this);
                                    ImageView ImageView_single = customerservice.findViewById(R.id.ImageView_single);
                                    TextView tv_content = customerservice.findViewById(R.id.tv_content);
                                    TextView tv_style = customerservice.findViewById(R.id.tv_style);
                                    TextView tv_price_zong = customerservice.findViewById(R.id.tv_price_zong);
                                    EditText et_evaluate = customerservice.findViewById(R.id.et_evaluate);
                                    editTexts.add(et_evaluate);

                                    et_evaluate.setTag(i);
                                    RelativeLayout niu = customerservice.findViewById(R.id.niu);
                                    RelativeLayout rr_container_photograph = customerservice.findViewById(R.id.rr_container_photograph);
                                    rr_container_photograph.setVisibility(View.VISIBLE);
                                    et_evaluate.setVisibility(View.VISIBLE);
                                    niu.setVisibility(View.GONE);
                                    // The box is still empty when the row is built; order_comment
                                    // later overwrites content with the typed text.
                                    evaluateBean1.setContent(et_evaluate.getText().toString());
                                    evaluateBean1.setShop_id(listBean.getShop_id());
                                    // The row index, not a server id, is stored so that
                                    // order_comment can find the matching comment box and
                                    // rowImages entry.
                                    evaluateBean1.setId(i);
                                    RelativeLayout rr_phone = customerservice.findViewById(R.id.rr_phone);
                                    LinearLayout image_continer_list = customerservice.findViewById(R.id.image_continer_list);
                                    imageContainers.add(image_continer_list);
                                    image_continer_list.setTag(i);
                                    // finalI carries the row index into the listener, because Java
                                    // lambdas and inner classes cannot capture the changing loop
                                    // variable.
                                    int finalI = i;
                                    rr_phone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            selectedPosition = finalI;
                                            selectedPaths = pathsOf(finalI);
                                            selectpicture();
                                        }
                                    });

                                    tv_content.setText(listBean1.getTitle());
                                    tv_style.setText(listBean1.getNorms());
                                    tv_price_zong.setText(listBean1.getPrice() + "");
                                    Glide.with(EvaluateActivity.this)
                                            .load("http://img.shop.example/" + listBean1.getImgurl())
                                            .into(ImageView_single);
                                    ll_container.addView(customerservice);
                                    data1.add(evaluateBean1);
                                }
                                evaluateBean.setData(data1);
                            }
                        } catch (Exception e) {
                            Toast.makeText(EvaluateActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                        return data;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(EvaluateActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(EvaluateActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .post();
    }

    private void order_comment(int id) {
        // For each item, the EditText whose tag equals the item id supplies the content. For
        // example, the item with id 1 takes the text of the box tagged 1 and the picture list
        // stored under key 1.
        for (int i = 0; i < evaluateBean.getData().size(); i++) {
            int id1 = evaluateBean.getData().get(i).getId();
            for (int j = 0; j < editTexts.size(); j++) {
                // The tags were set as Integer row indexes, so the cast unboxes them for the
                // comparison.
                if (id1 == (int) editTexts.get(j).getTag()) {
                    evaluateBean.getData().get(i).setContent(editTexts.get(j).getText().toString());
                }
            }
            // Each item receives the pictures shown in its own row.
            ArrayList<String> rowImgs = rowImages.get(id1);
            evaluateBean.getData().get(i).setImgs(rowImgs != null ? rowImgs : new ArrayList<String>());
        }
        Logger.i(evaluateBean.toString());


        postParams.put("token", API.TOKEN);
        postParams.put("id", id + "");
        // The data field is evaluateBean.toString(), so its wire format follows that method.
        postParams.put("data", evaluateBean.toString());
        Logger.i("我是has----" + postParams.toString());
        RestClient.builder()
                .url("order/comment")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", id)
                .params("data", evaluateBean.toString())
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String data) {
                        try {
                            // The reply is passed through Decode.decode before it is parsed as
                            // JSON.
                            String decodestr = Decode.decode(data);
                            JSONObject jsonObject = JSON.parseObject(decodestr);
                            Logger.i(jsonObject.toString());
                            Integer error_cord = jsonObject.getInteger("error_cord");
                            String msg = jsonObject.getString("msg");
                            // error_cord 200 shows the server message; other codes or a missing
                            // key show a failure message.
                            if (error_cord != null && error_cord == 200) {
                                Toast.makeText(EvaluateActivity.this, msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(EvaluateActivity.this, msg != null ? msg : "评价失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(EvaluateActivity.this, "评价失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                        return data;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(EvaluateActivity.this, "评价失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(EvaluateActivity.this, "评价失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .post();
    }

    /**
     * Requests garbage collection, then returns decode options with inPurgeable set and the given
     * inSampleSize. A sample size of 4 decodes at a quarter of the width and height, which is one
     * sixteenth of the pixels.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks, closes the stream and returns Base64
     * without line breaks. Every 3 input bytes become 4 characters, so a 3000-byte picture gives
     * 4000 characters.
     */
    public static String file2Base64(String filePath) {
        FileInputStream inFile = null;

        try {
            inFile = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            // read returns -1 at end of file; n counts only the bytes actually filled, which
            // matters for the last, partial chunk.
            for (int n; (n = inFile.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inFile != null) {
                try {
                    inFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

}
