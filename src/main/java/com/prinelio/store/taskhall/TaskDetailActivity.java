/*
 * Shows one task's detail page and lets the user buy a chosen number of units. onResume posts to
 * "task/detail". The response fills the header texts, a WebView with the task's HTML, and a
 * swipeable pager that holds an optional video page first and then one page per image; it also
 * sets remainingNumber to stock minus units sold. The quantity field, the minus and plus buttons
 * and the keyboard-hide listener keep Shoppimg_Number and the pay and profit totals in step with
 * each other. Tapping the pay bar calls "user/index"; on code 200 that opens FaLvDialog, whose
 * callback opens the payment-method dialog, and confirming posts "task/order_submit". That
 * response starts either a UnifyPay request (pay way 2) or a WeChat PayReq on a worker thread (pay
 * way 1), and stores the shop and share fields that mHandler reads when a result message arrives.
 */
package com.prinelio.store.taskhall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.KeyboardChangeListener;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.banner.BannerAdapter;
import com.prinelio.store.comm.banner.ViewSwitcherHelper;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.bigpicturePagerdapter;
import com.prinelio.store.my.hehuoren.HHRListActivity;
import com.prinelio.store.my.tixian.MyBean;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.FaLvDialog;
import com.prinelio.store.view.MyWebView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements UnifyPayListener so the plugin can report back through onResult; the listener is
 * registered in onCreate and released with clean() in onDestroy.
 */
public class TaskDetailActivity  extends BaseActivity implements UnifyPayListener {
    private TitleLayout title_rl;
    private LinearLayout task_ll;
    //大图轮播图
    private ConvenientBanner convenientbanner;
    //轮播图下面的小图布局
    private LinearLayout dood_ll;
    private LinearLayout fen_lei;
    //标签
    private TextView tv_category;
    private TextView title;
    //实际售价
    private TextView price;
    //预估收入
    private TextView unit_price_tv;
    //剩余数量
    private TextView surplus_tv;
    //累计销量
    private TextView total_tv;

    private TextView total_tv_two;

    //选择数量编辑框
    private EditText tv_number;
    //减按钮
    private ImageView iv_delete;
    //加按钮
    private ImageView iv_add;
    //单价
    private TextView tv_total_number;
    //总价钱
    private TextView total_price_pay_tv;
    //预计收益
    private TextView unit_price_pay_tv;
    //确认提交按钮
    private LinearLayout LL_pay;
    private LinearLayout ll;

    private DetailHeadView detaile_header_view;
    private MyWebView webViewTwo;

    private TextView  meidan_3;

    private boolean mCanLoop = true;
    private MyWebView webview;
    private TextView order_tv,zhouqi_tv;

    /**
     * Selected quantity. It starts at 1 and is 0 while the edit field is empty. It is multiplied
     * by the task's price and profit for the totals and is sent as "amount" when the order is
     * submitted.
     */
    private int Shoppimg_Number=1;
    /**
     * Pay way sent as "pay_way": 2 is the default and is set again by tapping zfb_image; 1 is set
     * by tapping wx_image.
     */
    private int Pay_Type_Sate=2;
    /**
     * Stock left, computed as stock minus sell_num from the latest detail response. It is 0 until
     * that response arrives, so the pay bar only shows the sold-out toast before then.
     */
    private int remainingNumber;
    /**
     * Filled from the order_submit response and read by mHandler to decide whether to call
     * getHongBao.
     */
    private String do_share_hanzhuan;
    private String hanzhuan_money;
    private String shopId;
    private String input_last_number;
    /**
     * Pager media, rebuilt on every successful detail load: one entry tagged "1" for the video (if
     * any), then one entry tagged "2" per image.
     */
    List<Lunbo> ads=new ArrayList<>();
    /**
     * Null until the first detail response parses; the confirm button in the payment dialog checks
     * it before submitting.
     */
    DetailDateBean.DataBean.TaskBean task;
    private String id;
    private int type;
    /**
     * Screen width in pixels, used to make the payment dialog 30dp narrower than the screen.
     */
    private int  wdith;

    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int  what=msg.what;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        wdith=getWindowManager().getDefaultDisplay().getWidth();
        Intent intent=getIntent();
        // The id arrives as a string and is converted with Integer.valueOf in task_detail, which
        // throws NumberFormatException if it is missing or not numeric.
        id=intent.getStringExtra("ID");
        type=intent.getIntExtra("TYPE",0);

        // initView must run before the watcher below, because it is what assigns tv_number.
        initView();
        ExitApplication.getInstance().addActivity(this);
        // Sets mViewpager and mViewSwitchHelper, which setBannerview needs once the detail
        // response arrives.
        initviewpager();

        tv_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               try {
                   // Keeps the cursor at the end after each edit, including edits made by setText
                   // elsewhere in this class.
                   tv_number.setSelection(s.length());
                   if(s.length()>=1){
                       // Non-numeric or overflowing text throws NumberFormatException, which the
                       // empty catch swallows, leaving the previous quantity and totals unchanged.
                       int  integer= Integer.parseInt(s.toString());
                       // Any positive value is accepted here with no upper limit; the limit is
                       // applied only when the keyboard hides. Example: price 12.5 and input 3
                       // give "支付37.50元".
                       if(0<integer){
                           Shoppimg_Number = integer;
                           String price_pay = String.format("%.2f", Double.valueOf(task.getPrice()) * integer);
                           total_price_pay_tv.setText("支付"+price_pay + "元");

                           String unit_price = String.format("%.2f", Double.valueOf(task.getProfit()) * integer);
                           unit_price_pay_tv.setText("(收益"+unit_price + "元)");

                       }else {
                           if(integer>remainingNumber){
                               toastStr("请在不超过现有库存的情况下选择");
                           }

                       }
                   }else {
                      // An empty field sets the quantity to 0 as a marker; the keyboard-hide
                      // handler turns it back into 1.
                      Shoppimg_Number=0;
                   }

               }catch (Exception e){}

            }
        });

        // Runs the checks when typing ends instead of on each keystroke, so the user can clear the
        // field and type a new number.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
        @Override
        public void onKeyboardChange(boolean isShow, int keyboardHeight) {

            Logger.i("isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight+"]我是你爸爸");

            if(!isShow){

                // An empty field becomes 1. Each setText below fires afterTextChanged again, which
                // reparses the same value.
                if(Shoppimg_Number==0){
                    Shoppimg_Number= 1;

                    tv_number.setText("1");
                    tv_number.setText(""+ Shoppimg_Number);
                    String price_pay = String.format("%.2f", Double.valueOf(task.getPrice()) * Shoppimg_Number);
                    total_price_pay_tv.setText("支付"+price_pay + "元");

                    String unit_price = String.format("%.2f", Double.valueOf(task.getProfit()) * Shoppimg_Number);
                    unit_price_pay_tv.setText("(收益"+unit_price + "元)");

                }else {
                    // Caps the quantity at the stock left. Example: with 5 left and 8 typed, the
                    // field becomes 5 and the totals are recomputed for 5 units.
                    if(Shoppimg_Number>remainingNumber){
                        Shoppimg_Number=remainingNumber;


                        tv_number.setText(""+ Shoppimg_Number);
                        String price_pay = String.format("%.2f", Double.valueOf(task.getPrice()) * Shoppimg_Number);
                        total_price_pay_tv.setText("支付"+price_pay + "元");

                        String unit_price = String.format("%.2f", Double.valueOf(task.getProfit()) * Shoppimg_Number);
                        unit_price_pay_tv.setText("(收益"+unit_price + "元)");
                    }
                }
            }
        }
        });


        // Registers this activity for UnifyPay results; onDestroy calls clean() on the same plugin
        // instance.
        UnifyPayPlugin.getInstance(this).setListener(this);

    }

    /**
     * Binds the header and bottom-bar views, hides the header sections this page does not use, and
     * attaches the pay, minus and plus click handlers.
     */
    private void initView() {
        //标题栏
        title_rl = findViewById(R.id.title_rl);
        //导航标题
        TextView title_tv = title_rl.findViewById(R.id.tv_title);
        title_tv.setText("商品详情");

        //头部view
        detaile_header_view = findViewById(R.id.detaile_header_view);
        //大图轮播图控件
        convenientbanner = detaile_header_view.findViewById(R.id.convenientbanner);
        TextView evaluate_tv = detaile_header_view.findViewById(R.id.meidan);
        evaluate_tv.setVisibility(View.GONE);
        //轮播图下面的小图布局
        dood_ll = detaile_header_view.findViewById(R.id.dood_ll);

        task_ll = findViewById(R.id.task_ll);
        //分类
        tv_category = detaile_header_view.findViewById(R.id.tv_category);
        //标题
        title = detaile_header_view.findViewById(R.id.title);
        //实际售价
        price = detaile_header_view.findViewById(R.id.price);
        //预计收入
        unit_price_tv = detaile_header_view.findViewById(R.id.unit_price_tv);
        //剩余数量
        surplus_tv = detaile_header_view.findViewById(R.id.surplus_tv);
        //累计销量
        total_tv = detaile_header_view.findViewById(R.id.total_tv);
        // The sales total view is hidden; total_tv_two shows the overall number of orders instead.
        total_tv.setVisibility(View.GONE);
        total_tv_two = detaile_header_view.findViewById(R.id.total_tv_two);
        View fen_zhe_kou = detaile_header_view.findViewById(R.id.view);
        fen_lei = detaile_header_view.findViewById(R.id.fen_lei);
        webViewTwo = detaile_header_view.findViewById(R.id.webview);
        fen_lei.setVisibility(View.GONE);
        fen_zhe_kou.setVisibility(View.GONE);


        LinearLayout evaluate_rl = detaile_header_view.findViewById(R.id.evaluate_rl);
        evaluate_rl.setVisibility(View.GONE);

        //减按钮
        iv_delete = findViewById(R.id.iv_delete);
        //加按钮
        iv_add = findViewById(R.id.iv_add);
        //选择数量
        tv_number = findViewById(R.id.tv_number);
        //单价
        tv_total_number = findViewById(R.id.tv_total_number);
        //总价钱
        total_price_pay_tv = findViewById(R.id.total_price_pay_tv);
        //预计收益
        unit_price_pay_tv = findViewById(R.id.unit_price_pay_tv);
        //确认提交按钮
        LL_pay = findViewById(R.id.LL_pay);
        ll = detaile_header_view.findViewById(R.id.ll);
        ll.setVisibility(View.GONE);
        meidan_3 = detaile_header_view.findViewById(R.id.meidan_3);
        order_tv = findViewById(R.id.order_tv);

        zhouqi_tv = findViewById(R.id.zhouqi_tv);






        LL_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no stock left (or before the detail data loads, when remainingNumber is 0)
                // only a toast appears; otherwise user_index checks the user and may open the
                // dialog chain.
                if(remainingNumber<0||remainingNumber==0){
                    toastStr("任务已被抢光~");
                }else {
                    user_index();
                }

            }
        });

        //减
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1 through this button.
                if (Shoppimg_Number == 1) {
                    return;
                }
                Shoppimg_Number--;
                String price = String.format("%.2f", Double.valueOf(task.getPrice()) * Shoppimg_Number);

                total_price_pay_tv.setText("支付"+price + "元");

                String unti_price = String.format("%.2f", Double.valueOf(task.getProfit()) * Shoppimg_Number);
                unit_price_pay_tv.setText("(收益"+unti_price + "元)");


                tv_number.setText(""+ Shoppimg_Number);
            }
        });
        //加
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the field is empty (quantity 0) or once the quantity reaches
                // the stock left. Example: with 3 left and quantity 3, the tap is ignored.
                if (Shoppimg_Number < 1||Shoppimg_Number >= remainingNumber ) {
                    return;
                }
                Shoppimg_Number ++;


                tv_number.setText(""+ Shoppimg_Number);
                String price = String.format("%.2f", Double.valueOf(task.getPrice()) * Shoppimg_Number);
                total_price_pay_tv.setText("支付"+price + "元");

                String unti_price = String.format("%.2f", Double.valueOf(task.getProfit()) * Shoppimg_Number);
                unit_price_pay_tv.setText("(收益"+unti_price + "元)");



            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's registrations: releases the plugin listener and removes this activity
        // from ExitApplication's list.
        UnifyPayPlugin.getInstance(this).clean();
        ExitApplication.getInstance().removeActivity(this);
    }

   /**
    * Posts the token and numeric task id with a loading indicator. Only the success path updates
    * the UI; the error and failure callbacks are empty, so the page keeps what it showed before.
    */
   private void task_detail(){

       RestClient.builder()
               .url("task/detail")
               .params("token",API.TOKEN)
                 .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
               .params("id",Integer.valueOf(id))
               .success(new ISuccess() {
                   @Override
                   public String onSuccess(String response) {
                       Logger.d("====任务大厅详情----"+response);
                       try {

                           // Any exception from here on, including a null data or task, is logged
                           // and skips the rest of the UI update.
                           DetailDateBean detailDateBean = com.alibaba.fastjson.JSON.parseObject(response, DetailDateBean.class);
                           task = detailDateBean.getData().getTask();
                           Logger.i(detailDateBean.getData().toString());

                           tv_category.setText(task.getLabel());
                           title.setText("             "+task.getTitle());
                           //售价
                           price.setText(task.getPrice() + "");
                           meidan_3.setVisibility(View.VISIBLE);
                           meidan_3.setText("每单");
                           //预计收入
                           unit_price_tv.setText("预计收入￥" + task.getProfit());
                           //剩余数量
                           remainingNumber = (task.getStock()) - task.getSell_num();
                           surplus_tv.setText("剩余" + remainingNumber);
                           if(remainingNumber<0||remainingNumber==0){
                           iv_add.setEnabled(false);
                           iv_delete.setEnabled(false);
                           tv_number.setEnabled(false);

                           }else {
                               iv_add.setEnabled(true);
                               iv_delete.setEnabled(true);
                               tv_number.setEnabled(true);
                           }
                           //总单数
                           total_tv_two.setText("/共" + task.getStock() + "单");
                           //单价
                           tv_total_number.setText(task.getPrice() + "元/单");


                           // Detail HTML without "<img" goes through MyUtils.setWebViewText twice
                           // and is loaded directly. HTML with images is first passed through
                           // MyUtils.getAbsSource with the CDN prefix, then gets the same two
                           // setWebViewText passes.
                           if (!task.getDetail().contains("<img")) {
                               webViewTwo.getSettings().setJavaScriptEnabled(true);
                               String basse = MyUtils.setWebViewText(task.getDetail());
                               String text = MyUtils.setWebViewText(basse);
                               // A null base URL loads the HTML string as-is, as "text/html" in
                               // UTF-8.
                               webViewTwo.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                           } else {
                               String absSource = MyUtils.getAbsSource(task.getDetail(), "http://cdn.shop.example/");
                               webViewTwo.getSettings().setJavaScriptEnabled(true);
                               String picture = MyUtils.setWebViewText(absSource);
                               String picture_zuhe = MyUtils.setWebViewText(picture);
                               webViewTwo.loadDataWithBaseURL(null, picture_zuhe, "text/html", "utf-8", null);
                           }

                           String temp_price = String.format("%.2f", Double.valueOf(task.getPrice()) * 1);
                           total_price_pay_tv.setText("支付"+temp_price + "元");
                           unit_price_pay_tv.setText("(收益"+task.getProfit() * 1 + "元)");


                           order_tv.setText(" "+task.getSource());


                           zhouqi_tv.setText(" "+task.getDays()+"天");


                           // Cleared because onResume reloads each time; without this, the pages
                           // would be added again on every return to the screen.
                           ads.clear();


                           // When a video exists, its full URL goes into videourl and an entry
                           // tagged "1" is added first, carrying the cover image URL for the
                           // thumbnail. This is why page 0 is the video page.
                           if (detailDateBean.getData().getTask().getVideo()!=null&&detailDateBean.getData().getTask().getVideo().length()>0){
                               videourl = "http://cdn.shop.example/" + detailDateBean.getData().getTask().getVideo();
                               String url="http://cdn.shop.example/"+detailDateBean.getData().getTask().getImgurl();
                               Lunbo video = new Lunbo(url,"1");
                               ads.add(video);
                           }

                           // Each image becomes an entry tagged "2" with the CDN prefix added, in
                           // server order.
                           if (detailDateBean.getData().getTask().getImgs()!=null&&detailDateBean.getData().getTask().getImgs().size()!=0){
                               for (int i=0;i<detailDateBean.getData().getTask().getImgs().size();i++){
                                   String url="http://cdn.shop.example/"+detailDateBean.getData().getTask().getImgs().get(i);
                                   Lunbo lunbo = new Lunbo(url,"2");
                                   ads.add(lunbo);
                               }
                           }

                           Logger.d("====ads的长度----"+ads.size());
                           setBannerview(ads);

                       } catch (Exception e) {
                        Logger.d("====任务大厅详情抛出的异常----"+e.getMessage());
                       }
                       return response;
                   }
               })
               .error(new IError() {
                   @Override
                   public void onError(int code, String msg) {
                   }
               })
               .failure(new IFailure() {
                   @Override
                   public void onFailure() {
                   }
               })
               .build()
               .post();
   }

    /**
     * Posts the token to "user/index". On error_cord 200 it shows FaLvDialog with getDialog as its
     * callback; other codes show the server's msg. Request errors also toast the message, and
     * failures do nothing.
     */
    private void user_index() {

        RestClient.builder()
                .url("user/index")
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====我的页面---" + response);
                        try {
                            MyBean myBean = JSON.parseObject(response, MyBean.class);
                            // The result is discarded. If getData() returns null this call throws,
                            // and the catch below means no dialog appears.
                            myBean.getData().getUser_info();

                            if (myBean.getError_cord() == 200) {

                                FaLvDialog dialog = new FaLvDialog(TaskDetailActivity.this, TaskDetailActivity.this.getDialog);
                                dialog.show();

                            } else {
                                toastStr(myBean.getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                            toastStr(msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes any paused video and reloads the details each time the page comes to the front,
        // so stock and totals refresh after returning from payment.
        JZVideoPlayerStandard.goOnPlayOnResume();
        task_detail();




    }

   //支付方式
   private void initpay() {
       // Bottom-to-middle dialog for picking the payment method. The two images work like radio
       // buttons by swapping their backgrounds and setting Pay_Type_Sate.
       new EasyDialog(TaskDetailActivity.this, R.layout.pay_pay) {
           @Override
           public void onBindViewHolder(DialogViewHolder holder) {

               ImageView zfb_image = holder.getView(R.id.zfb_image);
               ImageView wx_image = holder.getView(R.id.wx_image);

               zfb_image.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       zfb_image.setBackgroundResource(R.mipmap.heiduihao);
                       wx_image.setBackgroundResource(R.mipmap.heiquan);
                       Pay_Type_Sate=2;
                   }
               });




               wx_image.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       zfb_image.setBackgroundResource(R.mipmap.heiquan);
                       wx_image.setBackgroundResource(R.mipmap.heiduihao);
                       Pay_Type_Sate=1;
                   }
               });



               TextView pay_no_btn = holder.getView(R.id.pay_no_btn);
               pay_no_btn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dismiss();
                   }
               });

               TextView pay_ok_btn = holder.getView(R.id.pay_ok_btn);
               pay_ok_btn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       // Nothing happens if the details never loaded. Otherwise both branches
                       // dismiss the dialog and submit with the current quantity, differing only
                       // in the pay way passed.
                       if (task != null) {

                           int  taskId = task.getId();
                           if(Pay_Type_Sate==2){
                                dismiss();
                               task_order_submit(taskId, 2,Shoppimg_Number);
                           }else {
                               dismiss();
                               task_order_submit(taskId, 1,Shoppimg_Number);
                           }

                       }
                   }
               });
           }
       }.backgroundLight(0.77)
               .setCanceledOnTouchOutside(true)
               .setCancelAble(true)
               .fromBottomToMiddle()
            .setWidthAndHeight(wdith - MyUtils.dip2px(TaskDetailActivity.this, 30), MyUtils.dip2px(TaskDetailActivity.this, 253))
               .showDialog(false)
               .setCustomAnimations(105, 303)
               .showDialog();
   }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video while the activity is hidden; onResume resumes it.
        JZVideoPlayerStandard.goOnPlayOnPause();
    }


    /**
     * Sets up the ConvenientBanner with NetImageHolderView2 pages from item_banner1. mCanLoop
     * controls both looping and whether the indicator dots show.
     */
    private void initBanner(ArrayList urls) {
        convenientbanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetImageHolderView2(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner1;
                    }
                }, urls)
                //设置指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(mCanLoop)
                .setCanLoop(mCanLoop)
                //设置点击监听事件
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
    }

      /**
       * Sends the server-provided pay data through UnifyPayPlugin on channel "02"; the outcome
       * comes back through onResult.
       */
      private void alipay(String payinfo){
          UnifyPayRequest payRequest = new UnifyPayRequest();
          payRequest.payChannel = "02";
          payRequest.payData = payinfo;
          UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
      }


    /**
     * Posts the task id, pay way and quantity. The response is run through Decode.decode before
     * the status code and msg are read, and msg is shown whatever the code.
     */
    private void task_order_submit( int taskId, final int payway, int amount) {
        RestClient.builder()
                .url("task/order_submit")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("id", taskId)
                .params("pay_way", payway)
                .params("amount", amount)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====TaskDetailActivity支付后----" + response);

                        try {

                            String s = Decode.decode(response);
                            Logger.i(s);

                            JSONObject jsonObject = JSON.parseObject(s);
                            // A missing error_cord gives null, and unboxing it in the comparison
                            // throws; the catch then stops the payment step.
                            Integer error_cord = jsonObject.getInteger("error_cord");

                            String msg = jsonObject.getString("msg");
                            toastStr(msg);
                            if (error_cord == 200) {

                                // Pay way 2 takes data.pay for the UnifyPay request and stores
                                // shop_id and the share fields for later use by mHandler.
                                if (payway == 2) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String pay = object.getString("pay");
                                     shopId = object.getString("shop_id");
                                    do_share_hanzhuan = object.getString("do_share_hanzhuan");
                                    hanzhuan_money = object.getString("hanzhuan_money");
                                    alipay(pay);


                                } else if (payway == 1) {

                                    WeiXinBean weiXinBean = JSON.parseObject(response, WeiXinBean.class);

                                     shopId = weiXinBean.getData().getShop_id();
                                    do_share_hanzhuan = weiXinBean.getData().getDo_share_hanzhuan();
                                    hanzhuan_money = weiXinBean.getData().getHanzhuan_money();

                                    weixinpay(weiXinBean);
                                }

                            } else {
                                toastStr(msg);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();

    }

    /**
     * Creates and registers a WeChat API client and stops with a toast if WeChat is not installed.
     * Otherwise it builds the PayReq from the server's signed fields on a new thread and sets
     * API.WEIXIN_STATE to false after sendReq.
     */
    private void weixinpay(WeiXinBean weiXinBean){

        //微信支付
        final IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        //判断是否安装微信
        if (!mWxApi.isWXAppInstalled()) {
            toastStr("请您先安装微信客户端！");
            return;
        }
        final WeiXinBean.DataBean data = weiXinBean.getData();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = data.getAppid();
                try {
                    payReq.partnerId = data.getPartnerid();
                    payReq.prepayId = data.getPrepayid();
                    // Fixed package value that this PayReq carries together with the
                    // server-supplied signature fields.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = data.getNoncestr();
                    payReq.timeStamp = data.getTimestamp();
                    payReq.sign = data.getSign();
                    mWxApi.sendReq(payReq);
                    API.WEIXIN_STATE = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    /**
     * Message code handled by the case 100 branch in mHandler.
     */
    private int SDK_PAY_FLAG = 100;
    /**
     * Expects msg.obj to be a Map with a "resultStatus" string. A null or non-numeric status
     * throws from Integer.valueOf inside this handler.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult =
                            (Map<String, String>) msg.obj;
                    String resultInfo = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (Integer.valueOf(resultInfo) == 9000) {
                        // If the order response set do_share_hanzhuan to "1", getHongBao runs with
                        // the stored shop id and amount; otherwise a plain success toast is shown.
                        if ("1".equals(do_share_hanzhuan)) {
                            getHongBao(TaskDetailActivity.this, shopId, hanzhuan_money, 1);
                        } else {

                            toastStr("订单支付成功");
                        }
                    } else {
                        // Opens HHRListActivity with IDSTYE 2 only for status 6001 while
                        // API.WEIXIN_STATE is true.
                        if (Integer.valueOf(resultInfo) == 6001&&API.WEIXIN_STATE) {
                            //用户中途取消支付
                            Intent intent = new Intent(TaskDetailActivity.this, HHRListActivity.class);
                            intent.putExtra("IDSTYE", 2);
                            startActivity(intent);
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onResult(String s, String s1) {

    }

    /**
     * Full video URL, set by task_detail when the task has a video and passed to the player in
     * setBannerview.
     */
    String videourl = null;
    /**
     * Callback handed to FaLvDialog; it ignores the boolean it receives and always opens the
     * payment-method dialog.
     */
    FaLvDialog.getDialog  getDialog=new FaLvDialog.getDialog() {
        @Override
        public void getDialog(boolean our) {
                initpay();
        }
    };
    /**
     * Pages for the main pager, cleared and refilled by setBannerview.
     */
    private List<View> mViewlist=new ArrayList<>();
    private ViewSwitcherHelper mViewSwitchHelper;

    /**
     * Full-width viewer with one Glide-loaded ImageView per entry in ads. A video entry shows its
     * cover image here. Only the close icon or back dismisses it, because tapping outside is
     * disabled.
     */
    private void bigpicture(final List<Lunbo> ads){

        new EasyDialog(this, R.layout.bigpicture
        ) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {

                ImageView imagev = holder.getView(R.id.bigcancel);
                ViewPager viewpager = holder.getView(R.id.viewpager);

                imagev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

              List<ImageView> mImageList=new ArrayList<>();

                mImageList.clear();
              if(ads.size()>0){
                  for(int i=0;i<ads.size();i++){
                       ImageView mImage=new ImageView(TaskDetailActivity.this);
                      Glide.with(TaskDetailActivity.this).load(ads.get(i).getUrl()).into(mImage);
                      mImageList.add(mImage);
                  }
              }

                bigpicturePagerdapter adapter = new bigpicturePagerdapter(mImageList);
                viewpager.setAdapter(adapter);
            }
        }.backgroundLight(1)
                .setCanceledOnTouchOutside(false)
                .setCancelAble(true)
                .fullWidth()
                .fromLeftToMiddle()
                .showDialog(false)
                .setCustomAnimations(105, 303)
                .showDialog()
        ;
    }

    /**
     * One pager entry: url is an image address (for video entries, the cover image), and tag "1"
     * marks the video and "2" an image.
     */
    class Lunbo{
        String url;
        String tag;

        public Lunbo(String url,String tag) {
            this.url = url;
            this.tag=tag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Inflates one page per entry. Tag "1" builds a video player with videourl and the cover as
     * thumbnail; other tags build an image page whose tap opens bigpicture with the whole list. It
     * then attaches the pages and resets the dots to the list size, with index 0 selected.
     */
    protected void setBannerview(final List<Lunbo> ads) {
        View mImageview;
        mViewlist.clear();
        for (int i=0;i<ads.size();i++){

            if(ads.get(i).getTag().equals("1")){
                mImageview= LayoutInflater
                        .from(this).inflate(R.layout.view_guide_video, null);
                JZVideoPlayerStandard  videoplayer = mImageview.findViewById(R.id.videoplayer);
                // Makes the player keep its playback position between pauses.
                videoplayer.SAVE_PROGRESS = true;
                videoplayer.setUp(videourl, 0, "");
                Glide.with(this)
                        .load(ads.get(i).getUrl())
                        .into(videoplayer.thumbImageView);
                // Simulates a tap on the start button so the video begins playing as soon as the
                // page is built.
                videoplayer.startButton.performClick();
                mViewlist.add(mImageview);
            }else {
                mImageview= LayoutInflater
                        .from(this).inflate(R.layout.view_guide_two, null);
                ImageView imageview = mImageview.findViewById(R.id.iv_center);
                Glide.with(this)
                        .load(ads.get(i).getUrl())
                        .into(imageview);
                mViewlist.add(mImageview);
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bigpicture(ads);
                    }
                });

            }

        }
        // Requires initviewpager to have run first, since mViewpager and mViewSwitchHelper are
        // null before that.
        mViewpager.setAdapter(new BannerAdapter(mViewlist));
        mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(),0);
    }


    protected ViewPager mViewpager;

    private LinearLayout del;

    /**
     * Binds the pager and dot container and builds the dot helper with selected and unselected
     * drawables. Page changes move the dot, resume video playback on page 0 and pause it on any
     * other page.
     */
    private void initviewpager(){

        mViewpager = this.findViewById(R.id.viewPager);
        del = this.findViewById(R.id.del);
        //设置view切换的小圆点的可变引导

        mViewSwitchHelper = new ViewSwitcherHelper(this,del,
                getResources().getDrawable(R.mipmap.tab_yes),
                getResources().getDrawable(R.mipmap.tab_no));

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                mViewSwitchHelper.setCurrent(arg0);
                // Page 0 holds the video when the task has one, because task_detail adds the video
                // entry first.
                if(arg0==0){
                    JZVideoPlayerStandard.goOnPlayOnResume();
                }else {
                    JZVideoPlayerStandard.goOnPlayOnPause();
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }




    /**
     * Page holder for the ConvenientBanner set up in initBanner: it binds iv_banner1 in FIT_CENTER
     * mode and loads each URL into it with Glide.
     */
    public class NetImageHolderView2 extends Holder<String> {
        private ImageView mImageView;

        public NetImageHolderView2(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_banner1);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        @Override
        public void updateUI(String data) {
            Glide.with(TaskDetailActivity.this).load(data).into(mImageView);
        }

    }
}
