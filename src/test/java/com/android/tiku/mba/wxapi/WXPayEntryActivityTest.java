/*
 * Drives WXPayEntryActivity.onResp with WeChat pay answers of several error codes. For each answer
 * it checks the toast shown and that the activity finishes. It also checks which EventBus
 * PayMessages and local PAY_SUCCESS broadcasts come out. One list, filled both by an EventBus
 * subscriber method and by a local broadcast receiver, records everything emitted in arrival
 * order, so a single assertion covers both channels and their order.
 */
package com.android.tiku.mba.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.lorlanex.android.tiku.common.message.PayMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Mixes PayMessage types and broadcast actions, so the final comparison checks both what was
     * emitted and in what order.
     */
    private final List<Object> received = new ArrayList<>();

    /**
     * de.greenrobot EventBus delivers posted events to public methods named onEvent of a
     * registered object; this one keeps only the message type.
     */
    public void onEvent(PayMessage message) {
        received.add(message.type);
    }

    /**
     * Each call builds a fresh activity, because every answer must leave its own activity
     * finishing.
     */
    private void answer(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        activity.onResp(resp);
        // Runs work queued on the main looper, such as an asynchronously delivered local
        // broadcast, so the list and toast are settled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payResultsToastPostAndFinish() {
        // Registered before the first answer so that no posted PayMessage is missed.
        EventBus.getDefault().register(this);
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("zaltenex.intent.action.PAY_SUCCESS"));

        // ERR_COMM, ERR_USER_CANCEL and ERR_OK each show a different toast text, and
        // ERR_AUTH_DENIED below shows yet another.
        answer(BaseResp.ErrCode.ERR_COMM, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        answer(BaseResp.ErrCode.ERR_OK, "");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The toast for this answer is not checked; it matters only through what it adds to the
        // recorded list.
        answer(BaseResp.ErrCode.ERR_OK, "supervip");
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());

        // Across all five answers exactly one fail event, one success event and one PAY_SUCCESS
        // broadcast arrive, in that order, so every other answer must emit nothing.
        assertEquals(List.of(PayMessage.Type.WX_PAY_FAIL, PayMessage.Type.WX_PAY_SUCCESS,
                "zaltenex.intent.action.PAY_SUCCESS"), received);
        EventBus.getDefault().unregister(this);
    }
}
