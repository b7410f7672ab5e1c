/*
 * Dialog where the user picks a recharge duration, either by tapping a grid entry loaded from the
 * server or by typing up to six characters, and then confirms. onCreate binds the views, sizes the
 * window, starts the request that fills the grid and wires the grid and text listeners. Both input
 * paths write the shared timeNum field, and whichever happened last wins: a grid tap clears the
 * typed text, and typing clears every grid selection. The confirm button passes timeNum to
 * whichever of the two callbacks are set.
 */
package com.prinelio.store.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.adapter.GetTimeAdapter;
import com.prinelio.store.bean.GetTimeBean;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.hehuoren.ChengWeiHeHuoRenInter;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.ChangeTextViewSpace;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GetTimeDialog extends Dialog implements TextWatcher {
    private Context context;
    private GetTimeAdapter mAdapter;
    @BindView(R.id.get_time)
    EditText getTime;
    @BindView(R.id.my_grid)
    MyGridView myGrid;
    @BindView(R.id.queDingBtn)
    ChangeTextViewSpace queDingBtn;
    /**
     * Chosen duration as a string. Null or empty means nothing is chosen, and confirm then only
     * shows a toast.
     */
    private String timeNum;
    public GetTimeInter getTimeInter;
    /**
     * Both callbacks are optional and independent. When both are set, confirm calls both with the
     * same value.
     */
    public ChengWeiHeHuoRenInter chengWeiHeHuoRenInter;
    @BindView(R.id.content)
    TextView content;
    private String mContent = "合伙人可享受以下6大权益\n" +
            "1.可无限次免费领;\n" +
            "2.分享好物可得10％利润，且终身绑定;\n" +
            "3.任务大厅利润高达5%;\n" +
            "4.自购可省10％;\n" +
            "5.邀请新合伙人100元/人;\n" +
            "6.可拿旗下所有直推合伙人在任务大厅和好物圈总收益的1％。";

    /**
     * Registers the callback that receives the confirmed duration; a later call replaces the
     * earlier one.
     */
    public void getTimes(GetTimeInter getTimeInter) {
        this.getTimeInter = getTimeInter;
    }
    public void getHeHuoRenInter(ChengWeiHeHuoRenInter chengWeiHeHuoRenInter){
        this.chengWeiHeHuoRenInter = chengWeiHeHuoRenInter;
    }

    public GetTimeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_time_diaolg);
        // ButterKnife must bind before getTime, myGrid and content are used below, or they are
        // still null.
        ButterKnife.bind(this);
        setWidows();
        //获取输入框的内容
        getTime.addTextChangedListener(this);
        // content shows the fixed benefits text held in mContent.
        content.setText(mContent);
        mAdapter = new GetTimeAdapter(context);
        myGrid.setAdapter(mAdapter);
        getDete();

        // The typed text is cleared first. That fires afterTextChanged with empty text, which
        // clears timeNum, and the selection set below then replaces it.
        myGrid.setOnItemClickListener(( parent,  view,  position,  l) -> {
            getTime.setText("");
            getTime.clearFocus();
            hideKeyboard(getTime);
            List<GetTimeBean.DataBean.TimesBean> list_adapter = mAdapter.getList_adapter();
            for (GetTimeBean.DataBean.TimesBean item:list_adapter){
                item.setSelector(false);
            }
            list_adapter.get(position).setSelector(true);
             // The selected item's times value becomes timeNum as text, so times 30 gives "30".
             timeNum = String.valueOf(list_adapter.get(position).getTimes());
            mAdapter.notifyDataSetChanged();
        });
    }

    private void setWidows() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is the display width minus 25dp, and height is the display width plus 25dp. If
        // dip2px yields 75 px, a 1080 px wide display gives a 1005 by 1155 window.
        lp.width = display.getWidth() - MyUtils.dip2px(context,25);
        lp.height = display.getWidth() + MyUtils.dip2px(context,25);
        lp.alpha = 1.0f;  // 透明度
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A parse failure keeps the old list. A null times list leaves it empty, because clear runs
     * first. A parse failure, error or failure shows a toast.
     */
    private void getDete() {
        // The request carries API.TOKEN and shows a loader on context while it runs. On success
        // the grid list is replaced and redrawn.
        RestClient.builder()
                .url(API.PARTNER_GET_PARTNER_TIMES)
                .loader(context, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====可充值的时常----"+response);
                        try {
                            GetTimeBean bean = JSON.parseObject(response, GetTimeBean.class);
                            mAdapter.getList_adapter().clear();
                            mAdapter.getList_adapter().addAll(bean.getData().getTimes());
                            mAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                            AToast.showText(context, "获取时长失败");
                        }
                        // The raw response is returned unchanged to the RestClient success chain.
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                AToast.showText(context, "获取时长失败");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                AToast.showText(context, "获取时长失败");
            }
        }).build().post();
    }

    /**
     * Confirm does not close the dialog. It hands timeNum to the callbacks, and the caller decides
     * what happens next.
     */
    @OnClick({R.id.queDingBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queDingBtn:
                if (TextUtils.isEmpty(timeNum)){
                    AToast.showText(context, "请选择时长");
                    return;
                }else{
                    if (getTimeInter!=null){
                        getTimeInter.getTime(timeNum);
                    }
                    if (chengWeiHeHuoRenInter!=null){
                        chengWeiHeHuoRenInter.setHeHuoRen(timeNum);
                    }
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //控制输入内容最大长度是6
        String editable = s.toString();
        // Pasting "1234567" makes this branch set "123456". That setText runs the watcher again
        // with six characters, so the branch is skipped the second time, and the cursor is moved
        // to the end.
        if (s.length() > 6) {
            getTime.setText(editable.substring(0, 6));
                getTime.requestFocus();
            getTime.setSelection(getTime.getText().length());
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text clears timeNum. Deleting a typed "12" one character at a time
        // leaves timeNum empty. Typing clears every grid selection.
        if (!TextUtils.isEmpty(s)){
            //解除所有默认选中
            List<GetTimeBean.DataBean.TimesBean> list_adapter = mAdapter.getList_adapter();
            for (GetTimeBean.DataBean.TimesBean item:list_adapter){
                item.setSelector(false);
            }
            mAdapter.notifyDataSetChanged();
            // The typed text is used as the duration exactly as entered.
            timeNum = s.toString();
        }else{
            timeNum = null;
        }
    }
    /**
     * Toggles the soft keyboard rather than forcing one state, so calling it while the keyboard is
     * open hides it. Any exception is logged.
     */
    private void setJianPan(){
        InputMethodManager im = null;
        try {
            im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//切换键盘显示状态
        }catch (Exception e){
            e.printStackTrace();
            Logger.d("====GetTimeDialog隐藏键盘异常---"+e.getMessage());
        }

    }
    /**
     * Hides the keyboard for the window the given view is attached to. It is static, so it needs
     * no dialog instance.
     */
    public static void hideKeyboard(View view) {

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
