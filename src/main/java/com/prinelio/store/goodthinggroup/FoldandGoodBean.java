/*
 * A flat, mutable row type with one getter and setter per field and no logic, so any copying or
 * validation happens in the code that fills it.
 */
package com.prinelio.store.goodthinggroup;

/**
 * One cart row as the cart screens hold it, copied from a ShoppingCar list entry. aBoolean is its
 * tick, is_partner_shop the cart section it came from (1 partner, 2 share, 3 nine).
 */
public class FoldandGoodBean {

    /**
     * Starts false, so a new row is unticked until setaBoolean(true) is called. The accessor is
     * spelled getaBoolean, not isABoolean, and code that looks it up by name has to use that
     * spelling.
     */
    private boolean aBoolean;
    private int id;
    private String shop_id;
    private String uid;
    private int type;
    private String title;
    private String price;
    /**
     * An int count, while price is a string, so a row subtotal such as price "9.90" × amount 3 =
     * 29.70 needs price parsed first.
     */
    private int amount;
    /**
     * The only boxed field, so it can hold null where the int fields hold 0. Unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer norms_did;
    private String norms_title;
    private String imgurl;
    private String shop_status;
    private String addtime;
    /**
     * The default 0 is outside the sections 1 to 3, so a row whose section was never set belongs
     * to none of them.
     */
    private int is_partner_shop;
    private String rebate;

    public boolean getaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Integer getNorms_did() {
        return norms_did;
    }

    public void setNorms_did(Integer norms_did) {
        this.norms_did = norms_did;
    }

    public String getNorms_title() {
        return norms_title;
    }

    public void setNorms_title(String norms_title) {
        this.norms_title = norms_title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShop_status() {
        return shop_status;
    }

    public void setShop_status(String shop_status) {
        this.shop_status = shop_status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getIs_partner_shop() {
        return is_partner_shop;
    }

    public void setIs_partner_shop(int is_partner_shop) {
        this.is_partner_shop = is_partner_shop;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }
}
