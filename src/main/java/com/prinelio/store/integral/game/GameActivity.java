/*
 * Runs a three-choice PK round whose result comes from the server. It requests a match, unlocks
 * the three choice buttons once the match is confirmed, plays a three-frame countdown after a
 * choice, then posts the choice and shows both hands, a win or lose image and a PKDialog.
 * MyHandler carries every delayed step on the main thread. The fields daoTime and game are shared
 * by the click handler, the countdown runnable and the PK request. Choosing to play again from the
 * dialog resets the views and requests a new match.
 */
package com.prinelio.store.integral.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.bean.GameBean;
import com.prinelio.store.bean.GamePiPeiBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.PKDialog;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public class GameActivity extends BaseActivity implements PKDialog.setPKInterface{


    /**
     * Bound fields are not private because GameActivity_ViewBinding assigns them directly. The
     * three button layouts are enabled only between a confirmed match and the next choice.
     */
    @BindView(R.id.game_title)
    TitleLayout gameTitle;
    @BindView(R.id.pi_pei_tag)
    public ImageView piPeiTag;
    @BindView(R.id.me_tag)
    ImageView meTag;
    @BindView(R.id.you_tag)
    ImageView youTag;
    @BindView(R.id.xuan_one)
    ImageView xuanOne;
    @BindView(R.id.chui_zi_btn)
    ConstraintLayout chuiZiBtn;
    @BindView(R.id.xuan_two)
    ImageView xuanTwo;
    @BindView(R.id.jian_dao_btn)
    ConstraintLayout jianDaoBtn;
    @BindView(R.id.xuan_three)
    ImageView xuanThree;
    @BindView(R.id.bu_btn)
    ConstraintLayout buBtn;
    /**
     * Countdown tick counter, never reset. Each countdown stops on a multiple of images.length, so
     * every round shows exactly three frames (0 to 1, 2, 3, then 3 to 4, 5, 6).
     */
    private int daoTime = 0;
    /**
     * Created with the activity, so it uses the main thread's looper. All delayed UI steps go
     * through it so onDestroy can cancel them in one call.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Countdown frames indexed by daoTime modulo 3; the first tick shows index 1, then 2, then 0.
     */
    private int[] images = new int[]{R.drawable.one,R.drawable.three,R.drawable.two};
    private MyRunble myRunnable = new MyRunble();
    /**
     * The player's choice sent as "person": 1, 2 or 3 for chuiZiBtn, jianDaoBtn and buBtn
     * respectively.
     */
    private int game;
    /**
     * Read from the "type" intent extra, 0 when absent; only the value 1 has an effect, in
     * onDestroy.
     */
    private int mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ExitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra("type",0);
        TextView tvTitle = gameTitle.findViewById(R.id.tv_title);
        tvTitle.setText("抢糖果");
        // Buttons start disabled so no choice can be made before getData confirms a match.
        setBtnCanOnclick(false);
        getData();
    }

    @Override
    protected void onDestroy() {
        // When launched with type 1, sets the shared API.IS_TIAO flag as the activity closes.
        if(mType ==1)
            API.IS_TIAO = true;

        // Drops pending countdown frames, delayed PK requests and queued messages so none of them
        // touch views after the activity is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * 游戏匹配
     */
    private void getData() {
        RestClient.builder()
                .url(API.SCORE_SCORE_GAME_MATCHING)
                .params("token",API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            GamePiPeiBean gamePiPeiBean = com.alibaba.fastjson.JSON.parseObject(response, GamePiPeiBean.class);
                            GamePiPeiBean.DataBean dataBean = gamePiPeiBean.getData();
                            // A match counts only when error_cord is 200 and is_ok is 1.
                            // Otherwise, or if parsing throws, the buttons stay disabled and no
                            // new request is made.
                            if(gamePiPeiBean.getError_cord() == 200 && dataBean.getIs_ok() == 1){
                                // Waits two seconds before showing the matched image and enabling
                                // the choices.
                                myHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        piPeiTag.setImageResource(R.drawable.pi_pei_cheng_gong);
                                        setBtnCanOnclick(true);
                                    }
                                    },2000);
                            }
                        }catch (Exception e){
                            Logger.d("====游戏匹配异常---"+e.getMessage());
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
     * 获取PK结果
     */
    private void getWhoWin() {
        RestClient.builder()
                .url(API.SCORE_SCORE_GAME_PK)
                .params("token",API.TOKEN)
                .params("person",game)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            GameBean gameBean = com.alibaba.fastjson.JSON.parseObject(response, GameBean.class);
                            GameBean.DataBean dataBean = gameBean.getData();
                            // Status 2 shows the win image; any other status shows the lose image.
                            if(dataBean.getStatus() == 2){
                                piPeiTag.setImageResource(R.drawable.pk_win);
                            }else{
                                piPeiTag.setImageResource(R.drawable.pk_lose);
                            }
                            // On success the buttons stay disabled; a new round starts only
                            // through the dialog's setPkInterFace callback.
                            setImageShouShi(dataBean.getPerson(),dataBean.getComputer());
                            PKDialog pkDialog = new PKDialog(GameActivity.this ,dataBean.getStatus(),dataBean.getScore(),dataBean.getMsg(),dataBean.getHeadimg());
                            pkDialog.setPkInterface(GameActivity.this);
                            pkDialog.show();
                        }catch (Exception e){
                            Logger.d("====游戏结果异常---"+e.getMessage());
                            e.printStackTrace();
                        }
                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Logger.d("====游戏结果错误---"+code+" "+msg);
                        // On error or failure the buttons come back on so a choice can be made
                        // again for the same match.
                        setBtnCanOnclick(true);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Logger.d("====游戏结果失败---");
                        setBtnCanOnclick(true);
                    }
                })
                .build()
                .post();
    }

    @OnClick({R.id.chui_zi_btn, R.id.jian_dao_btn, R.id.bu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chui_zi_btn:
                // Each case highlights its marker, starts the countdown and locks the buttons.
                // game is set after setTimeYan returns, but the first tick comes a second later,
                // so the request still sees the new value.
                setBG(true,false,false);
                setTimeYan();
                setBtnCanOnclick(false);
                game = 1;
                break;
            case R.id.jian_dao_btn:
                setBG(false,true,false);
                setTimeYan();
                setBtnCanOnclick(false);
                game = 2;
                break;
            case R.id.bu_btn:
                setBG(false,false,true);
                setTimeYan();
                setBtnCanOnclick(false);
                game = 3;
                break;
        }
    }

    /**
     * Shows each marker passed true and hides the rest as INVISIBLE, so their layout space is
     * kept.
     */
    private void setBG(boolean one ,boolean two,boolean three) {
        xuanOne.setVisibility(one?View.VISIBLE: View.INVISIBLE);
        xuanTwo.setVisibility(two?View.VISIBLE: View.INVISIBLE);
        xuanThree.setVisibility(three?View.VISIBLE: View.INVISIBLE);
    }

    /**
     * 设置双方手势
     */
    private void setImageShouShi(int person, int computer){
        meTag.setVisibility(View.VISIBLE);
        youTag.setVisibility(View.VISIBLE);
        // Maps 1 and 2 to their own images and every other value, including 3, to bu_win; the
        // computer's hand below uses the same mapping.
        if(person == 1){
            meTag.setImageResource(R.drawable.chui_win);
        }else if (person == 2){
            meTag.setImageResource(R.drawable.jian_dao_win);
        }else{
            meTag.setImageResource(R.drawable.bu_win);
        }

        if(computer == 1){
            youTag.setImageResource(R.drawable.chui_win);
        }else if (computer == 2){
            youTag.setImageResource(R.drawable.jian_dao_win);
        }else{
            youTag.setImageResource(R.drawable.bu_win);
        }
    }

    /**
     * Locks or unlocks all three choices together, keeping a second choice from starting another
     * countdown mid-round.
     */
    private void setBtnCanOnclick(boolean canClick){
        chuiZiBtn.setEnabled(canClick);
        jianDaoBtn.setEnabled(canClick);
        buBtn.setEnabled(canClick);
    }


    /**
     * Starts the countdown one second after a choice; the first MyRunble tick then runs at once,
     * and each later tick follows a second apart.
     */
    private void setTimeYan() {
         myHandler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 myHandler.post(myRunnable);
             }
         },1000);
    }

    @Override
    public void setPkInterFace(boolean again) {
        // Only a play-again answer acts. Message 2 resets the board and asks for a new match; any
        // other answer leaves the finished round shown.
        if(again){
            Message message = myHandler.obtainMessage();
            message.what = 2;
            myHandler.sendMessage(message);
        }
    }

    /**
     * Each tick advances daoTime, shows the matching frame and schedules the next tick. When
     * daoTime reaches a multiple of 3, that just-scheduled repost is removed and message 1 is sent
     * instead. Traced from 0, the ticks show images[1], images[2], images[0], then stop.
     */
    class MyRunble implements Runnable {
        @Override
        public void run() {
            daoTime ++;
            piPeiTag.setImageResource(images[daoTime%images.length]);
            myHandler.postDelayed(myRunnable,1000);
            if(daoTime%images.length == 0){
                myHandler.removeCallbacks(myRunnable);
                Message message = myHandler.obtainMessage();
                message.what = 1;
                myHandler.sendMessage(message);
            }
        }
    }

    /**
     * Static with a WeakReference so queued messages do not keep a finished activity alive; a
     * message is ignored once the activity has been collected.
     */
    private static class MyHandler extends Handler {
        // WeakReference to the outer class's instance.
        private final WeakReference<GameActivity> mActivity;

        public MyHandler(GameActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final GameActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what){
                    // Message 1 means the countdown has ended, so the PK request is sent half a
                    // second later.
                    case 1:
                        activity.myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.getWhoWin();
                            }
                        },500);
                        break;
                    // Message 2 restores the matching image, hides both hands and all markers,
                    // then requests a new match, which re-enables the buttons when confirmed.
                    case 2:
                        activity.piPeiTag.setImageResource(R.drawable.pi_pei_zhong);
                        activity.meTag.setVisibility(View.GONE);
                        activity.youTag.setVisibility(View.GONE);
                        activity.setBG(false,false,false);
                        activity.getData();
                        break;
                }
            }
        }
    }
}
