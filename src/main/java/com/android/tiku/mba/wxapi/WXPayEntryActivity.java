/*
 * Receives the payment result that the WeChat SDK delivers in the launching intent. The SDK
 * dispatches it to onResp, which shows a toast for the error code and tells the rest of the app
 * what happened. A common failure posts a fail PayMessage on EventBus. A success without extData
 * posts a success PayMessage, and a success with extData sends a local broadcast instead. The
 * activity finishes after handling the response.
 */
package com.android.tiku.mba.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        LogUtils.i("wx entryActivity onCreate ");

        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        // handleIntent reads the result from the launching intent and calls back onReq or onResp
        // on this activity.
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
        LogUtils.i("wx handler onReq: " + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
        LogUtils.i("wx handler onResp: str=" + resp.errStr + ", code=" + resp.errCode);
		switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM: {
                ToastUtils.showLong(getApplicationContext(), "支付失败");
                PayMessage message = new PayMessage(PayMessage.Type.WX_PAY_FAIL);
                EventBus.getDefault().post(message);
                break;
            }
			// A cancel only shows a toast, so listeners on EventBus or the broadcast receive
			// nothing.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showLong(getApplicationContext(), "取消支付");
				break;
			case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showLong(getApplicationContext(), "支付成功");
				// Assumes a success response here is a PayResp; non-empty extData sends the result
				// to the broadcast path instead of EventBus.
				boolean isSupervip = !TextUtils.isEmpty(((PayResp) resp).extData);
				if (!isSupervip) {
					PayMessage message = new PayMessage(
							PayMessage.Type.WX_PAY_SUCCESS);
					EventBus.getDefault().post(message);
				} else {
					LocalBroadcastManager.getInstance(getApplicationContext())
							.sendBroadcast(new Intent("zaltenex.intent.action.PAY_SUCCESS"));
				}
				break;
			default:
                ToastUtils.showLong(getApplicationContext(), "未知错误");
				break;
		}
		
		// Runs for every error code, so the activity closes after a single response.
		this.finish();
	}
}
