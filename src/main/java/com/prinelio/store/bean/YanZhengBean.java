package com.prinelio.store.bean;

/**
 * The captcha result (ticket and randstr) that the verification page hands back as JSON.
 */
public class YanZhengBean {

    private String ticket;
    private String randstr;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }
}
