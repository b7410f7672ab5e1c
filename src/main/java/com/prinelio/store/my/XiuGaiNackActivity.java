/*
 * Edits the user's nickname. The screen opens prefilled with the "nick" extra, and Save posts the
 * trimmed text to API.USER_PERSONAL_DATA_EDIT with type 1. The reply is decoded with
 * Decode.decode; when its error_cord is 200, the new name is stored in the shared API fields and
 * the screen closes. Any other reply only shows its msg as a toast.
 */
package com.prinelio.store.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.Decode;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.orhanobut.logger.Logger;

/**
 * 修改昵称：保存成功后记到 API.NICK，个人资料页 onResume 时显示
 */
public class XiuGaiNackActivity extends BaseActivity {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_nack);
        ExitApplication.getInstance().addActivity(this);
        TitleLayout titleRl = findViewById(R.id.title_rl);
        ((TextView) titleRl.findViewById(R.id.tv_title)).setText("修改昵称");
        editText = findViewById(R.id.edit_text);
        String nick = getIntent().getStringExtra("nick");
        editText.setText(nick);
        if (nick != null) {
            // Moves the cursor to the end of the prefilled name. It is skipped when no extra was
            // passed, because setText(null) leaves the field empty.
            editText.setSelection(nick.length());
        }
        findViewById(R.id.bao_cun_btn).setOnClickListener(v -> {
            // Trimmed, so "  abc " is saved as "abc" and input made only of spaces counts as
            // empty.
            String nack = editText.getText().toString().trim();
            if (TextUtils.isEmpty(nack)) {
                toastStr("昵称不能为空");
            } else if (nack.equals(nick)) {
                toastStr("当前昵称未修改");
            } else {
                setNick(nack);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    private void setNick(final String nack) {
        RestClient.builder()
                .url(API.USER_PERSONAL_DATA_EDIT)
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .params("type", 1)
                .params("wx_nickname", nack)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // The response body goes through Decode.decode before JSON parsing and
                            // is not read as plain JSON.
                            JSONObject jsonObject = JSON.parseObject(Decode.decode(response));
                            // The server's msg is shown for success and failure alike.
                            toastStr(jsonObject.getString("msg"));
                            if (jsonObject.getIntValue("error_cord") == 200) {
                                // nack is final and captured at the click, so the stored value is
                                // exactly what was sent, not the field's current text.
                                API.NICK = nack;
                                // Set together with API.NICK, and only when error_cord is 200.
                                API.isNickXiuGai = true;
                                finish();
                            }
                        } catch (Exception e) {
                            // A bad or undecodable reply is logged and swallowed, and the screen
                            // stays open.
                            Logger.d("====修改昵称抛出异常---" + e.getMessage());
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
}
