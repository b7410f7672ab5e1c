/*
 * Holds an address-list response made of error_cord, msg and a data object that wraps a list of
 * ListBean entries. Each entry carries id, name, phone, province, city, area, address and an
 * is_default int. Getters and setters follow JavaBean naming, so a property-based mapper binds the
 * snake_case JSON keys as written.
 */
package com.prinelio.store.my.dizhi;

import java.util.List;

public class AddressBean {

    private int error_cord;
    private String msg;
    private DataBean data;

    public int getError_cord() {
        return error_cord;
    }

    public void setError_cord(int error_cord) {
        this.error_cord = error_cord;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only wraps the list. A response without list leaves getList returning null, not an empty
     * list, so callers must check before iterating.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Any field missing from the JSON keeps its Java default: 0 for the ints here and null
             * for the String fields.
             */
            private int id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * Kept as an int rather than a boolean, so callers compare it numerically.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }
    }
}
