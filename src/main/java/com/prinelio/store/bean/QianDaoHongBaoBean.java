/*
 * Holds a day label with an int stuta, and builds a fixed local list of ten of them.
 */
package com.prinelio.store.bean;

import java.util.ArrayList;

public class QianDaoHongBaoBean {


    private String day;
    private int  stuta;

    public QianDaoHongBaoBean(String day, int stuta) {
        this.day = day;
        this.stuta = stuta;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getStuta() {
        return stuta;
    }

    public void setStuta(int stuta) {
        this.stuta = stuta;
    }

    public static ArrayList<QianDaoHongBaoBean> getDataList() {

        ArrayList<QianDaoHongBaoBean> data =new ArrayList<>();
        for (int i = 0;i<10;i++){
            // i+1+"" is evaluated left to right as int addition and then string concatenation. So
            // i = 0 gives day "1" with stuta 0, and i = 9 gives day "10" with stuta 9.
            QianDaoHongBaoBean bean =new QianDaoHongBaoBean(i+1+"",i);
            data.add(bean);
        }
        return data;

    }

    }
