// Stand-in for com.winfo.photoselector.PhotoSelector (not served here). There is no gallery or camera
// on this machine, so start() "picks" one picture: it writes a small PNG into the app's cache dir and
// hands its path back in "select_result" (ArrayList<String>) through the calling activity's
// onActivityResult (RESULT_OK, same request code, posted on the main thread). The look settings are
// kept only.
package com.winfo.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class PhotoSelector {
    public static final String SELECT_RESULT = "select_result";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwnnkGK2IYWhIAtNFmAS15QXgAAAAASUVORK5CYII=";

    public static PhotoSelectorBuilder builder() {
        return new PhotoSelectorBuilder();
    }

    public static class PhotoSelectorBuilder {
        private boolean showCamera;
        private int maxSelectCount = 9;
        private int gridColumnCount = 3;
        private boolean materialDesign;
        private int toolBarColor;
        private int bottomBarColor;
        private int statusBarColor;

        public PhotoSelectorBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PhotoSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public PhotoSelectorBuilder setGridColumnCount(int gridColumnCount) {
            this.gridColumnCount = gridColumnCount;
            return this;
        }

        public PhotoSelectorBuilder setMaterialDesign(boolean materialDesign) {
            this.materialDesign = materialDesign;
            return this;
        }

        public PhotoSelectorBuilder setToolBarColor(int toolBarColor) {
            this.toolBarColor = toolBarColor;
            return this;
        }

        public PhotoSelectorBuilder setBottomBarColor(int bottomBarColor) {
            this.bottomBarColor = bottomBarColor;
            return this;
        }

        public PhotoSelectorBuilder setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public void start(final Activity activity, final int requestCode) {
            ArrayList<String> paths = new ArrayList<>();
            // Any maxSelectCount above zero yields exactly one path, and zero or less gives an
            // empty list, still with RESULT_OK; in the library this count is only the limit on
            // what the user may pick.
            if (maxSelectCount > 0) {
                try {
                    File dir = new File(activity.getCacheDir(), "photoselector");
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
            final Intent data = new Intent();
            data.putStringArrayListExtra(SELECT_RESULT, paths);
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
}
