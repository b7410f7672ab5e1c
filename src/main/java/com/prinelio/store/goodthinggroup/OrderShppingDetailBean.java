/*
 * Holds an order detail reply: code, msg and a DataBean with one OrderBean for the whole order and
 * an order_list of OrderListBean rows, one per item. The order carries status codes, buyer name,
 * phone, a one-line address, a note, the creation time and four money totals; each row has its own
 * price, amount and status flags. The types differ from the confirm and cart beans: freight_money,
 * row id and row amount are strings here, and norms is a single string. Values taken from those
 * beans therefore need converting.
 */
package com.prinelio.store.goodthinggroup;

import java.util.List;

public class OrderShppingDetailBean {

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

        private OrderBean order;
        /**
         * Can be null or empty. No field in a row refers back to the order, so rows are tied to it
         * only by sitting in the same DataBean.
         */
        private List<OrderListBean> order_list;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderBean {

            private int id;
            private int type;
            /**
             * status, group_status and pay_way are int codes kept exactly as received. Nothing
             * here maps them to names, and an unset code reads 0.
             */
            private int status;
            private int group_status;
            private int pay_way;
            private String order_number;
            private String name;
            private String phone;
            /**
             * A single string, unlike AddressBean in Order_ConfirmBean, which keeps province, city
             * and area apart; those parts cannot be recovered from this field.
             */
            private String address;
            private String note;
            /**
             * A long, so a value in seconds or in milliseconds fits without overflow. This class
             * does not fix the unit: a ten-digit value passed to new Date(long) as milliseconds
             * lands about 17 days after the epoch instead of decades later, so the reader must
             * know which unit the reply uses.
             */
            private long addtime;
            /**
             * All four totals are strings, and nothing here checks how they relate. For example,
             * checking total "100.00" plus freight "10.00" minus discount "5.00" against pay_money
             * "105.00" needs every value parsed first.
             */
            private String total_money;
            private String freight_money;
            private String discount_money;
            private String pay_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getGroup_status() {
                return group_status;
            }

            public void setGroup_status(int group_status) {
                this.group_status = group_status;
            }

            public int getPay_way() {
                return pay_way;
            }

            public void setPay_way(int pay_way) {
                this.pay_way = pay_way;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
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

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }
        }

        public static class OrderListBean {

            /**
             * id, shop_id and amount are strings here, while OrderBean.id and the cart amount are
             * ints. A row amount such as "2" needs Integer.parseInt before any arithmetic, and
             * that throws NumberFormatException on non-numeric text.
             */
            private String id;
            private String shop_id;
            private String title;
            private String price;
            /**
             * A single string rather than a list of spec beans, so a row records the spec text but
             * no spec id.
             */
            private String norms;
            private String amount;
            private String imgurl;
            /**
             * A per-row status separate from OrderBean.status, so rows of one order can be in
             * different states.
             */
            private int status;
            /**
             * is_han and is_show_wl are int flags kept per row, so rows of the same order can
             * differ; both read 0 when unset.
             */
            private int is_han;
            private int is_show_wl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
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

            public String getNorms() {
                return norms;
            }

            public void setNorms(String norms) {
                this.norms = norms;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_han() {
                return is_han;
            }

            public void setIs_han(int is_han) {
                this.is_han = is_han;
            }

            public int getIs_show_wl() {
                return is_show_wl;
            }

            public void setIs_show_wl(int is_show_wl) {
                this.is_show_wl = is_show_wl;
            }
        }
    }
}
