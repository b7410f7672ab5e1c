/*
 * The constructor fills title, image and isHeHuoRen, and the rest of the class is plain get and
 * set.
 */
package com.prinelio.store.bean;

/**
 * One tool tile of the "my" page: title, R.mipmap id, isHeHuoRen (2 marks partner-only styling) and
 * a badge count.
 */
public class MyTwoGongJuFuWuBean {

    private String title;
    private int image;
    private int isHeHuoRen;
    /**
     * Not a constructor argument, so it starts at 0 and changes only through setNum; a tile that
     * is never updated shows a count of 0.
     */
    private int num;

    public MyTwoGongJuFuWuBean(String title, int image, int isHeHuoRen) {
        this.title = title;
        this.image = image;
        this.isHeHuoRen = isHeHuoRen;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getIsHeHuoRen() {
        return isHeHuoRen;
    }

    public void setIsHeHuoRen(int isHeHuoRen) {
        this.isHeHuoRen = isHeHuoRen;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
