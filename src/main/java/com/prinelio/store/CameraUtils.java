/*
 * Starts the system camera or the image picker for a given activity after checking runtime
 * permissions. chooseCamera builds a timestamped JPEG path in a cache folder on external storage,
 * passes it to the camera as the output target and returns its Uri, while chooseAlbum opens the
 * gallery picker. Results come back to the activity's onActivityResult under request codes 4
 * (photo) and 3 (pick), and permission answers to its onRequestPermissionsResult under 1 (camera)
 * and 0 (album).
 */
package com.prinelio.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {
    private static final int PERMISSIONS_ALBUM = 0;
    private static final int PERMISSIONS_CAMERA = 1;
    private static final int PICK_IMAGE = 3;
    private static final int TAKE_PHOTO = 4;
    private Activity activity;
    private Uri imageUri;
    private String timeStamp;
    private String cameraPath;
    private Uri mUri;
    public static final String APP_SD_ROOT_DIR = "/huoyifk";
    private File mediaFile;
    private String fileCache;

    public CameraUtils(Activity activity) {
        this.activity = activity;
    }

    public Uri chooseCamera() {
        fileCache = Environment.getExternalStorageDirectory() + APP_SD_ROOT_DIR + File.separator + "Cache";
        fileCache = Environment.getExternalStorageDirectory().getAbsolutePath() + APP_SD_ROOT_DIR + File.separator + "Cache";
        Logger.d("====CameraUtils拍照---" + fileCache);
        // All three permissions must already be granted; if any is missing the request is made and
        // null is returned, so the caller has to try again after the user grants them.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return takePhoto();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_CAMERA);
            return null;
        }
    }

    private Uri takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Lets the camera app read the Uri it receives as its output target.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Uri fileUri = getOutputMediaFileUri(fileCache);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, TAKE_PHOTO);
        return fileUri;
    }

    protected Uri getOutputMediaFileUri(String sd) {
        File mediaStorageDir = new File(sd);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        timeStamp = dateFormat.format(new Date());
        // The name is the current time formatted as yyyyMMdd_HHmmss plus .jpg, so two captures
        // within the same second get the same file name.
        mediaFile = new File(sd + File.separator + timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From Android N a FileProvider content Uri is used, because a raw file Uri can't be
            // handed to another app there; the authority string must match the provider declared
            // for this app.
            imageUri = FileProvider.getUriForFile(activity, "com.prinelio.store.fileprovider", mediaFile);
        } else {
            imageUri = Uri.fromFile(mediaFile);
        }
        return imageUri;
    }

    //访问相册
    private int choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
        // Returning PICK_IMAGE (3) lets chooseAlbum's caller tell an opened picker apart from the
        // 99 returned while permission is still pending.
        return PICK_IMAGE;

    }

    //选择相册，无存储权限时先申请权限并返回99
    public int chooseAlbum() {
        int choosePhotoFlag;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_ALBUM);
            choosePhotoFlag = 99;
        } else {
            choosePhotoFlag = choosePhoto();
        }
        return choosePhotoFlag;
    }
}
