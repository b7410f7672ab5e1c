/*
 * Holds an order-confirm reply: code, msg and a DataBean that describes one item (ShopBean), the
 * delivery address (AddressBean) and the money figures. Here shop is a single object rather than a
 * list, so the bean carries exactly one item. total_money, discount_money and pay_money are
 * strings while freight_money is a double, so any total built from them needs each string parsed.
 */
package com.prinelio.store.goldshopping;

public class Order_ConfirmBean {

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

    public static class DataBean {

        /**
         * A single item, not a list, and null until set, so test it before reading its fields.
         */
        private ShopBean shop;
        /**
         * Null until set; test it before reading name, phone or the address parts.
         */
        private AddressBean address;
        private String total_money;
        /**
         * As a double it carries binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004,
         * so text built from it can show long decimals, unlike the string amounts beside it.
         */
        private double freight_money;
        private String discount_money;
        private String pay_money;
        /**
         * is_real_name, user_coupon_count and is_tantu are ints that read 0 until set, so an unset
         * flag looks the same as a flag sent as 0.
         */
        private int is_real_name;
        private int user_coupon_count;
        private int is_tantu;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public double getFreight_money() {
            return freight_money;
        }

        public void setFreight_money(double freight_money) {
            this.freight_money = freight_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public int getIs_real_name() {
            return is_real_name;
        }

        public void setIs_real_name(int is_real_name) {
            this.is_real_name = is_real_name;
        }

        public int getUser_coupon_count() {
            return user_coupon_count;
        }

        public void setUser_coupon_count(int user_coupon_count) {
            this.user_coupon_count = user_coupon_count;
        }

        public int getIs_tantu() {
            return is_tantu;
        }

        public void setIs_tantu(int is_tantu) {
            this.is_tantu = is_tantu;
        }

        /**
         * One confirmed item. amount is an int count and price is a string, so a line total such
         * as price "12.50" with amount 2 needs the string parsed to reach 25.0.
         */
        public static class ShopBean {

            private int id;
            private String title;
            private String price;
            private String norms_title;
            private int amount;
            /**
             * Stored beside norms_title, but nothing in this class keeps the two consistent, so
             * set them together.
             */
            private int is_norms;
            private String imgurl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getNorms_title() {
                return norms_title;
            }

            public void setNorms_title(String norms_title) {
                this.norms_title = norms_title;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getIs_norms() {
                return is_norms;
            }

            public void setIs_norms(int is_norms) {
                this.is_norms = is_norms;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * The address is split into province, city, area and the street part in address; whoever
         * reads this bean has to join them into one line.
         */
        public static class AddressBean {

            private int id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;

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
        }
    }
}
