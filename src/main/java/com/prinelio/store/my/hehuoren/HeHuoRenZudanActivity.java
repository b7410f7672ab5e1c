/*
 * Screen that asks for camera and storage permission on start and, from the alipay button, opens a
 * photo picker that also offers the camera. onCreate registers the activity with ExitApplication,
 * blanks the title, requests the permissions through EasyPermissions and wires the two click
 * handlers. startCamera launches MultiImageSelector for a result under REQUEST_CODE.
 * onActivityResult acts only on a result that carries that code, RESULT_OK and non-null data.
 */
package com.prinelio.store.my.hehuoren;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.lake.banner.HBanner;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import pub.devrel.easypermissions.EasyPermissions;

public class HeHuoRenZudanActivity extends BaseActivity {
    private HBanner banner;
    VideoView videoView;

    // 要申请的权限
    private String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the picker. onActivityResult compares against it to match the result to
     * startCamera.
     */
    private int REQUEST_CODE = 1000;
    /**
     * Passed to the picker through origin on every launch.
     */
    private ArrayList<String> images = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_huo_ren_zudan);
        ExitApplication.getInstance().addActivity(this);
        TitleLayout title_rl = findViewById(R.id.title_rl);
        TextView tv_title = title_rl.findViewById(R.id.tv_title);
        tv_title.setText("");
        // 申请相机权限
        getPermission();

        Button alipay = findViewById(R.id.alipay);
        banner = findViewById(R.id.banner);
        RelativeLayout adv = findViewById(R.id.adv);
        adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastStr("hahahha");
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera();
            }
        });
    }

    // 打开相机
    private void startCamera() {
        // multi() together with count(1) lets the picker return a list of at most one photo.
        getMultiImageSelectorOrigin().multi().start(HeHuoRenZudanActivity.this, REQUEST_CODE);
    }

    private MultiImageSelector getMultiImageSelectorOrigin() {
        return MultiImageSelector.create()
                .showCamera(true)
                .count(1)
                .selectPhoto(true)
                .origin(images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null){
            data.getParcelableArrayListExtra("ImageBeans");

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 请求权限
     */
    private void getPermission() {
        // Both permissions are checked together. If either is missing, the whole array is
        // requested with request code 1 and the rationale text.
        if (EasyPermissions.hasPermissions(this,permissions)){
            Toast.makeText(this, "已经申请相关权限", Toast.LENGTH_SHORT).show();
        }else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1,permissions);
        }
    }
}
