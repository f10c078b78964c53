/*
 * Turns in-app link strings into navigation: redirect builds an Intent with createRedirectIntent
 * and hands it to jump, which starts it for a logged-in user or passes it to LoginActivity
 * otherwise. Links starting with "http" open BrowseActivity at once, and "miniprogram" links send
 * a WeChat launch request; both return null, so jump then does nothing. Hosts "enterclass" and
 * "redirect" map to activity intents, and under "redirect" the last path segment picks the screen.
 * Unknown hosts or segments are logged and yield null.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.platform.base.Manifest;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.activity.ExcellentRecommendCourseActivity;
import com.lorlanex.android.tiku.activity.HistoryTestExamActivity;
import com.lorlanex.android.tiku.activity.NewBrushRankActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.activity.TenThousandSimExamActivity;
import com.lorlanex.android.tiku.activity.TikuLiveActivityProxy;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.common.base.BrowseActivity;
import com.lorlanex.android.tiku.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.tiku.sso.LoginActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AppRedirecter {

    /**
     * A null intent ends here. For a logged-in user FLAG_ACTIVITY_NEW_TASK is added, which lets a
     * non-Activity context start the activity. Otherwise the intent goes unchanged to the login
     * screen.
     */
    private static void jump(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }

		if (UserHelper.isLogined(context)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
            LoginActivity.start(context, intent);
		}
    }

    /**
     * 跳转到各个页面
     * @param context 上下文
     * @param url 跳转地址
     * @param source referrer, from which source
     */
	public static void redirect(Context context, String url, String source, String lessonParam, String pageInfo, String createdTime) {
		jump(context, createRedirectIntent(context, url, source, lessonParam, pageInfo, createdTime));
	}

	/**
	 * Returns an intent for the caller to start, or null when the link was already acted on here
	 * (web page, mini program) or could not be mapped. lessonParam, pageInfo and createdTime reach
	 * only the goods detail intents, and source only the activity-page intent.
	 */
	public static Intent createRedirectIntent(Context context, String url, String source, String lessonParam, String pageInfo, String createdTime) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
		// Any url beginning with "http", "https" included, opens in the in-app browser after
		// URLUtils.addTokenVersionOSAppId rewrites it.
		if (url.startsWith("http")) {
			BrowseActivity.start(context, URLUtils.addTokenVersionOSAppId(url));
			return null;
		}

		YLog.b("", "redirect url: " + url);
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.equals(host, "enterclass")) {
            long sid = Long.valueOf(uri.getQueryParameter("sid"));
            long ssid = Long.valueOf(uri.getQueryParameter("ssid"));
            // lessonId is optional: getLongParams gives 0 when it is absent or not a number,
            // whereas sid and ssid go straight to Long.valueOf.
            long lessonId = getLongParams(uri, "lessonId");
            return TikuLiveActivityProxy.buildIntent(context, new ChannelHelper.ChannelParams(sid, ssid, "", lessonId));
        } else if (TextUtils.equals(host, "redirect")){
        	String lastPathSegment= uri.getLastPathSegment();
        	if ("live".equals(lastPathSegment)) {
    			return ActUtils.buildHomeIntent(context, 1);
			} else if ("goods".equals(lastPathSegment)) {
				int id = URLUtils.getIntQueryParameter(uri, "id");
				return GoodsDetailActivity.buildIntent(context, id, lessonParam, pageInfo, createdTime);
			} else if ("course".equals(lastPathSegment)) {
				int courseId = URLUtils.getIntQueryParameter(uri, "courseid");
				// A courseid of zero or below leaves this branch without a return and ends at the
				// final return null, while "goods" passes its id on unchecked.
				if (courseId > 0) {
					return GoodsDetailActivity.buildIntent(context, courseId, lessonParam, pageInfo, createdTime);
				}
			} else if ("exercise".equals(lastPathSegment)) {
                String chapter = uri.getQueryParameter("chapter");
                Intent intent = new Intent(context, CategoryChapterExerciseActivity.class);
                intent.putExtra("arrow_title", chapter);
                intent.putExtra("permission", 0);
                return intent;
            } else if ("mokao".equals(lastPathSegment)) {
                String paperTitle = context.getString(R.string.history_test_exam_paper);
				return HistoryTestExamActivity.buildIntent(context, paperTitle);
            } else if ("activeQBox".equals(lastPathSegment)){
				return new Intent(context, PayWebActivity.class);
            } else if ("mokao_paper".equals(lastPathSegment)) {
				String paperId = uri.getQueryParameter("paperId");
				return PaperBriefActivity.buildIntent(context, paperId);
            } else if ("activity".equals(lastPathSegment)){
                int activityId = Integer.valueOf(uri.getQueryParameter("activityId"));
                return ExcellentRecommendCourseActivity.buildIntent(context, activityId, source);
            } else if ("wanrenmokao".equals(lastPathSegment)){
                long examId = Long.valueOf(uri.getQueryParameter("exam_id"));
                // The flag is set on the TenThousandSimExamActivity class itself, not on the
                // intent, and only when the caller is WelcomeActivity.
                if (context instanceof WelcomeActivity) {
                    TenThousandSimExamActivity.fromWelcome = true;
                }
                return TenThousandSimExamActivity.buildIntent(context, examId);
            } else if ("brush_question".equals(lastPathSegment)) {
                return NewBrushRankActivity.buildIntent(context);
            } else {
				LogUtils.w(context, "unknown this url: " + url);
				return null;
			}
		} else if ("miniprogram".equals(host)) {
            String appID = uri.getQueryParameter("id");
            // The path is cut from the raw url text rather than read with getQueryParameter, so
            // any '&' or '=' after "path=" stays in it. It is then URL-decoded as UTF-8, and if
            // decoding fails the undecoded text is kept.
            String appPath = getAppPath(uri,url);
            try {
                appPath = URLDecoder.decode(appPath,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                YLog.c("","miniprogram decode path error ");
                YLog.a("", e);
            }
            if(TextUtils.isEmpty(appID)){
                YLog.c("","miniprogram id is empty! ");
                return null;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, Manifest.getWxAppId(context));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = appID; // 小程序原始id
            if (!TextUtils.isEmpty(appPath)) {
                req.path = appPath;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            // The release build of the mini program is always requested. After sendReq control
            // falls through to the final return null.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
			LogUtils.w(context, "unknown this url: " + url);
			return null;
		}

        return null;
    }

    /**
     * Parses a query parameter as a long and returns 0 on any failure, such as a missing key or
     * "lessonId=abc".
     */
    public static long getLongParams(Uri uri, String key) {
        try {
            return Long.valueOf(uri.getQueryParameter(key));
        } catch (Exception e) {
            return 0;
        }
    }

    // everything after "path=" up to the end of the url
    private static String getAppPath(Uri uri,String url){
        String str = uri.toString();
        int index = str.indexOf("path=");
        if (index < 0) {
            return "";
        }
        return str.substring(index + "path=".length(), url.length());
    }

}
