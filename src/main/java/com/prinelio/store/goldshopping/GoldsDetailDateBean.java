/*
 * Holds the parsed result of a goods detail request. The outer class is an envelope with an error
 * code, a message and a data payload. The payload gathers share settings, one comment, a product
 * with its image list and spec options, and a group-buy session with its member list. Only
 * ShopBean and its nested NormsBean implement Parcelable, so they can be written to an Android
 * Parcel and rebuilt, and each one's writeToParcel must stay in step with its Parcel constructor.
 * Every other type is a plain holder filled only through setters.
 */
package com.prinelio.store.goldshopping;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level envelope: an int error_cord, a text msg and the DataBean payload. It has no
 * constructor logic, so a fresh instance holds 0, null and null until its setters run.
 */
public class GoldsDetailDateBean
{

    /**
     * Primitive int, so an instance whose setter never ran reads 0 here rather than null; a caller
     * cannot tell a missing code from a real 0.
     */
    private int error_cord;
    private String msg;

    /**
     * Stays null until setData is called, so chains such as getData().getShop() throw
     * NullPointerException on an envelope that was never filled.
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

    /**
     * Payload grouping the product (ShopBean), one CommentBean, share and service strings, int
     * flags and the group-buy block. It is not Parcelable, so only its ShopBean can be passed
     * through a Parcel on its own; the rest must be carried some other way.
     */
    public static class DataBean {

        private CommentBean comment;
        /**
         * The count is kept as a String, not a number, so callers must parse it before doing
         * arithmetic and must handle null or non-numeric text themselves.
         */
        private String comment_count;
        private String kefu_url;
        private String share_money;
        /**
         * Flag held as int rather than boolean; an unset instance reads 0. The same holds for
         * do_share, is_going, is_book and sell_empty below.
         */
        private int do_share_hanzhuan;
        private String hanzhuan_money;
        private String hanzhuan_title;
        private String share_url;
        private int do_share;

        private ShopBean shop;
        private int is_going;
        private int is_book;
        /**
         * Int here, while GroupDetailInfoBean keeps its own down_second as a String; the two are
         * separate fields and nothing in this file copies one into the other.
         */
        private int down_second;  //团购商品倒计时秒数
        /**
         * A separate copy from GroupDetailInfoBean.group_shop_id; setting one leaves the other
         * unchanged.
         */
        private String group_shop_id;
        /**
         * Independent of ShopBean.sell_empty; the two can differ, and only the ShopBean copy
         * travels when a ShopBean is parceled.
         */
        private int sell_empty;
        private String share_erweima;
        private GroupDetailInfoBean group_detail_info;

        public String getShare_erweima()
        {
            return share_erweima;
        }

        public void setShare_erweima(String share_erweima)
        {
            this.share_erweima = share_erweima;
        }

        public String getGroup_shop_id()
        {
            return group_shop_id;
        }

        public void setGroup_shop_id(String group_shop_id)
        {
            this.group_shop_id = group_shop_id;
        }

        public int getSell_empty()
        {
            return sell_empty;
        }

        public void setSell_empty(int sell_empty)
        {
            this.sell_empty = sell_empty;
        }

        public int getIs_book()
        {
            return is_book;
        }

        public void setIs_book(int is_book)
        {
            this.is_book = is_book;
        }

        public int getIs_going()
        {
            return is_going;
        }

        public void setIs_going(int is_going)
        {
            this.is_going = is_going;
        }

        public int getDown_second()
        {
            return down_second;
        }

        public void setDown_second(int down_second)
        {
            this.down_second = down_second;
        }

        /**
         * Returns the stored reference as is, so this may be null and changes made through it are
         * seen by every holder of the same DataBean.
         */
        public CommentBean getComment() {
            return comment;
        }

        public GroupDetailInfoBean getGroup_detail_info()
        {
            return group_detail_info;
        }

        public void setGroup_detail_info(GroupDetailInfoBean group_detail_info)
        {
            this.group_detail_info = group_detail_info;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getKefu_url() {
            return kefu_url;
        }

        public void setKefu_url(String kefu_url) {
            this.kefu_url = kefu_url;
        }

        public String getShare_money() {
            return share_money;
        }

        public void setShare_money(String share_money) {
            this.share_money = share_money;
        }

        public int getDo_share_hanzhuan() {
            return do_share_hanzhuan;
        }

        public void setDo_share_hanzhuan(int do_share_hanzhuan) {
            this.do_share_hanzhuan = do_share_hanzhuan;
        }

        public String getHanzhuan_money() {
            return hanzhuan_money;
        }

        public void setHanzhuan_money(String hanzhuan_money) {
            this.hanzhuan_money = hanzhuan_money;
        }

        public String getHanzhuan_title() {
            return hanzhuan_title;
        }

        public void setHanzhuan_title(String hanzhuan_title) {
            this.hanzhuan_title = hanzhuan_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getDo_share() {
            return do_share;
        }

        public void setDo_share(int do_share) {
            this.do_share = do_share;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Plain holder for one comment: avatar, phone, text and time, all as Strings. Unlike
         * ShopBean's int addtime, this addtime is text.
         */
        public static class CommentBean {
            private String headimg;
            private String phone;
            private String content;
            private String addtime;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        /**
         * Product bean that can travel in a Parcel. writeToParcel and the Parcel constructor walk
         * the same sequence of fields with matching types. Reordering, adding or dropping a field
         * on one side only shifts every later read and yields wrong values or an exception.
         */
        public static class ShopBean implements Parcelable {


            private int id;
            private String title;
            private String share_title;
            private String label;
            private String price;
            private int sell_num;
            private String imgurl;
            private String video;
            private String share_img;
            private String detail;
            private int rebate;
            private String service_phone;
            private int status;
            private int type;
            private int is_norms;
            private int sort;
            private int addtime;
            private String norms_title;
            private int is_red_shop;
            /**
             * Boxed Double, so it may be null; writeToParcel guards it with a presence byte.
             * NormsBean's old_price, by contrast, is a String.
             */
            private Double old_price;
            private int sell_empty;
            private String sheng_yu;
            private String rebate_money;
            /**
             * Both lists may be null. writeStringList and writeTypedList encode a null list, and
             * createStringArrayList and createTypedArrayList then return null, so null survives a
             * Parcel round trip.
             */
            private List<String> imgs;
            private List<NormsBean> norms;


            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * Declared after its accessors. Where a field sits in the source has no effect on the
             * Parcel; only the call order in writeToParcel and the constructor decides that.
             */
            private int stock;

            public int getSell_empty() {
                return sell_empty;
            }

            public void setSell_empty(int sell_empty) {
                this.sell_empty = sell_empty;
            }

            public Double getOld_price() {
                return old_price;
            }

            public void setOld_price(Double old_price) {
                this.old_price = old_price;
            }

            public String getSheng_yu() {
                return sheng_yu;
            }

            public void setSheng_yu(String sheng_yu) {
                this.sheng_yu = sheng_yu;
            }

            public int getIs_red_shop() {
                return is_red_shop;
            }

            public void setIs_red_shop(int is_red_shop) {
                this.is_red_shop = is_red_shop;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getSell_num() {
                return sell_num;
            }

            public void setSell_num(int sell_num) {
                this.sell_num = sell_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getRebate() {
                return rebate;
            }

            public void setRebate(int rebate) {
                this.rebate = rebate;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getRebate_money() {
                return rebate_money;
            }

            public void setRebate_money(String rebate_money) {
                this.rebate_money = rebate_money;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIs_norms() {
                return is_norms;
            }

            public void setIs_norms(int is_norms) {
                this.is_norms = is_norms;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getAddtime() {
                return addtime;
            }

            public void setAddtime(int addtime) {
                this.addtime = addtime;
            }

            public String getNorms_title() {
                return norms_title;
            }

            public void setNorms_title(String norms_title) {
                this.norms_title = norms_title;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public List<NormsBean> getNorms() {
                return norms;
            }

            public void setNorms(List<NormsBean> norms) {
                this.norms = norms;
            }

            /**
             * One spec option of the product, nested in ShopBean's norms list. It is Parcelable
             * because ShopBean writes its norms with writeTypedList, which calls this class's
             * writeToParcel for each element.
             */
            public static class NormsBean implements Parcelable {

                private String token;
                /**
                 * Public and boxed, so other code can assign it directly without the setter, and
                 * it can be null. Unboxing the result of getIs_choosed into a boolean throws
                 * NullPointerException when nothing was set.
                 */
                public Boolean is_choosed;
                private int id;
                private int norms_id;
                private String title;
                private int stock;
                private String price;



                private String imgurl;
                private String old_price;
                private String shop_id;



                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                /**
                 * Returns the boxed value; compare with Boolean.TRUE.equals(...) if null must
                 * count as not chosen.
                 */
                public Boolean getIs_choosed() {
                    return is_choosed;
                }

                public void setIs_choosed(Boolean is_choosed) {
                    this.is_choosed = is_choosed;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getNorms_id() {
                    return norms_id;
                }

                public void setNorms_id(int norms_id) {
                    this.norms_id = norms_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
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

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }


                /**
                 * 0 declares that the flattened form holds no file descriptors, which holds for
                 * every field written below.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.token);
                    // writeValue writes a type tag before the value and also accepts null, which
                    // suits the boxed Boolean; a plain writeInt could not carry null.
                    dest.writeValue(this.is_choosed);
                    dest.writeInt(this.id);
                    dest.writeInt(this.norms_id);
                    dest.writeString(this.title);
                    dest.writeInt(this.stock);
                    dest.writeString(this.price);
                    dest.writeString(this.imgurl);
                    dest.writeString(this.old_price);
                    dest.writeString(this.shop_id);
                }

                /**
                 * Leaves every field at its default (null, or 0 for ints) for code that fills the
                 * option through setters.
                 */
                public NormsBean() {
                }

                /**
                 * Mirrors writeToParcel step by step. For example, with token "a", is_choosed null
                 * and id 7 written first, the reads give "a", null and 7 in the same slots;
                 * skipping one read would put each later value in the wrong field.
                 */
                protected NormsBean(Parcel in) {
                    this.token = in.readString();
                    // readValue uses the tag written by writeValue to rebuild a Boolean or null;
                    // the class loader is only used to resolve the value's type.
                    this.is_choosed = (Boolean) in.readValue(Boolean.class.getClassLoader());
                    this.id = in.readInt();
                    this.norms_id = in.readInt();
                    this.title = in.readString();
                    this.stock = in.readInt();
                    this.price = in.readString();
                    this.imgurl = in.readString();
                    this.old_price = in.readString();
                    this.shop_id = in.readString();
                }

                /**
                 * Android looks up a public static field named CREATOR to rebuild Parcelable
                 * objects, and ShopBean passes this one to createTypedArrayList, so the name and
                 * modifiers must stay as they are.
                 */
                public static final Parcelable.Creator<NormsBean> CREATOR = new Parcelable.Creator<NormsBean>() {
                    @Override
                    public NormsBean createFromParcel(Parcel source) {
                        return new NormsBean(source);
                    }

                    @Override
                    public NormsBean[] newArray(int size) {
                        // Only allocates the array; its slots stay null until the caller fills
                        // them.
                        return new NormsBean[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes ShopBean fields in a fixed order that the Parcel constructor reads back
             * unchanged. The sequence runs from id to norms_title, then the guarded old_price,
             * then sell_empty, stock and the fields declared lower down, and ends with imgs, norms
             * and rebate_money.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.label);
                dest.writeString(this.price);
                dest.writeInt(this.sell_num);
                dest.writeString(this.imgurl);
                dest.writeString(this.video);
                dest.writeString(this.share_img);
                dest.writeString(this.detail);
                dest.writeInt(this.rebate);
                dest.writeString(this.service_phone);
                dest.writeInt(this.status);
                dest.writeInt(this.type);
                dest.writeInt(this.is_norms);
                dest.writeInt(this.sort);
                dest.writeInt(this.addtime);
                dest.writeString(this.norms_title);
                // A Parcel has no null double, so a byte flag comes first. Null writes only byte
                // 0; 12.5 writes byte 1 followed by the double 12.5. The constructor reads the
                // byte and only reads a double when it is not 0.
                if (this.old_price == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeDouble(this.old_price);
                }
                dest.writeInt(this.sell_empty);
                dest.writeInt(this.stock);
                // These values come from fields declared further down the class; they still sit
                // here in the Parcel, between stock and sheng_yu.
                dest.writeString(this.share_video);
                dest.writeString(this.share_title);
                dest.writeInt(this.trade_type);
                dest.writeString(this.vip_price);
                dest.writeString(this.freight_money);
                dest.writeInt(this.is_partner_shop);
                dest.writeInt(this.shop_area);
                dest.writeString(this.sheng_yu);
                dest.writeInt(this.is_coin_shop);
                dest.writeInt(this.where_show);
                dest.writeInt(this.is_red_shop);
                // Writes a count followed by each string.
                dest.writeStringList(this.imgs);
                // Writes a count followed by each NormsBean through its own writeToParcel, so any
                // change to NormsBean's layout also changes ShopBean's layout from this point on.
                dest.writeTypedList(this.norms);
                // Last value written. A new field can go after it, but the constructor must then
                // read it after rebate_money too.
                dest.writeString(this.rebate_money);
            }

            private String share_video;
            private int trade_type;
            private String vip_price;
            private String freight_money;
            private int is_partner_shop;
            private int shop_area;
            private int is_coin_shop;
            private int where_show;

            public int getIs_coin_shop() {
                return is_coin_shop;
            }

            public void setIs_coin_shop(int is_coin_shop) {
                this.is_coin_shop = is_coin_shop;
            }

            public int getWhere_show() {
                return where_show;
            }

            public void setWhere_show(int where_show) {
                this.where_show = where_show;
            }

            public int getShop_area() {
                return shop_area;
            }

            public void setShop_area(int shop_area) {
                this.shop_area = shop_area;
            }

            public int getIs_partner_shop() {
                return is_partner_shop;
            }

            public void setIs_partner_shop(int is_partner_shop) {
                this.is_partner_shop = is_partner_shop;
            }

            public String getFreight_money() {
                return freight_money;
            }

            public void setFreight_money(String freight_money) {
                this.freight_money = freight_money;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public int getTrade_type() {
                return trade_type;
            }

            public void setTrade_type(int trade_type) {
                this.trade_type = trade_type;
            }

            public String getShare_video() {
                return share_video;
            }

            public void setShare_video(String share_video) {
                this.share_video = share_video;
            }

            /**
             * Static accessor for the same Creator instance held in CREATOR.
             */
            public static Parcelable.Creator<ShopBean> getCREATOR() {
                return CREATOR;
            }

            /**
             * Builds an empty product whose values come only from setters; lists and strings stay
             * null and ints stay 0.
             */
            public ShopBean() {
            }

            /**
             * Reads in exactly the order writeToParcel wrote. A mismatch does not raise an error
             * here; it just hands later fields the bytes meant for earlier ones.
             */
            protected ShopBean(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.label = in.readString();
                this.price = in.readString();
                this.sell_num = in.readInt();
                this.imgurl = in.readString();
                this.video = in.readString();
                this.share_img = in.readString();
                this.detail = in.readString();
                this.rebate = in.readInt();
                this.service_phone = in.readString();
                this.status = in.readInt();
                this.type = in.readInt();
                this.is_norms = in.readInt();
                this.sort = in.readInt();
                this.addtime = in.readInt();
                this.norms_title = in.readString();
                // A 0 flag means nothing else was written for old_price, so no double is read and
                // the next read is sell_empty.
                if (in.readByte() == 0) {
                    this.old_price = null;
                } else {
                    this.old_price = in.readDouble();
                }
                this.sell_empty = in.readInt();
                this.stock = in.readInt();
                this.share_video = in.readString();
                this.share_title = in.readString();
                this.trade_type = in.readInt();
                this.vip_price = in.readString();
                this.freight_money = in.readString();
                this.is_partner_shop = in.readInt();
                this.shop_area = in.readInt();
                this.sheng_yu = in.readString();
                this.is_coin_shop = in.readInt();
                this.where_show = in.readInt();
                this.is_red_shop = in.readInt();
                // Returns a new list on each read, so the rebuilt ShopBean does not share its
                // image list with the instance that was written.
                this.imgs = in.createStringArrayList();
                // Rebuilds each option through NormsBean.CREATOR, which runs the NormsBean Parcel
                // constructor once per element.
                this.norms = in.createTypedArrayList(NormsBean.CREATOR);
                this.rebate_money = in.readString();
            }

            /**
             * Creator here resolves to Parcelable.Creator, which ShopBean inherits as a member
             * type because it implements Parcelable.
             */
            public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
                @Override
                public ShopBean createFromParcel(Parcel in) {
                    return new ShopBean(in);
                }

                @Override
                public ShopBean[] newArray(int size) {
                    // Only allocates the array; its slots start out null.
                    return new ShopBean[size];
                }
            };
        }

        /**
         * Group-buy session attached to the detail: counts, rebate, status, rule text, the
         * viewer's own entry and the member list. Not Parcelable, so parceling a ShopBean leaves
         * it behind.
         */
        public static class GroupDetailInfoBean
        {

            private String group_shop_id;
            /**
             * A String here, unlike DataBean's int down_second, so a countdown built from this
             * field must parse it first.
             */
            private String down_second;
            /**
             * Head counts are also Strings; compute remaining places only after parsing both
             * group_people and need_people.
             */
            private String group_people;
            private String need_people;
            private String rebate;
            private int status;
            private String rule_content;
            private int group_shop_type;
            /**
             * Null until setMine_info runs; it has the same four fields as a GroupUserListBean but
             * is a separate type, so one cannot be assigned to the other.
             */
            private MineInfoBean mine_info;
            /**
             * May be null as well as empty; iterating without a check throws NullPointerException
             * when no list was set.
             */
            private List<GroupUserListBean> group_user_list;

            public String getGroup_shop_id()
            {
                return group_shop_id;
            }

            public void setGroup_shop_id(String group_shop_id)
            {
                this.group_shop_id = group_shop_id;
            }

            public String getDown_second()
            {
                return down_second;
            }

            public void setDown_second(String down_second)
            {
                this.down_second = down_second;
            }

            public String getGroup_people()
            {
                return group_people;
            }

            public void setGroup_people(String group_people)
            {
                this.group_people = group_people;
            }

            public String getNeed_people()
            {
                return need_people;
            }

            public void setNeed_people(String need_people)
            {
                this.need_people = need_people;
            }

            public String getRebate()
            {
                return rebate;
            }

            public void setRebate(String rebate)
            {
                this.rebate = rebate;
            }

            public int getStatus()
            {
                return status;
            }

            public void setStatus(int status)
            {
                this.status = status;
            }

            public String getRule_content()
            {
                return rule_content;
            }

            public void setRule_content(String rule_content)
            {
                this.rule_content = rule_content;
            }

            public int getGroup_shop_type()
            {
                return group_shop_type;
            }

            public void setGroup_shop_type(int group_shop_type)
            {
                this.group_shop_type = group_shop_type;
            }

            public MineInfoBean getMine_info()
            {
                return mine_info;
            }

            public void setMine_info(MineInfoBean mine_info)
            {
                this.mine_info = mine_info;
            }

            public List<GroupUserListBean> getGroup_user_list()
            {
                return group_user_list;
            }

            public void setGroup_user_list(List<GroupUserListBean> group_user_list)
            {
                this.group_user_list = group_user_list;
            }

            /**
             * Holds the viewer's own participation in the group: uid, status, avatar and the
             * is_master flag.
             */
            public static class MineInfoBean
            {

                private String uid;
                private int status;
                private String user_headimg;
                /**
                 * Primitive boolean, so it reads false until set, and its getter follows the
                 * boolean naming isIs_master.
                 */
                private boolean is_master;

                public String getUid()
                {
                    return uid;
                }

                public void setUid(String uid)
                {
                    this.uid = uid;
                }

                public int getStatus()
                {
                    return status;
                }

                public void setStatus(int status)
                {
                    this.status = status;
                }

                public String getUser_headimg()
                {
                    return user_headimg;
                }

                public void setUser_headimg(String user_headimg)
                {
                    this.user_headimg = user_headimg;
                }

                public boolean isIs_master()
                {
                    return is_master;
                }

                public void setIs_master(boolean is_master)
                {
                    this.is_master = is_master;
                }
            }

            /**
             * One member shown in the group's user list. It has the same fields as MineInfoBean
             * but no common supertype, so code that handles both must treat each type on its own.
             */
            public static class GroupUserListBean
            {

                private String uid;
                private int status;
                /**
                 * Primitive boolean defaulting to false; a member with no value set cannot be told
                 * apart from a member whose value is false.
                 */
                private boolean is_master;
                private String user_headimg;

                public String getUid()
                {
                    return uid;
                }

                public void setUid(String uid)
                {
                    this.uid = uid;
                }

                public int getStatus()
                {
                    return status;
                }

                public void setStatus(int status)
                {
                    this.status = status;
                }

                public boolean isIs_master()
                {
                    return is_master;
                }

                public void setIs_master(boolean is_master)
                {
                    this.is_master = is_master;
                }

                public String getUser_headimg()
                {
                    return user_headimg;
                }

                public void setUser_headimg(String user_headimg)
                {
                    this.user_headimg = user_headimg;
                }
            }

        }
    }
}
