/*
 * Displays a share poster with a QR code and lets the user save a screenshot of it to the gallery.
 * onCreate reads the url and money extras, draws the QR code once the image view has its size, and
 * wires the save button; pressing it checks the storage permission and either saves at once or
 * asks for it, with the answer handled in onRequestPermissionsResult. savepicture captures the
 * whole window from the drawing cache, crops it with imageCrop and writes it through saveBitmap,
 * which shows the button again and ends the loading indicator on success and on failure.
 */
package com.prinelio.store;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.QRCodeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HaiBaoActivity extends BaseActivity {


    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.er_wei_ma)
    ImageView erWeiMa;
    @BindView(R.id.btn)
    ImageView btn;
    private String mUrl;
    private int totail_heigth = 0;
    /**
     * Request code for the save button's permission request; it is the only code acted on in
     * onRequestPermissionsResult.
     */
    private static final int REQUESTCODE = 200;// 权限请求标识码
    private String shareMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hai_bao);

        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);

        mUrl = getIntent().getStringExtra("url");
        shareMoney = getIntent().getStringExtra("money");
        // Clears earlier ImmersionBar settings and applies the immersive status bar with top as
        // its title bar view.
        ImmersionBar.with(HaiBaoActivity.this).reset().titleBar(top).init();

        // The save button hides itself so it is not captured in the screenshot. It is shown again
        // after a save attempt finishes or fails, or a refused permission.
        btn.setOnClickListener(v -> {
            btn.setVisibility(View.GONE);
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Shows the loading indicator before the synchronous capture; saveBitmap ends it.
                showLoading("");
                savepicture();
            } else {
//申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
            }
        });


        // Posted so it runs after layout, when erWeiMa has a real height; the QR bitmap is sized
        // to that height in pixels, and nothing is drawn when no url was passed.
        erWeiMa.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mUrl)) {
                    Bitmap qrCode = QRCodeUtil.createQRCode(mUrl, erWeiMa.getHeight());
                    erWeiMa.setImageBitmap(qrCode);
                }
            }
        });
    }

    private void savepicture() {
        String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    1
            );
        }
        //获取root容器
        int width = getWindow().getDecorView().getRootView().getWidth();
        int height = getWindow().getDecorView().getRootView().getHeight();
        int stateHeight = getStatusBarHeight(this);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        View decorview = this.getWindow().getDecorView().getRootView();
        // Enabling and building the drawing cache renders the current window, with the save button
        // already hidden, into the bitmap that getDrawingCache returns below.
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();
        totail_heigth = imageView6.getHeight() + stateHeight;
        bitmap = decorview.getDrawingCache();
        // Passing the window height means imageCrop keeps the full capture: for a 1080×2340 window
        // the cache bitmap is 2340 high, which is at least 1600, so the window height 2340 is
        // used.
        Bitmap newBitmap = imageCrop(
                bitmap,
                width,
                height);
        saveBitmap(newBitmap, "8baobao.jpg");
    }


    /*
    保存bitmap到本地
    @param bitmap

     */
    public void saveBitmap(Bitmap bitmap, String bitName) {

        String fileName;
        File file;

        // Images go to DCIM/8baobao on external storage; mkdir creates only that last folder, so
        // DCIM has to exist already.
        fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "8baobao";

        file = new File(fileName);
        if (!file.exists()) {
            file.mkdir();
        }


        // The file is named by the current time in milliseconds, so each save writes a new file.
        fileName = System.currentTimeMillis() + ".jpg";
        File imgFile = new File(file, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            // JPEG at quality 90. The success toast and media scan happen only when
            // compress returns true.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();

                /*获取当前图片的绝对路径*/
                Uri uri = Uri.fromFile(imgFile);

                // The media scanner broadcast makes the new file appear in the gallery.
                getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                toastStr("保存成功，请到相册中查看");
                btn.setVisibility(View.VISIBLE);
                endLoading();
            } else {
                toastStr("保存失败");
                btn.setVisibility(View.VISIBLE);
                endLoading();
            }
        } catch (FileNotFoundException e) {
            btn.setVisibility(View.VISIBLE);
            endLoading();
            e.printStackTrace();
            Logger.d("====保存失败One----" + e.getMessage());
        } catch (IOException e) {
            btn.setVisibility(View.VISIBLE);
            endLoading();
            e.printStackTrace();
            Logger.d("====保存失败Two----" + e.getMessage());
        } finally {
            // Closes the stream when an exception left it open.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }


    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    public static Bitmap imageCrop(Bitmap bitmap, int width, int mScreenHeight) {
        // 得到图片的宽，高
        if (bitmap == null) {
            return null;
        }
        int b_w = bitmap.getWidth();
        int b_h = bitmap.getHeight();
        Logger.i(b_h + "高");
        final int DEFAULT_HEIGHT = 1600;
        int height = 0;
        // Bitmaps shorter than 1600 px keep their own height, and taller ones are cut to
        // mScreenHeight from the top. Example: a 1080×1200 bitmap stays 1200 high, while a
        // 1080×2400 bitmap with mScreenHeight 2000 becomes 1080×2000.
        if (b_h < DEFAULT_HEIGHT) {
            height = b_h;
        } else {
            height = mScreenHeight;
        }
        // Copies the region from the top-left corner at full width, with no scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, b_w, height, null, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUESTCODE) {
            // An empty result array means the request was interrupted, and that is treated like a
            // denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//申请成功，保存图片
                showLoading("");
                savepicture();
            } else {
                // On denial the button is shown again and a dialog that can't be dismissed by
                // tapping outside offers to open this app's settings page.
                btn.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("当前应用没有存储权限,不能使用分享功能，请前往设置");
                builder.setNegativeButton("知道了", null);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
//跳转到设置页面
                        startAppSettings();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri points the settings screen at this app's details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
