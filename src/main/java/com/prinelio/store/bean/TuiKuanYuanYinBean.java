/*
 * Holds a title with a selected flag. getList builds a fixed list of six titles, all starting
 * unselected.
 */
package com.prinelio.store.bean;

import java.util.ArrayList;
import java.util.List;

public class TuiKuanYuanYinBean {
    private String title;
    /**
     * isSelector can be changed through setSelector, so a list from getList can record which
     * entries a user picked. Nothing here limits the list to one selected entry.
     */
    private boolean isSelector;

    public TuiKuanYuanYinBean(String title, boolean isSelector) {
        this.title = title;
        this.isSelector = isSelector;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    /**
     * Each call returns fresh objects, so selections made on one list do not carry over into the
     * list from the next call.
     */
    public static List<TuiKuanYuanYinBean> getList() {
        List<TuiKuanYuanYinBean> data = new ArrayList<>();
        TuiKuanYuanYinBean bean1 = new TuiKuanYuanYinBean("大小/尺寸与商品描述不符", false);
        TuiKuanYuanYinBean bean2 = new TuiKuanYuanYinBean("颜色/图案/款式与商品描述不符", false);
        TuiKuanYuanYinBean bean3 = new TuiKuanYuanYinBean("材质面料与商品描述不符", false);
        TuiKuanYuanYinBean bean4 = new TuiKuanYuanYinBean("做工瑕疵问题", false);
        TuiKuanYuanYinBean bean5 = new TuiKuanYuanYinBean("商品存在发霉/腐烂/使用中开裂等", false);
        TuiKuanYuanYinBean bean6 = new TuiKuanYuanYinBean("商品无法安装使用", false);
        data.add(bean1);
        data.add(bean2);
        data.add(bean3);
        data.add(bean4);
        data.add(bean5);
        data.add(bean6);
        return data;
    }
}
