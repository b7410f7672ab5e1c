/*
 * Holds a timed-sale list reply. DataBean carries three independent lists: times_list of
 * TimesListBean time slots, advert of image-only AdvertBean entries, and shop of ShopBean goods.
 * No field links a ShopBean to a time slot, so which slot the goods belong to is set outside these
 * classes. All accessors store and return values unchanged, and the lists are held by reference
 * and read null until set.
 */
package com.prinelio.store.bean;

import java.util.List;

public class MiaoShaListBean {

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

        private List<TimesListBean> times_list;
        private List<AdvertBean> advert;
        private List<ShopBean> shop;

        public List<TimesListBean> getTimes_list() {
            return times_list;
        }

        public void setTimes_list(List<TimesListBean> times_list) {
            this.times_list = times_list;
        }

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        /**
         * One time slot: is_going is an int flag, start_time is text and down_second is an int;
         * the ints read 0 until set.
         */
        public static class TimesListBean {

            private String id;
            private int is_going;
            private String start_time;
            /**
             * Stored as given and never changed after setting, so a countdown has to subtract
             * elapsed time itself: a value of 90 still reads 90 however long the bean is held.
             */
            private int down_second;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_going() {
                return is_going;
            }

            public void setIs_going(int is_going) {
                this.is_going = is_going;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public int getDown_second() {
                return down_second;
            }

            public void setDown_second(int down_second) {
                this.down_second = down_second;
            }
        }

        /**
         * Only imgurl is kept, so any other key in an advert entry has nowhere to go.
         */
        public static class AdvertBean {

            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * Goods entry of the sale list. sheng_yu is text, while sell_empty, is_book and
         * remainsecond are ints that read 0 until set.
         */
        public static class ShopBean {

            private String id;
            private String title;
            private String price;
            private String old_price;
            /**
             * Text, so arithmetic on it needs parsing, and a null value makes the parse throw.
             */
            private String sheng_yu;
            private String imgurl;
            private int sell_empty;
            private int is_book;
            /**
             * Like down_second, this is a snapshot that does not decrease by itself.
             */
            private int remainsecond;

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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getSheng_yu() {
                return sheng_yu;
            }

            public void setSheng_yu(String sheng_yu) {
                this.sheng_yu = sheng_yu;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getSell_empty() {
                return sell_empty;
            }

            public void setSell_empty(int sell_empty) {
                this.sell_empty = sell_empty;
            }

            public int getIs_book() {
                return is_book;
            }

            public void setIs_book(int is_book) {
                this.is_book = is_book;
            }

            public int getRemainsecond() {
                return remainsecond;
            }

            public void setRemainsecond(int remainsecond) {
                this.remainsecond = remainsecond;
            }
        }
    }
}
