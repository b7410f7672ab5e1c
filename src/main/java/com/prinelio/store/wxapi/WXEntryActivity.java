/*
 * WeChat open SDK entry screen: it receives requests that WeChat sends into the app and the
 * responses to mini-program launches the app started. onCreate and onNewIntent hand each intent to
 * the api, which calls back onReq or onResp. onReq reads a query string from a shared message,
 * copies group_number and shop_id into static API fields, and may ask the user to update. It then
 * opens Home2Activity if the app is already running, or StartupActivity if not, and finishes.
 * onResp passes mini-program results to the UnifyPayPlugin listener and every other response to
 * the superclass.
 */
package com.prinelio.store.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prinelio.store.App;
import com.prinelio.store.StartupActivity;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.util.AToast;
import com.prinelio.store.util.MyUtills;
import com.blankj.utilcode.util.AppUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI api;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, UnifyPayPlugin.getInstance(this).getAppId());

        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in line with the intent just
        // delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        // The map is filled only for show-message requests. A pair with no value after "=" is
        // skipped, and a repeated key keeps its last value.
        Map<String, String> map = new HashMap<>();
        if (req != null) {
            if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage wxMsg = showReq.message;
                String str = wxMsg != null ? wxMsg.messageExt : null;
                Logger.d("====微信分享---" +str);
                // 格式：...?group_number=xxx&shop_id=xxx&android=xxx
                if (str != null) {
                    // Only the part after the first "?" is parsed. Example:
                    // "p?group_number=5&shop_id=7&android=30" gives group_number→5, shop_id→7,
                    // android→30.
                    String[] split1 = str.split("\\?");
                    if (split1.length > 1) {
                        String[] split2 = split1[1].split("&");
                        for (int i = 0; i < split2.length; i++) {
                            String[] split3 = split2[i].split("=");
                            if (split3.length > 1) {
                                map.put(split3[0], split3[1]);
                            }
                        }
                    }
                }

                String group_number = map.get("group_number");
                String android = map.get("android");
                String shop_id = map.get("shop_id");

                // Missing or empty values leave the static fields as they were.
                if(!TextUtils.isEmpty(group_number)){
                    API.GROUP_NUMBER=group_number;
                }
                if(!TextUtils.isEmpty(shop_id)){
                    API.SHOP_ID_ID=shop_id;
                }
                // A non-numeric value parses as 0. Example: android=35 with installed version code
                // 30 shows the update toast, opens StartupActivity and returns before the normal
                // routing.
                if(!TextUtils.isEmpty(android)){
                    int versionCode;
                    try {
                        versionCode = Integer.parseInt(android.trim());
                    } catch (NumberFormatException e) {
                        versionCode = 0;
                    }
                    if(versionCode>MyUtills.getVersionCode(App.getContext())){
                        AToast.showText(this,"请先更新至最新版");
                        Intent intent = new Intent(this, StartupActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }

                // If the app process is already running, the user lands on the home screen;
                // otherwise the app starts from its startup screen.
                if(AppUtils.isAppRunning(AppUtils.getAppPackageName())){
                    Intent intent = new Intent(this, Home2Activity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(this, StartupActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
            }else{
                // Other request types use the same routing but do not touch the static API fields.
                // A null request does nothing at all.
                if(AppUtils.isAppRunning(AppUtils.getAppPackageName())){
                    Intent intent = new Intent(this, Home2Activity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(this, StartupActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }
    }

    // 第三方app发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            // The cast relies on the type check above.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData =launchMiniProgramResp.extMsg;
            Logger.d("====onResp   ---"+extraData );
            String msg="onResp   ---"
                    +"   errStr："+baseResp.errStr
                    +" --- errCode： "+baseResp.errCode
                    +" --- transaction： "+baseResp.transaction
                    +" --- openId："+baseResp.openId
                    +" --- extMsg："+launchMiniProgramResp.extMsg;
             Logger.d("====msg   ---"+msg);
            AToast.showText(this,msg);


            // The payment plugin's listener receives the mini-program result so it can finish its
            // own flow.
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, baseResp);
        }else {
            // Every other response type, such as a share result, is left to WXCallbackActivity.
            super.onResp(baseResp);
        }
    }



}
