package com.prinelio.store.bean;

/**
 * One tile of the points page: a count, an R.drawable id and the tile's tag.
 */
public class IntegralHongBaoBean {

    private String num;
    private int image;
    private int tag;

    public IntegralHongBaoBean(String num, int image, int tag) {
        this.num = num;
        this.image = image;
        this.tag = tag;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
