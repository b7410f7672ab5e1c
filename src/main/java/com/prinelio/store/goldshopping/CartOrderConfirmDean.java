/*
 * Data holder for an order-confirmation response: a status code and message, plus a payload with
 * the delivery address, two item lists and the order totals. Field and accessor names copy the
 * response's snake_case keys, so a JSON binder that matches by property name depends on them
 * exactly as spelled. Nothing here validates or computes anything; each value is whatever the
 * response supplied.
 */
package com.prinelio.store.goldshopping;

import java.util.List;

public class CartOrderConfirmDean {

    /**
     * Status code of the response; as a primitive it reads 0 when the key is absent, never null.
     */
    private int error_cord;
    /**
     * Server message text, null when absent.
     */
    private String msg;
    /**
     * Null when the response carries no data object, so callers must check it before going deeper.
     */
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
         * Delivery address for the order; null if the response has none.
         */
        private AddressBean address;
        /**
         * Items of the gold list. It has the same fields as good_list but its own element type, so
         * the two lists cannot be mixed without conversion.
         */
        private List<GoldListBean> gold_list;
        /**
         * Items of the good list; like gold_list, it is null rather than empty when the key is
         * missing.
         */
        private List<GoodListBean> good_list;
        /**
         * The three amounts from here down are Strings, so callers parse them before doing any
         * arithmetic, and a missing key leaves them null.
         */
        private String freight_money;
        private String discount_money;
        private String total_money;
        /**
         * total_coin and pay_money are doubles, unlike the String amounts above, and default to
         * 0.0 when absent.
         */
        private double total_coin;
        private double pay_money;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<GoldListBean> getGold_list() {
            return gold_list;
        }

        public void setGold_list(List<GoldListBean> gold_list) {
            this.gold_list = gold_list;
        }

        public List<GoodListBean> getGood_list() {
            return good_list;
        }

        public void setGood_list(List<GoodListBean> good_list) {
            this.good_list = good_list;
        }

        public String getFreight_money() {
            return freight_money;
        }

        public void setFreight_money(String freight_money) {
            this.freight_money = freight_money;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public double getTotal_coin() {
            return total_coin;
        }

        public void setTotal_coin(double total_coin) {
            this.total_coin = total_coin;
        }

        public double getPay_money() {
            return pay_money;
        }

        public void setPay_money(double pay_money) {
            this.pay_money = pay_money;
        }

        /**
         * Address split into separate id, contact name, phone, province, city, area and
         * street-level parts; any field may be null, so callers joining them into one line must
         * handle gaps.
         */
        public static class AddressBean {

            /**
             * Kept as a String even though it is an identifier, so comparisons must use equals
             * rather than a numeric check.
             */
            private String id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

        /**
         * One line item with id, title, price, spec title, amount and image path, all as Strings.
         * Price and amount need parsing before use in calculations.
         */
        public static class GoldListBean {

            private String id;
            private String title;
            private String price;
            /**
             * Title of the chosen spec for this line, separate from the product title.
             */
            private String norms_title;
            private String amount;
            /**
             * Image reference as sent by the server; this class does not make it into a full URL.
             */
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * Same shape as GoldListBean but a distinct type, so code that handles both lists needs
         * separate handling or a conversion.
         */
        public static class GoodListBean {

            private String id;
            private String title;
            private String price;
            private String norms_title;
            private String amount;
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
