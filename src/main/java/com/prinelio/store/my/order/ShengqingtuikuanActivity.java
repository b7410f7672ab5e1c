/*
 * Builds a refund-request screen with two input blocks, each with a text field and a photo row,
 * and gathers what the user enters into an EvaluateBean. Tapping a block's photo area stores that
 * block's index in selectedBlock and opens the photo selector. onActivityResult keeps the chosen
 * paths and posts message 1 to the handler. The handler turns the paths into Base64 strings, shows
 * thumbnails in that block's row and saves the strings in hashMap under the block index. The
 * submit button then copies each block's text and saved images into the matching DataBean and logs
 * the bean.
 */
package com.prinelio.store.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.myBase64;
import com.prinelio.store.customview.Custmoerservice_view;
import com.prinelio.store.customview.CustomerImageView;
import com.prinelio.store.my.order.custmerservice.EvaluateBean;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.winfo.photoselector.PhotoSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShengqingtuikuanActivity extends BaseActivity {
    /**
     * Request code passed to the selector and checked in onActivityResult, so only results from
     * that selector are handled.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1000;
    private LinearLayout ll_container;
    /**
     * Index of the block whose photos are being chosen. A block's click listener sets it before
     * the selector opens, and the handler reads it as an index into arrayListlinearLayout and as
     * the key for hashMap.
     */
    private int selectedBlock = 1000;
    /**
     * Text fields in block order; list position equals the block index because the creation loop
     * adds them in order.
     */
    private ArrayList<EditText> arrayList_et = new ArrayList<>();
    private ArrayList<CustomerImageView> arrayListcus = new ArrayList<>();
    private ArrayList<LinearLayout> arrayListlinearLayout = new ArrayList<>();
    private ArrayList<String> stringArrayListExtra;
    /**
     * Base64 images per block index. A block without a completed selection has no entry.
     */
    private HashMap<Integer,ArrayList<String>> hashMap = new HashMap<>();
    EvaluateBean   evaluateBean;
    List<EvaluateBean.DataBean> data1 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evaluateBean = new EvaluateBean();
        setContentView(R.layout.activity_shengqingtuikuan);
        Button btn = findViewById(R.id.btn);

        ExitApplication.getInstance().addActivity(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For each DataBean, finds the text field whose tag equals the bean's shop_id.
                // Both are set to the loop index at creation, so bean 0 pairs with field 0 and
                // bean 1 with field 1.
                for (int i = 0; i < evaluateBean.getData().size(); i++) {
                    int shop_id = evaluateBean.getData().get(i).getShop_id();
                    for (int j = 0; j < arrayList_et.size(); j++) {
                        if (shop_id==((Integer) arrayList_et.get(j).getTag()).intValue()){
                            evaluateBean.getData().get(i).setContent(arrayList_et.get(j).getText().toString());
                            // j equals the block index because fields were added in block order,
                            // so this picks that block's images. A block without chosen photos
                            // gets null from get.
                            evaluateBean.getData().get(i).setImgs(hashMap.get(j));
                        }
                    }
                }

                Logger.i(evaluateBean.toString());
            }
        });


        ll_container = findViewById(R.id.ll_container);
        ll_container.removeAllViews();

        // Creates exactly two blocks. Block i gets tag i on its text field and photo row, and
        // shop_id i on its bean.
        for (int i = 0; i < 2; i++) {
            EvaluateBean.DataBean dataBean = new EvaluateBean.DataBean();
            Custmoerservice_view custmoerservice_view = new Custmoerservice_view(ShengqingtuikuanActivity.this);
            EditText et_evaluate = custmoerservice_view.findViewById(R.id.et_evaluate);
            et_evaluate.setTag(i);
            arrayList_et.add(et_evaluate);
            RelativeLayout rr_container_photograph = custmoerservice_view.findViewById(R.id.rr_container_photograph);
            rr_container_photograph.setVisibility(View.VISIBLE);
            et_evaluate.setVisibility(View.VISIBLE);
            // The field is still empty here; the real text is copied in when the button is
            // clicked.
            dataBean.setContent(et_evaluate.getText().toString());
            dataBean.setShop_id(i);
            RelativeLayout rr_phone = custmoerservice_view.findViewById(R.id.rr_phone);
            LinearLayout image_continer_list = custmoerservice_view.findViewById(R.id.image_continer_list);
            arrayListlinearLayout.add(image_continer_list);
            image_continer_list.setTag(i);
            // Loop index copied to a final variable so each listener keeps its own block number.
            final int finalI = i;
            rr_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedBlock = finalI;
                    initPhone();

                }
            });
            ll_container.addView(custmoerservice_view);
            data1.add(dataBean);

        }
        evaluateBean.setData(data1);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent or extras, such as a cancelled selection, is ignored and
        // earlier photos stay.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && data != null && data.getExtras() != null) {
            stringArrayListExtra = data.getStringArrayListExtra("select_result");
            // Thumbnails and Base64 conversion are done in handleMessage, not here.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);

        }

    }

    /**
     * 拍照的方法
     */

    private void initPhone(){
        // Up to 3 images, with a camera entry and a three-column grid; the result returns through
        // onActivityResult with REQUEST_SELECT_IMAGES_CODE.
        PhotoSelector.builder().setShowCamera(true).setMaxSelectCount(3).setGridColumnCount(3)
                .setMaterialDesign(true).setToolBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .setBottomBarColor(ContextCompat.getColor(this, R.color.blueshen))
                .setStatusBarColor(ContextCompat.getColor(this, R.color.blueshen)).start(this,REQUEST_SELECT_IMAGES_CODE);

    }


private  Handler handler = new Handler(){
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1){
            if (stringArrayListExtra!=null&&stringArrayListExtra.size()>0){
                ArrayList<String>  stringArrayList = new ArrayList<>();
                // Captured so each thumbnail's click listener keeps this block even after
                // selectedBlock changes.
                final int block = selectedBlock;
                // Clearing first makes a new selection replace the block's old thumbnails instead
                // of adding to them.
                arrayListlinearLayout.get(block).removeAllViews();
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    String s = stringArrayListExtra.get(i);
                    // Each path becomes one Base64 string, kept in selection order.
                    stringArrayList.add(myBase64.imageToBase64(s));
                    CustomerImageView  customerImageView = new CustomerImageView(ShengqingtuikuanActivity.this);
                    ImageView image = customerImageView.findViewById(R.id.image);
                    // Tag is the image's position within this selection, 0 to 2.
                    customerImageView.setTag(i);
                    arrayListcus.add(customerImageView);
                    Glide.with(ShengqingtuikuanActivity.this).load(s).into(image);

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Uses the block that owns this thumbnail and records it before
                            // reopening the selector.
                            selectedBlock = block;
                            // Thumbnails go at once, but hashMap keeps the old list for this block
                            // until a new selection replaces it.
                            arrayListlinearLayout.get(block).removeAllViews();
                            initPhone();
                        }
                    });
                    arrayListlinearLayout.get(selectedBlock).addView(customerImageView);
                }
                // Replaces any earlier list for this block. Earlier thumbnails were removed before
                // the loop above.
                hashMap.put(selectedBlock,stringArrayList);



            }

        }
    };
};

}
