/*
 * Switches which fragment is visible in one container using a single committed transaction.
 */
package com.prinelio.store.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在同一个容器里切换 Fragment：隐藏容器里的其他 Fragment，没添加过的添加，添加过的显示
 */
public class ActivityUtils {

    public static void addOrShowFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment added : fragmentManager.getFragments()) {
            // Only fragments in the same container frameId are hidden, and the target itself is
            // skipped so it is never both hidden and shown in one transaction.
            if (added != fragment && added.getId() == frameId) {
                transaction.hide(added);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(frameId, fragment);
        }
        transaction.commit();
    }
}
