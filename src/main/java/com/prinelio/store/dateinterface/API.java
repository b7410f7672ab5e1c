/*
 * Central table of server route paths, bare key words and process-wide flags, all held as static
 * fields. Route paths such as user/address have no leading slash and BASEURL ends in one, so
 * BASEURL followed by any path gives exactly one separator. The non-final fields are shared
 * mutable state. Any class may read or overwrite them, each value stays until it is reassigned or
 * the process ends, and nothing here guards access from several threads.
 */
package com.prinelio.store.dateinterface;

/**
 * Every member is static, so an instance made through the implicit public constructor carries no
 * state of its own.
 */
public class API {

    /**
     * This is the only boolean flag in the class that starts true; readers see true until some
     * caller assigns false.
     */
    public static boolean IS_ONE_OPEN_APP = true;
    public static boolean IS_INTEGRAL_TASK = false;

    /**
     * NICK and GROUP_NUMBER start as empty strings rather than null, so calls such as length() or
     * isEmpty() on them work before anything is assigned.
     */
    public static String NICK = "";
    public static String GROUP_NUMBER = "";
    public static boolean IS_FINSH = false;
    /**
     * A static final String with a literal value is a compile-time constant, so the compiler
     * copies it into each class that reads it. Changing it means recompiling those classes too,
     * and the same holds for every final path below.
     */
    public static final String BASEURL = "http://api.shop.example/api/";   //正式服


    public static final String FILE_UPLOAD = "file_upload";
    public static boolean IS_HOME = false;
    /**
     * TOKEN is mutable and starts empty, unlike the final lower-case token just below, whose text
     * is fixed as the word token. The two names differ only in case.
     */
    public static String TOKEN = "";
    public static final String token = "token";
    public static final String FILE = "file";
    public static final String STATUS = "status";
    public static final String BASE_PHONE = "phone";
    public static final String USER_ADDRESS = "user/address";
    public static final String USER_DEL_ADDRESS = "user/del_address";
    public static final String USER_ADD_ADDRESS = "user/add_address";
    public static final String USER_SET_DEFAULT = "user/set_default";
    /**
     * This has the same text as SHOP_CATEGORY further down, but the two are separate constants, so
     * editing one leaves the other unchanged.
     */
    public static final String FENLEILIEBIAO = "shop/shop_category";

    public static final String PAY_WAY = "pay_way";
    /* 【公共接口】注册 start */
    public static final String REGISTER = "register";

    public static final String REG_SEND_SMS = "reg_send_sms";//验证码

    public static final String FORGET_SEND_SMS = "forget_send_sms";//忘记密码验证码

    public static final String FORGET_PWD = "forget_pwd";
    public static final String LOGIN = "login";
    public static final String LOGIN_LOGIN_SEND_SMS = "login/login_send_sms";//登录验证码
    public static final String LOGIN_SMS_LOGIN = "login/sms_login";//验证码快速登录
    public static final String WX_LOGIN = "wx_login";//微信登录

    /**
     * Both picture bases hold identical text, equal to BASEURL without its final api/ segment.
     */
    public static final String BASE_PICTURE_URL = "http://api.shop.example/";
    public static final String BASE_PICTURE_URL2 = "http://api.shop.example/";

    /**
     * From CODE down to NORMS_DID the values are bare words with no slash, unlike the route paths
     * around them.
     */
    public static final String CODE ="code";//状态码

          public static  final String INDEX = "index";

    public static final String  PASSWORD = "password";

    public static final String REPASSWORD ="repassword";

    public static final String ID = "id";

    public static final String IDS = "ids";

    public static final String TYPE = "type";

    public static final String PAGE = "page";
    public static final String SHOP_ID ="shop_id";

    public static final String AMOUNT = "amount";

    public static final String ADDRESS_ID ="address_id";

    public static final String AGREEMENT ="agreement";

    public static final String NORMS_DID ="norms_did";

    public static final String  USER_INDEX = "user/index";

    public static final String FEEDBACK_LIST = "user/feedback_list";

    public static final String FEEDBACK_DETAIL ="user/feedback_detail";

    public static final String USER_FEEDBACK = "user/feedback";

    public static final String CART_INDEX = "cart/index";

    public static final String CART_DEL = "cart/del";

    public static final String CARTADD_AMOUNT = "cart/add_amount";

    public static final String CART_ADD_CART = "cart/add_cart";

    public static final String  SHOP_CATEGORY = "shop/shop_category";

    public static final String SHOP_GET_SHOP_BY_CATEGORYID ="shop/get_shop_by_categoryid";

    public static final String SHOP_INDEX="shop/index";

    public static final  String SHOP_DETAIL = "shop/detail";

    public static final String GOOD_SHOP_LIST = "shop/good_shop_list";//淘金购-商品列表（搜索）

    public static final String GOOD_SHOP_LIST_BY_CATE = "shop/good_shop_list_by_cate";//分类查询商品

    public static final String GOOD_SHOP_SEARCH = "shop/good_shop_search";//搜索商品

    public static final String ORDER_EDIT_ORDER_ADDRESS ="order/edit_order_address";

    public static final String  HANZHUAN_INFO ="shop/share_url_hanzhuan";

    public static final String  ADVERT_DANYE ="advert_danye";

    public static final String GET_START_ADS = "get_start_ads";
    /*
     *
     * 淘金购 公益 好物 星级 共同接口父类 分类列表
     *
     * */

    public static final String SHOP_SHOP_CATEGORY_ALL = "shop/shop_category_all";// 淘金购 好物 公益 特惠 分类列表


    /*
     *
     * 淘金购 接口
     *
     * */

    public static final String SHOP_SHARE_SHOP_LIST = "shop/share_shop_list";

    /**
     * This is one of several submit paths: the cart, free-order, gift, time-limit and group flows
     * each have their own differently named confirm and submit constants. This one pairs by name
     * with ORDER_ORDER_CONFIRM further down.
     */
    public static final String ORDER_ORDER_SUBMIT = "order/order_submit";//创建淘金购订单

    public static final String ORDER_GROUP_ORDER_LIST = "order/group_order_list";//下级订单列表

    public static final String ORDER_COMMENT ="order/comment";

/*
*
* 特惠免单
*
* */


    public static final String SHOP_FREE_SHOP_LIST ="shop/free_shop_list";

    public static final String SHOP_FREE_SHOP_DETAIL ="shop/free_shop_detail";

    public static final String  FREEORDER_FREE_ORDER_CONFIRM ="freeorder/free_order_confirm";

    public static final String FREEORDER_FREE_ORDER_SUBMIT = "freeorder/free_order_submit";

    //帮助中心

    public static final String USER_QUESTION = "user/question";


    /*
    *
    * 任务中心
    *
    * */

    public static final String TASK_INDEX = "task/index";

    public static final String TASK_DETAIL="task/detail";


    /**
     * Like the other final strings, this is fixed at compile time and inlined into the classes
     * that read it. Unlike WEIXIN_STATE and the Boolean flags after it, it cannot be reassigned.
     */
    public static final String WEIXINAPP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * This is a boxed Boolean, not a boolean, so it can hold null, and testing a null value in an
     * if throws NullPointerException on unboxing. The same holds for each other Boolean field in
     * this class.
     */
    public static Boolean WEIXIN_STATE = false;

    /*
     *
     * 二次提交微信登录
     *
     * */

    public static Boolean WEIXIN_IS_TWO = false;
    public static Boolean ISOK = false;


    /**
     * HAN_ZHUAN, HAN_ID and HAN_MONEY are kept as text and start empty, so any numeric use must
     * parse them, and the empty default does not parse as a number.
     */
    public static String HAN_ZHUAN ="";//憨赚比例
    public static String HAN_ID ="";//商品ID
    public static String HAN_MONEY ="";//每积分能换多少憨赚

    public static Boolean IS_XIAN_YIN = false;//tu弹选


    /*
    *
    * 闲趣
    * */

    public static Boolean IS_XIAN_SHI = false;//弹出闲趣说明

    public static String TAN_TITLE ="";


    /*
    *
    * 分享
    * */

    public static String IMAGE_URL = "";
    /**
     * PRICE, like IMAGE_URL above it, is a single global slot, so a later write replaces whatever
     * an earlier caller stored.
     */
    public static String PRICE ="";

    public static final String SHOP_SHARE = "shop/share";


    //下单
    public static final String ORDER_CART_ORDER_CONFIRM = "order/cart_order_confirm";
    /**
     * This differs from ORDER_ORDER_SUBMIT only by the cart_ prefix in its last segment, so the
     * two paths are separate routes despite their similar text.
     */
    public static final String ORDER_CART_ORDER_SUBMIT = "order/cart_order_submit";
    //特惠
    public static boolean IS_SHARE = false;//判断特惠类型


    //上传头像
    public static final String USER_HEADIMG = "user/headimg";

    /*
    *
    * 退款
    *
    * */

    public static final String ORDER_ORDER_CANCEL = "order/order_cancel";

    public static final String ORDER_ORDER_DEL = "order/order_del";

    /*
    *
    * 订单列表
    * */

    public static final String  ORDER_ORDER_LIST = "order/order_list";

    public static final String  ORDER_ORDER_DETAIL = "order/order_detail";

    public static final String ORDER_HURRY = "order/hurry";

    public static final String PARTNER_INVITE_FRIEND = "partner/invite_friend";

    public static final String PARTNER_INDEX = "partner/index";

    public static final String  USER_APP_VER = "user/app_ver";

    public static boolean IS_GOLD = false;
    /**
     * With no initializer, PHONE starts as null, unlike the empty-string fields above. VideoStatic
     * keeps its own separate PHONE field, and writing one does not change the other.
     */
    public static String PHONE;

    public static boolean IS_TIAO = false;

    public static boolean IS_SHARE_HONGBAO = false;

    public static final String  YONGHUXUZHI = "get_user_notice";

    public static final String GET_LAW_MIANZE ="get_law_mianze";//获取是否免责

    public static boolean IS_TASK = false;

    /**
     * It is declared as a String with no initializer, so it starts as null.
     */
    public static String qdymboolean;

    /**
     * With no initializer, this primitive boolean starts false.
     */
    public static boolean isNickXiuGai;

    public static final  String PAY_LOG_QUERY = "pay/pay_log_query";

    //积分支付跳转H5
    public static final String  ORDER_ORDER_CONFIRM = "order/order_confirm";

    //用户提现
    public static final String USER_WITHDRAW = "user/withdraw";
    //用户提现记录
    public static final String USER_GET_BANK = "user/get_bank";
    //用户管理银行卡
    public static final String  USER_MY_BANK = "user/my_bank";
    public static final String USER_ADD_BANK_CARD = "user/add_bank_card";
    //供货商推广工作台
    public static final String USER_PARTNER_WORKBENCH = "user/partner_workbench";
    public static final String ORDER_CHOOSE_SERVICE = "order/choose_service";
    public static final String ORDER_APPLY_SERVICE = "order/apply_service";
    public static final String ORDER_DO_SERVICE = "order/do_service";
    /**
     * ORDER_DO_SERVICE and ORDER_DO_SERVICE_NEW are separate routes that differ only in the _new
     * suffix, so choosing one never reaches the other.
     */
    public static final String ORDER_DO_SERVICE_NEW = "order/do_service_new";
    public static final String ORDER_TO_PAY = "order/to_pay";
    //完成
    public static final String ORDER_FINISH_ORDER = "order/finish_order";
    //发表评价
    public static final String ORDER_COMMENT_SHOP_LIST = "order/comment_shop_list";
    public static final String SHOP_COMMENT = "shop/comment";
    //提交淘金任务
    public static final String TASK_ORDER_SUBMIT ="task/order_submit";
    //取消淘金任务
    public static final String TASK_ORDER_CANCEL = "task/order_cancel";
    //立即拼团
    public static final String  GROUP_SHOP_GROUP_SHOP_SUBMIT_ORDER = "group_shop/group_shop_submit_order";
    //充值余额参与拼团
    public static final String GROUP_SHOP_GROUP_SHOP_ORDER_TO_PAY = "group_shop/group_shop_order_to_pay";
    //团详情
    public static final String  GROUP_SHOP_GROUP_SHOP_DETAIL = "group_shop/group_shop_detail";
    //拼团结算
    public static final String  GROUP_SHOP_GROUP_SHOP_CONFIRM = "group_shop/group_shop_confirm";

    /*
    * 自定义tab标题切换
    *
    * */
    public static String SHOP_ID_ID = "";

    //供货商申请
    public static final String USER_PARTNER = "user/partner";

    //热门搜索
    public static final  String  SHOP_HOT_KEYWORDS = "shop/hot_keywords";
    //供货商我邀请的好友
    public static final String USER_PARTNER_PROFIT = "user/partner_profit";

    public static boolean IS_GOUWUCHE_THREE = false;


    /*
   *
   * 身份切换
   *
   * */

    public static final String USER_TASK_TEAM = "user/task_team";
    public static final String USER_TASK_PARTNER = "user/task_partner";

    //用户绑定微信
    public static final String USER_BIND_WX = "user/bind_wx";
    //用户绑定手机号
    public static final String USER_BIND_PHONE = "user/bind_phone";
    //用户绑定发送短信
    public static final String USER_BIND_SEND_SMS = "user/bind_send_sms";

    //积分收益
    public static final String USER_PROFIT_COIN = "user/profit_coin";

    public static final String USER_PROFIT_MONEY = "user/profit_money";

    public static final String USER_TASK_USER_TEAM_LEADER = "user/task_user_team_leader";

    public static final String USER_USER_TEAM_LEADER_WORKBENCH = "user/user_team_leader_workbench";

    public static final String USER_SHOP_RECOMMEND = "user/shop_recommend";

    //服务条款
    public static final String USER_SERVICE = "user/service";


    /**
     * Unlike the paths above, this string and every path string after it to the end of the class
     * lack final. They are not compile-time constants, so they cannot serve as switch case labels
     * and can be reassigned at runtime, and each read sees the current value.
     */
    public static   String  USER_DELETE_BANK_CARD = "user/delete_bank_card";

    /**
     * BACK_STYPE and BACK_BACK_STYPE are separate int slots that both start at 0, so setting one
     * leaves the other unchanged.
     */
    public static int  BACK_STYPE = 0;

    //后台

    public static int   BACK_BACK_STYPE = 0;


        /*
        *
        * 物流
        * */

    public static String ORDER_EXPRESS_QUERY = "order/express_query";

    /**
     * This is explicitly null until assigned, so code reading it must check for null before
     * calling methods on it.
     */
    public static String SHARE_PATH = null;
    public static Boolean WEIXIN_IS_ZHIFU = false;
    public static Boolean WEIXIN_DENGLU = false;

    public static Boolean IS_TUIKUAN_OK = false;

    /*
     *
     * 反馈数
     * */

    public static String USER_GET_FEEDBACK_NUM = "user/get_feedback_num";

    /*
     *
     * 商品列表接口
     * */

    public static String SHOP_GOOD_SHOP_TUI_LIST = "shop/good_shop_tui_list";
    /**
     * SHOPID and SHOP_ID_ID are mutable and start empty, while the similarly named SHOP_ID is
     * fixed as the key word shop_id.
     */
    public static String SHOPID = "";

    public static String USER_PERSONAL_DATA = "user/personal_data";

    public static String USER_PERSONAL_DATA_EDIT = "user/personal_data_edit";

    public static String MESSAGE_MESSAGE_COUNT = "message/message_count";

    public static String MESSAGE_PROFIT_MESSAGE_LIST = "message/profit_message_list";

    public static String MESSAGE_PROFIT_MESSAGE_DEL = "message/profit_message_del";

    public static String MESSAGE_NOTICE_MESSAGE_LIST = "message/notice_message_list";

    public static String MESSAGE_NOTICE_MESSAGE_DETAIL = "message/notice_message_detail";

    public static String MESSAGE_USER_SETTINGS = "message/user_settings";

    public static String MESSAGE_USER_SETTINGS_EDIT = "message/user_settings_edit";

    public static String PARTNER_GET_PARTNER_TIMES = "partner/get_partner_times";

    public static String ORDER_ORDER_AGAIN ="order/order_again";

    public static String ORDER_ORDER_AGAIN_ADD_CART ="order/order_again_add_cart";


    public static String SHOP_COIN_SHOP_TUI_LIST = "shop/coin_shop_tui_list";

    /**
     * The coupon routes here, along with COUPON_GET_GIFT_COUPON further down, all sit under the
     * coupon/ segment.
     */
    public static String COUPON_COUPON_LIST = "coupon/coupon_list";
    //我的优惠券
    public static String COUPON_MY_COUPON = "coupon/my_coupon";


    public static String COUPON_BUY_COUPON = "coupon/buy_coupon";



    public static String SHOP_NEW_USER_FREE_SHOP = "shop/new_user_free_shop";

    /**
     * SCORE_SIGN_IN, SCORE_SIGN_LOG and SCORE_SIGN_HOME share the score/sign_ prefix, but each is
     * its own route.
     */
    public static String SCORE_SIGN_IN="score/sign_in"; //签到

    public static String SCORE_SIGN_LOG = "score/sign_log"; //签到记录





    //赠送礼品订单确认
    public static String GIFTORDER_GIFT_ORDER_CONFIRM = "giftorder/gift_order_confirm";

    //赠送礼品提交订单
    public static String GIFTORDER_GIFT_ORDER_SUBMIT = "giftorder/gift_order_submit";

    //获取礼品购买优惠券
    public static String COUPON_GET_GIFT_COUPON = "coupon/get_gift_coupon";


    //身份证实名认证
    public static String MESSAGE_REAL_NAME_AUTH = "message/real_name_auth";

    //跨境商城列表
    public static String SHOP_PARTNER_SHOP_LIST = "shop/partner_shop_list";

    //查询用户实名认证信息
    public static String MESSAGE_GET_REAL_NAME_INFO = "message/get_real_name_info";


    //首页广告
    public static String GET_HOME_AD = "get_home_ad";

    //优购

    public static String SHOP_TIME_LIMIT_SHOP = "shop/time_limit_shop"; //淘金购-商品列表（搜索）

    public static String  SHOP_TIME_LIMIT_SHOP_DETAIL = "shop/time_limit_shop_detail"; //淘金购-商品详情

    public static String ORDER_TIME_LIMIT_ORDER_CONFIRM = "order/time_limit_order_confirm"; //优购-下单页

    public static String ORDER_TIME_LIMIT_ORDER_SUBMIT = "order/time_limit_order_submit"; //淘金购下单



    //优购-公众号二维码

    public static String SHOP_TIME_LIMIT_SHOP_PUSH = "shop/time_limit_shop_push";



    //优购-获取优购广告
    public static String SHOP_GET_TIME_LIMIT = "shop/get_time_limit";


    //勺米云购


    public static String SHOP_NINE_AREA_SHOP_LIST= "shop/nine_area_shop_list"; //九宫格页面(星级列表)接口


    //憨赚红包


    public static String  RED_PACKET_HAN_ORDER_LIST = "red_packet/han_order_list"; //憨赚订单

    public static String RED_PACKET_HAN_ORDER_DETAIL = "red_packet/han_order_detail"; //憨赚积分转换积分列表



    /*
    *
    * 积分任务
    *
    * */


    public static String SCORE_SCORE_HOME = "score/score_home"; //小游戏 首页

    public static String SCORE_GET_SCORE_TASK = "score/get_score_task"; //任务积分

    public static String SCORE_PROFIT_SCORE = "score/profit_score"; //领取奖励

    /*
    *
    * 积分支付列表
    *
    * */

    public static String SCORE_SCORE_SHOP_TUI_LIST = "score/score_shop_tui_list";

    public static String SCORE_SCORE_RULE = "score/score_rule";

    public static String SCORE_SCORE_SHOP_DETAIL = "score/score_shop_detail";

    public static String SCORE_SCORE_AS_KNOW = "score/score_as_know";

    public static String SCORE_SIGN_HOME = "score/sign_home";


    /**
     * SCORE_SCORE_SHOP_LIST differs from SCORE_SCORE_SHOP_TUI_LIST only by tui_, and from
     * SCORE_SCORE_SHOP_DETAIL only in its last word.
     */
    public static String SCORE_SCORE_SHOP_LIST = "score/score_shop_list";

    public static String SCORE_GET_SCORE_BY_SHARE = "score/get_score_by_share";

    public static String SCORE_SCORE_FU_LIST = "score/score_fu_list";


    public static String SCORE_SCORE_SEND_FU = "score/score_send_fu";


    public static String SCORE_SCORE_GROUP = "score/score_group";


    public static String SCORE_JOIN_GROUP = "score/join_group";

    public static String SCORE_SCORE_GAME_MATCHING = "score/score_game_matching";

    public static String SCORE_SCORE_GAME_PK = "score/score_game_pk";


    public static String SCORE_SCORE_TASK_ACTIVATE = "score/score_task_activate";



    public static String SCORE_GET_RED_MONEY = "score/get_red_money";


    /**
     * Like ADVERT_DANYE, GET_START_ADS and GET_HOME_AD, this path has no slash, so joined to
     * BASEURL it forms a one-segment path.
     */
    public static String HOME_AD_DANYE = "home_ad_danye";

    public static String  USER_USER_TEAM_LEADER_RULE = "user/user_team_leader_rule";



    //拼团

    public static String  GROUP_SHOP_GROUP_SHOP_LIST = "group_shop/group_shop_list";


    //公益拼团

    public static String GROUP_SHOP_GROUP_SHOP_ORDER_DETAIL = "group_shop/group_shop_order_detail";

    /*
    *
    * 和好友运营商
    * */


    public static  String USER_USER_TEAM_LEADER_FRIEND = "user/user_team_leader_friend"; //获取运营商

    /**
     * Its text is a prefix of the _FRIEND, _RULE, _REWARD, _GROUP_MONEY and _WORKBENCH team-leader
     * paths, so these strings must be compared whole to tell them apart.
     */
    public static  String USER_USER_TEAM_LEADER = "user/user_team_leader";

 /*
  *
  * 拼团申请成为供货商
  * */

    public static String USER_GROUP_WORK = "user/group_work";


    /*
     *
     * 运营商界面
     * */

    //余额
    public static String USER_PROFIT_MONEY_APP = "user/profit_money_app";

    //提现
    public static String USER_GROUP_MONEY_WITHDRAW = "user/group_money_withdraw";

    //积分转钱
    public static String USER_COIN_APP_SHOP = "user/coin_app_shop";

    //积分收益

    public static String USER_PROFIT_COIN_APP = "user/profit_coin_app";

    /**
     * This route sits under order/, although it is declared among the user/ routes of this
     * section.
     */
    public static String ORDER_COIN_TURN_RED_PACKET = "order/coin_turn_red_packet";

    //充值余额参与好友运营商
    public static String USER_GROUP_USER_TEAM_LEADER = "user/group_user_team_leader";

    public static String  USER_USER_TEAM_LEADER_REWARD = "user/user_team_leader_reward";

    public static String USER_USER_TEAM_LEADER_GROUP_MONEY="user/user_team_leader_group_money";


}
