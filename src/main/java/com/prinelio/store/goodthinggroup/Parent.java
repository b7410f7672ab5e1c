/*
 * Plain holder for one cart section that stores and returns each value as given, with no checks.
 * Until it is set, naem is null, type is 0, aBoolean is false and the row list is null.
 */
package com.prinelio.store.goodthinggroup;

import java.util.ArrayList;

/**
 * One section of the cart list: its name (naem), section type, tick state and rows.
 */
public class Parent {

    private String naem;
    private int type;
    private boolean aBoolean;
    private ArrayList<FoldandGoodBean> foldandGoodBean;

    public String getNaem() {
        return naem;
    }

    public void setNaem(String naem) {
        this.naem = naem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public ArrayList<FoldandGoodBean> getFoldandGoodBean() {
        return foldandGoodBean;
    }

    /**
     * The getter returns the very list passed here, not a copy, so edits through either reference
     * show in both.
     */
    public void setFoldandGoodBean(ArrayList<FoldandGoodBean> foldandGoodBean) {
        this.foldandGoodBean = foldandGoodBean;
    }
}
