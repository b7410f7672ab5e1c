package com.prinelio.store.home;

import com.prinelio.store.bean.FragmentStatusBean;

import java.util.List;

/**
 * EventBus event carrying the home tabs' fragment states, with a tag and message.
 */
public class HomeHuaDongBean {

    private String msg;
    private String tag;
    private List<FragmentStatusBean> list;

    public HomeHuaDongBean(String msg, String tag, List<FragmentStatusBean> list) {
        this.msg = msg;
        this.tag = tag;
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    public List<FragmentStatusBean> getList() {
        return list;
    }
}
