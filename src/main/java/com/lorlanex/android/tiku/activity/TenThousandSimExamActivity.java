package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TenThousandSimExamActivity extends Activity {

    /** opened from the launch link */
    public static boolean b;

    public static Intent b(Context context, long examId) {
        return new Intent(context, TenThousandSimExamActivity.class).putExtra("examId", examId);
    }
}
