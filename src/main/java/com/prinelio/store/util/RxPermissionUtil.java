/*
 * Requests a set of runtime permissions and runs the listener once all are granted. When every one
 * is already granted, the listener runs at once. Otherwise a headless PermissionFragment holding
 * the listener and the denial message is added to the activity, and the request is made through it
 * so the system result returns to that fragment. The fragment shows deniedTips if any permission
 * is refused, then removes itself.
 */
package com.prinelio.store.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 申请一组权限：都已授予时直接回调 isApply；否则由一个无界面的 Fragment 申请，
 * 全部授予后回调 isApply，被拒绝时提示 deniedTips
 */
public class RxPermissionUtil {

    private static final String TAG = "RxPermissionUtil";

    public static void initPermission(FragmentActivity activity, int requestCode, RxPermissionListener listener,
                                      String deniedTips, String... permissions) {
        // Every permission is checked, and one missing permission sends the whole set through the
        // request. An empty permissions array counts as granted.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.isApply();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        fragment.deniedTips = deniedTips;
        // commitNow attaches the fragment synchronously, so it is added before requestPermissions
        // is called on it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, requestCode);
    }

    public interface RxPermissionListener {
        void isApply();
    }

    public static class PermissionFragment extends Fragment {
        /**
         * These are plain fields, not fragment arguments, so a fragment the system recreates has
         * them as null. The null check below then skips both the callback and the toast.
         */
        private RxPermissionListener listener;
        private String deniedTips;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, as for a cancelled request, counts as denied. So does any
            // single result that is not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (listener != null) {
                if (granted) {
                    listener.isApply();
                } else {
                    AToast.showText(getActivity(), deniedTips);
                }
            }
            if (getFragmentManager() != null) {
                // commitAllowingStateLoss lets the removal go through even if the activity has
                // already saved its state.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
