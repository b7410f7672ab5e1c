/*
 * Holds one parsed address as six independent strings with plain accessors; nothing checks or
 * joins them.
 */
package com.prinelio.store.bean;

/**
 * An address recognised in pasted text: receiver name, phone and the address parts.
 */
public class SmartObj {

    /**
     * Each field stays null until its setter runs, so any part that was never set reads as null,
     * not as an empty string.
     */
    private String name;
    private String phone;
    /**
     * province, city, area and addr are stored separately; nothing here joins them into one line,
     * so a caller that shows a full address has to do that itself.
     */
    private String province;
    private String city;
    private String area;
    private String addr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
