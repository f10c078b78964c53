/*
 * Activity that builds its opening Intent with a long examId extra, plus a static fromWelcome flag
 * that AppRedirecter sets when the link is handled with a WelcomeActivity context.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TenThousandSimExamActivity extends Activity {

    /** opened from the launch link */
    public static boolean fromWelcome;

    public static Intent buildIntent(Context context, long examId) {
        return new Intent(context, TenThousandSimExamActivity.class).putExtra("examId", examId);
    }
}
