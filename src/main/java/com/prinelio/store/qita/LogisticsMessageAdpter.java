/*
 * Binds each logistics trace record to a timeline row in a RecyclerView list. It picks the row's
 * title, icon and colours from the record's action code and from whether the row is the first one.
 * For a few action codes, convert turns the first 11-digit run in the station text into an orange,
 * tappable span. Tapping it runs callPhone, which checks the CALL_PHONE permission and either asks
 * for it or hands the number to CallPhone to dial. The time label comes from dateToStamp, which
 * turns the trace time into epoch milliseconds, and handleDate, which turns those into a relative
 * day label.
 */
package com.prinelio.store.qita;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prinelio.store.R;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.utils.ContextUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 物流信息
 */
public class LogisticsMessageAdpter extends CommonAdapter<LogisticsBean.DataBean.WlBean.TracesBean> {
    /**
     * The context is kept in its own field as well as being passed to the base class. callPhone
     * casts it to Activity, so number taps only work if the adapter is built with an Activity
     * context.
     */
    public LogisticsMessageAdpter(Context context, int layoutId, List<LogisticsBean.DataBean.WlBean.TracesBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    private Context context;
    /**
     * Request code handed to requestPermissions; the system delivers the permission result to the
     * hosting activity, not to this adapter.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void convert(ViewHolder holder, LogisticsBean.DataBean.WlBean.TracesBean itemData, int position) {
        TextView title = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.tv_date);
        TextView time = holder.getView(R.id.tv_time);
        TextView content = holder.getView(R.id.tv_content);
        ImageView iv_state = holder.getView(R.id.iv_state);
        TextView tv = holder.getView(R.id.tv);//底部线

        // Colours, icon, title visibility and layout params are reset first because holders are
        // recycled. A row that was once position 0 or action "2" would otherwise keep that styling.
        title.setTextColor(mContext.getResources().getColor(R.color.d8f));
        content.setTextColor(mContext.getResources().getColor(R.color.d8f));
        date.setTextColor(mContext.getResources().getColor(R.color.d8f));

        iv_state.setBackgroundResource(R.mipmap.arrow_gray);
        title.setVisibility(View.VISIBLE);
        // On the first bind of a holder, copies of the inflated layout params of the bottom line
        // and of the state icon are saved as view tags, before any row can alter them.
        if (tv.getTag(R.id.tv) == null) {
            tv.setTag(R.id.tv, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) tv.getLayoutParams()));
            iv_state.setTag(R.id.iv_state, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) iv_state.getLayoutParams()));
        }
        // A fresh copy is applied on every bind because the action "2" branch edits the applied
        // params object in place. Reusing the tagged object itself would let that edit reach the
        // saved original. Applying a copy undoes an earlier bind's -50 top margin and 20 by 20
        // icon.
        tv.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) tv.getTag(R.id.tv)));
        iv_state.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) iv_state.getTag(R.id.iv_state)));
        // Row 0 is the latest trace: it uses the B6 colour and the _yes icons, while later rows
        // use the _no variants. Codes with no icon of their own here (201, 3, 311 and the 4xx
        // codes) keep the arrow icon set just above. Matching is by exact string, so an unlisted
        // code leaves the title text as it was.
        if (position == 0) {
            title.setTextColor(mContext.getResources().getColor(R.color.B6));
            date.setTextColor(mContext.getResources().getColor(R.color.B6));
            content.setTextColor(mContext.getResources().getColor(R.color.B6));
            iv_state.setBackgroundResource(R.mipmap.arrow_orange);

            if (itemData.getAction().equals("0")) {//已发货
                title.setText("已发货");
                iv_state.setBackgroundResource(R.mipmap.wuliu_yifahuo_yes);
            } else if (itemData.getAction().equals("1")) {//已揽收
                title.setText("已揽收");
                iv_state.setBackgroundResource(R.mipmap.wuliu_lanjian_yes);
            } else if (itemData.getAction().equals("2")) {//运输中
                title.setText("运输中");
                iv_state.setBackgroundResource(R.mipmap.yunshu_yes);
            } else if (itemData.getAction().equals("201")) {//到达派件城市
                title.setText("到达派件城市");
            } else if (itemData.getAction().equals("202")) {//派件中
                // For code 202, row 0 reads 派送中 while later rows read 派件中.
                title.setText("派送中");
                iv_state.setBackgroundResource(R.mipmap.wuliu_paijian_yes);
            } else if (itemData.getAction().equals("211")) {//已放入快递柜或驿站
                title.setText("已放入快递柜或驿站");
                iv_state.setBackgroundResource(R.mipmap.wuliu_kuaidigui_yes);
            } else if (itemData.getAction().equals("3")) {//已签收
                title.setText("已签收");
            } else if (itemData.getAction().equals("311")) {//已取出快递柜或驿站
                title.setText("已取出快递柜或驿站");
            } else if (itemData.getAction().equals("301")) {//代收签收 或者也签收
                title.setText("已签收");
                iv_state.setBackgroundResource(R.mipmap.ok_orange);
            } else if (itemData.getAction().equals("4")) {//问题件
                title.setText("问题件");
            } else if (itemData.getAction().equals("401")) {//发货无信息
                title.setText("发货无信息");
            } else if (itemData.getAction().equals("402")) {//超时未签收
                title.setText("超时未签收");
            } else if (itemData.getAction().equals("403")) {//超时未更新
                title.setText("超时未更新");
            } else if (itemData.getAction().equals("404")) {//拒收（退件）
                title.setText("拒收（退件）");
            } else if (itemData.getAction().equals("412")) {//快递柜或驿站超时未取
                title.setText("快递柜或驿站超时未取");
            }
        } else {
            if (itemData.getAction().equals("0")) {//已发货
                title.setText("已发货");
                iv_state.setBackgroundResource(R.mipmap.wuliu_yifahuo_no);
            } else if (itemData.getAction().equals("1")) {//已揽收
                title.setText("已揽收");
                iv_state.setBackgroundResource(R.mipmap.wuliu_lanjian_no);
            } else if (itemData.getAction().equals("2")) {//运输中
                // A "2" row below the top shows no title. The bottom line is pulled up by 50 px,
                // and the icon shrinks to a 20 by 20 px dot pushed 28 px down, giving a compact
                // in-transit entry.
                title.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                layoutParams.setMargins(0, -50, 0, 0);
                tv.setLayoutParams(layoutParams);
                iv_state.setBackgroundResource(R.mipmap.wuliu_yuan_n);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_state.getLayoutParams();
                layoutParams1.width = 20;
                layoutParams1.height = 20;
                layoutParams1.setMargins(0, 28, 0, 0);
                iv_state.setLayoutParams(layoutParams1);
            } else if (itemData.getAction().equals("201")) {//到达派件城市
                title.setText("到达派件城市");
            } else if (itemData.getAction().equals("202")) {//派件中
                title.setText("派件中");
                iv_state.setBackgroundResource(R.mipmap.wuliu_paijian_no);
            } else if (itemData.getAction().equals("211")) {//已放入快递柜或驿站
                title.setText("已放入快递柜或驿站");
                iv_state.setBackgroundResource(R.mipmap.wuliu_kuaidigui_no);
            } else if (itemData.getAction().equals("3")) {//已签收
                title.setText("已签收");
            } else if (itemData.getAction().equals("311")) {//已取出快递柜或驿站
                title.setText("已取出快递柜或驿站");
            } else if (itemData.getAction().equals("301")) {//代收签收 或者也签收
                title.setText("已签收");
                iv_state.setBackgroundResource(R.mipmap.no_orage);
            } else if (itemData.getAction().equals("4")) {//问题件
                title.setText("问题件");
            } else if (itemData.getAction().equals("401")) {//发货无信息
                title.setText("发货无信息");
            } else if (itemData.getAction().equals("402")) {//超时未签收
                title.setText("超时未签收");
            } else if (itemData.getAction().equals("403")) {//超时未更新
                title.setText("超时未更新");
            } else if (itemData.getAction().equals("404")) {//拒收（退件）
                title.setText("拒收（退件）");
            } else if (itemData.getAction().equals("412")) {//快递柜或驿站超时未取
                title.setText("快递柜或驿站超时未取");
            }
        }

        // Only these five action codes get a tappable number; every other code shows the station
        // text as plain text.
        if (itemData.getAction().equals("211") || itemData.getAction().equals("3") || itemData.getAction().equals("202") || itemData.getAction().equals("1")
                || itemData.getAction().equals("301")) {
            List<String> numbers = getNumbers(itemData.getAcceptStation());
            String phone_String = null;
            // The loop reads index 0 on every pass, so the number used is the first 11-digit run
            // in the text; of two such runs, the earlier one wins.
            if (numbers.size() > 0) {
                for (int i = 0; i < numbers.size(); i++) {
                    phone_String = numbers.get(0);
                }
            }
            String acceptStation = itemData.getAcceptStation();
            if (phone_String != null) {
                // indexOf finds where this digit string first occurs in the text, and both spans
                // cover exactly its 11 characters from that index.
                int index_phone = acceptStation.indexOf(phone_String);
                SpannableString color_string;
                color_string = new SpannableString(itemData.getAcceptStation());
                ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(R.color.orange)); // 设置前景色为橙色
                color_string.setSpan(color, index_phone, index_phone + phone_String.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                String finalPhone_String = phone_String;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the number orange but drops the default link underline.
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        callPhone(context, finalPhone_String);
                    }
                };
                color_string.setSpan(clickableSpan, index_phone, index_phone + phone_String.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                content.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpan, so the number would not respond to taps.
                content.setMovementMethod(LinkMovementMethod.getInstance());
                content.setText(color_string);
            } else {
                content.setText(itemData.getAcceptStation());
            }
        } else {
            content.setText(itemData.getAcceptStation());
        }
        String acceptTime = itemData.getAcceptTime();
        //获取系统当前时间
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted only for the log line; the date shown comes from
        // acceptTime alone.
        String str_time = sDateFormat.format(new java.util.Date());
        Logger.d("当前时间" + str_time);
        // A trace time that does not match yyyy-MM-dd HH:mm:ss throws ParseException, which is
        // caught here, and the date view is then not set for this bind.
        try {
            String stampToDate_time = dateToStamp(acceptTime);
            date.setText(handleDate(Long.valueOf(stampToDate_time)));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Parses the text in the device's default time zone and returns the epoch milliseconds as
        // a decimal string, which convert turns back into a Long. A malformed string throws
        // ParseException to the caller.
        String res;
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    // 传入与 1970 年相差的毫秒值
    private static String handleDate(Long time) throws ParseException {
        // Both the event and now are cut to their calendar day by formatting and re-parsing with
        // yyyy-MM-dd, so dividing the difference by one day's milliseconds counts calendar days.
        // Example: an event at 23:50 yesterday read at 00:10 today gives 1 and shows "  昨天 23:50",
        // although only 20 minutes passed.
        try {
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(time);
            //只保留日期部分
            date = dayFormat.parse(dayFormat.format(date));
            Date today = dayFormat.parse(dayFormat.format(new Date()));
            long times = (today.getTime() - date.getTime()) / (1000 * 60 * 60 * 24);

            // The same day, and any later day (the difference is then negative), shows the time
            // with a half-day marker. For example, "14:05" has first two characters "14", which is
            // at least 12, so it reads "  下午 14:05".
            if (times < 1) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                String format1 = sdf1.format(new Date(time));
                String substring = format1.substring(0, 2);
                Logger.d("时间" + substring);
                if (substring != null) {
                    Integer integer = Integer.valueOf(substring);
                    if (integer >= 12) {
                        return "  下午 " + sdf1.format(new Date(time));
                    } else {
                        return "  上午 " + sdf1.format(new Date(time));
                    }
                } else {
                    return sdf1.format(new Date(time));
                }
            }
            if (times == 1) {
                return "  昨天 " + new SimpleDateFormat("HH:mm").format(new Date(time));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
                String data = sdf.format(new Date(time));
                return data;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Collects every maximal digit run whose length is exactly 11. Runs are never split, so a
     * 12-digit run is dropped whole rather than yielding 11 of its digits. Text with no such run
     * gives an empty list.
     */
    private List<String> getNumbers(String content) {
        try {
            List<String> list = new ArrayList<String>();
            list.clear();
            String regEx = "(\\d+)";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(content);
            while (m.find()) {
                String s = m.group(1).toString();
                if (s.length() == 11) {
                    list.add(s);
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Checks CALL_PHONE at tap time. If it is missing and the user declined before, a toast is
     * shown and the app's system settings page opens; otherwise the system permission dialog is
     * requested. In neither case is the number dialed now, so the user must tap again once the
     * permission is granted.
     */
    public void callPhone(Context context, String phoneNum) {
        // 先判断权限，通过checkSelfPermission判断是否被授权
        // PackageManager.PERMISSION_GRANTED 值为0，表示许可状态
        // PackageManager.PERMISSION_DENIED 值为-1，表示拒绝
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 上下文环境判断:打电话如果是在Activity或fragement里面会直接调用以下代码，如果在广播里面调用，需要将context强转为Activity
            // 如果权限没授权就请求授权，动态请求权限
            // shouldShowRequestPermissionRationale 返回true，表示用户之前拒绝过这个权限，而且必须要告诉用户，你为什么需要这个权限，给出提示。
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                // 跳转到系统设置 详情界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);// 根据包名打开对应
                // 设置界面
                intent.setData(uri);
                context.startActivity(intent);
            } else {
                // 直接请求
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.CALL_PHONE
                }, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // 调用打电话的操作
            CallPhone(context, phoneNum);
        }
    }

    /**
     * Only reached after the permission check passes. ACTION_CALL places the call directly rather
     * than opening the dialer with the number filled in. An empty or null number stops with a
     * toast.
     */
    private void CallPhone(Context context, String phoneNum) {
        // 1.判断是否有效数字
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        /*
         * 调用打电话的意图:
         * <action android:name="android.intent.action.CALL" />
         * <category android:name="android.intent.category.DEFAULT" />
         * <data android:scheme="tel" />
         */
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        // 开启系统拨号器
        context.startActivity(intent);
    }
}
