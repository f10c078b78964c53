/*
 * Exercises AppRedirecter on links of each kind. createRedirectIntent returns the Intent for a
 * screen. It returns null when it acts by itself (a browse page, a WeChat request) or has nothing
 * to open. redirect starts that Intent, or LoginActivity when no token is saved. Every
 * createRedirectIntent call goes through open with fixed source, lesson, page and created-time
 * values, and screens are compared by simple class name. Login is simulated by writing the token
 * preference that UserHelper reads.
 */
package com.lorlanex.android.tiku.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.activity.TenThousandSimExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppRedirecterTest {

    /**
     * Any activity other than WelcomeActivity, so wanrenmokao links handled with it leave
     * TenThousandSimExamActivity.fromWelcome false.
     */
    private final Activity context = Robolectric.buildActivity(PayWebActivity.class).setup().get();

    /**
     * Distinct trailing values show which extras come from the caller, e.g. source banner and
     * lessonParam lesson.
     */
    private Intent open(String url) {
        return AppRedirecter.createRedirectIntent(context, url, "banner", "lesson", "page", "2026");
    }

    /**
     * Removes everything up to the last dot, so
     * com.lorlanex.android.tiku.common.base.BrowseActivity becomes BrowseActivity.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Saves token t0k where UserHelper.getToken reads it, so isLogined becomes true and links get
     * token=t0k.
     */
    private void logIn() {
        context.getSharedPreferences("user", Activity.MODE_PRIVATE).edit().putString("token", "t0k").apply();
    }

    @Test
    public void webAndLiveLinksOpenBrowseAndLive() {
        logIn();
        // Web links give null: the browse screen is started directly with the link plus the token,
        // version, os and appid query values.
        assertNull(open("https://m.example.com/p?a=1"));
        Intent browse = shadowOf(context).getNextStartedActivity();
        assertEquals("BrowseActivity", screen(browse));
        // version=1.0 and appid=com.android.tiku.mba are the version name and package name of the
        // app under test.
        assertEquals("https://m.example.com/p?a=1&token=t0k&version=1.0&os=android&appid=com.android.tiku.mba",
                browse.getStringExtra("url"));

        // Live links carry sid, ssid and lessonId as query values; the name is not checked.
        Intent live = open("tiku://enterclass?sid=11&ssid=22&lessonId=33");
        ChannelHelper.ChannelParams params = (ChannelHelper.ChannelParams) live.getSerializableExtra("channelParams");
        assertEquals("TikuLiveActivityProxy", screen(live));
        assertEquals("11 22 33", params.sid + " " + params.ssid + " " + params.lessonId);
    }

    @Test
    public void redirectSegmentsGiveTheirScreens() {
        // The live segment gives the launch Intent, resolved to WelcomeActivity, with tab 1.
        assertEquals(1, open("tiku://redirect/live").getIntExtra("tab", 0));
        assertEquals("WelcomeActivity", screen(open("tiku://redirect/live")));
        Intent goods = open("tiku://redirect/goods?id=7");
        assertEquals("GoodsDetailActivity", screen(goods));
        assertEquals("7 lesson", goods.getIntExtra("id", 0) + " " + goods.getStringExtra("lessonParam"));
        // courseid 8 gives an Intent with id 8, while courseid 0 and a missing courseid both give
        // null.
        assertEquals(8, open("tiku://redirect/course?courseid=8").getIntExtra("id", 0));
        assertNull(open("tiku://redirect/course?courseid=0"));
        assertNull(open("tiku://redirect/course"));
        Intent exercise = open("tiku://redirect/exercise?chapter=ch1");
        assertEquals("CategoryChapterExerciseActivity", screen(exercise));
        // The chapter becomes arrow_title and permission must be 0; the -1 default makes an absent
        // extra fail.
        assertEquals("ch1 0", exercise.getStringExtra("arrow_title") + " " + exercise.getIntExtra("permission", -1));
        // mokao sets a fixed paperTitle rather than one taken from the link.
        assertEquals("历年真题", open("tiku://redirect/mokao").getStringExtra("paperTitle"));
        assertEquals("PayWebActivity", screen(open("tiku://redirect/activeQBox")));
        assertEquals("p9", open("tiku://redirect/mokao_paper?paperId=p9").getStringExtra("paperId"));
        // The activity segment passes the caller's source through, here banner.
        assertEquals("banner", open("tiku://redirect/activity?activityId=5").getStringExtra("source"));
        assertEquals("NewBrushRankActivity", screen(open("tiku://redirect/brush_question")));
        // An unknown redirect segment gives null.
        assertNull(open("tiku://redirect/elsewhere"));

        // exam_id becomes a long extra, so it is read with getLongExtra.
        assertEquals(3, open("tiku://redirect/wanrenmokao?exam_id=3").getLongExtra("examId", 0));
        // The flag is static: false after a call made with PayWebActivity, true once the same link
        // is handled with a WelcomeActivity context.
        assertFalse(TenThousandSimExamActivity.fromWelcome);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppRedirecter.createRedirectIntent(welcome, "tiku://redirect/wanrenmokao?exam_id=3", null, null, null, null);
        assertTrue(TenThousandSimExamActivity.fromWelcome);
    }

    private static boolean sentToWeChat() {
        // WeChat isn't installed here: the SDK logs each request it was handed as failed
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq"));
    }

    @Test
    public void miniprogramSendsARequestOnlyWithAnIdAndOtherLinksGiveNull() {
        // Without an id no request reaches the WeChat SDK; with id=gh_1 one does. Both give null,
        // since nothing opens in the app.
        assertNull(open("tiku://miniprogram?path=pages%2Findex"));
        assertFalse(sentToWeChat());
        assertNull(open("tiku://miniprogram?id=gh_1&path=pages%2Findex"));
        assertTrue(sentToWeChat());
        // An unknown host and an empty string both give null rather than throwing.
        assertNull(open("tiku://nowhere/x"));
        assertNull(open(""));
    }

    @Test
    public void redirectStartsWhenLoggedInElseOpensLoginCarryingTheIntent() {
        // No token is saved yet, so redirect opens LoginActivity with the target Intent as its
        // next extra.
        AppRedirecter.redirect(context, "tiku://redirect/brush_question", null, null, null, null);
        Intent login = shadowOf(context).getNextStartedActivity();
        assertEquals("LoginActivity", screen(login));
        assertEquals("NewBrushRankActivity", screen(login.getParcelableExtra("next")));

        logIn();
        AppRedirecter.redirect(context, "tiku://redirect/brush_question", null, null, null, null);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("NewBrushRankActivity", screen(started));
        // Once logged in, the target starts directly and carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
