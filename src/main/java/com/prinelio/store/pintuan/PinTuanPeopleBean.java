/*
 * Holds one seat in a row of group member avatars: the seat flag plus the same four member fields
 * that a group user entry carries, with plain getters and setters.
 */
package com.prinelio.store.pintuan;

/**
 * One seat of the group-buy member row. isPeople is 0 for an empty seat and 1 for a member.
 */
public class PinTuanPeopleBean {

    private int isPeople;
    private String uid;
    private int status;
    /**
     * Read through isIs_master, which keeps the bean property name is_master. Like every field
     * here, it keeps its default until set.
     */
    private boolean is_master;
    private String user_headimg;

    public int getIsPeople() {
        return isPeople;
    }

    public void setIsPeople(int isPeople) {
        this.isPeople = isPeople;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIs_master() {
        return is_master;
    }

    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }
}
