/*
 * WeChat Pay result screen. It is registered with ExitApplication for its lifetime and passes each
 * delivered intent to the api, which calls onResp. onResp handles only pay responses: it sets
 * static API flags that other screens read, shows a toast, and finishes. Requests from WeChat are
 * ignored.
 */
package com.prinelio.store.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.my.order.MyTwoOrderActivity;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        // The third argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            int errCode = resp.errCode;
            Logger.i("====微信支付的返回码----"+errCode);
            switch (errCode){
                //支付成功
                case BaseResp.ErrCode.ERR_OK:
                    // Success sets the flag and finishes without a toast.
                    API.WEIXIN_IS_ZHIFU = true;
                    finish();
                    break;
                //支付取消
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    API.IS_XIAN_SHI=true;
                    // On cancel, the WEIXIN_STATE and WEIXIN_IS_TWO flags choose the route. With
                    // both set, the screen closes and WEIXIN_IS_TWO is reset. With only
                    // WEIXIN_STATE set, the order list opens with type "0". Otherwise the screen
                    // just closes.
                    if(API.WEIXIN_STATE) {
                        if (API.WEIXIN_IS_TWO) {
                            toastStr("支付已取消");
                            finish();
                            API.WEIXIN_IS_TWO = false;
                        } else {
                            toastStr("支付已取消");
                            Intent intent = new Intent(this, MyTwoOrderActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                            API.WEIXIN_IS_ZHIFU=true;
                            finish();
                        }
                    }else {
                        toastStr("支付已取消");
                        finish();
                    }
                    break;
                // Any other code, including errors that are not cancels, is shown as a payment
                // failure.
                default:
                    API.IS_XIAN_SHI=true;
                    toastStr("支付失败");
                    finish();
                    break;
            }
        }
    }


}
