// Stand-in for me.nereo.multi_image_selector.MultiImageSelector (not served here). There is no gallery
// or camera on this machine, so start() "picks" one picture: it writes a small PNG into the app's
// cache dir and hands back, through the calling activity's onActivityResult (RESULT_OK, same request
// code, posted on the main thread), the chosen paths: the origin ones plus the new one, at most
// count. Paths go in "select_result" (ArrayList<String>), file Uris in "ImageBeans".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwnnkGK2IYWhIAtNFmAS15QXgAAAAASUVORK5CYII=";

    private boolean showCamera = true;
    private int count = 9;
    private boolean multi = true;
    private boolean selectPhoto = true;
    private ArrayList<String> origin;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public MultiImageSelector selectPhoto(boolean selectPhoto) {
        this.selectPhoto = selectPhoto;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(final Activity activity, final int requestCode) {
        int max = multi ? count : 1;
        ArrayList<String> paths = new ArrayList<>();
        if (multi && origin != null) {
            for (String path : origin) {
                if (paths.size() < max) {
                    paths.add(path);
                }
            }
        }
        if (paths.size() < max) {
            try {
                File dir = new File(activity.getCacheDir(), "multi_image_selector");
                dir.mkdirs();
                File picture = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    out.write(Base64.decode(PNG, Base64.DEFAULT));
                }
                paths.add(picture.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(Uri.fromFile(new File(path)));
        }
        final Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        data.putParcelableArrayListExtra("ImageBeans", uris);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
