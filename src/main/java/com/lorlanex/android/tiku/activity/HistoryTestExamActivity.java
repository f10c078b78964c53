/*
 * Activity whose only code builds its opening Intent, passing the paper title as the paperTitle
 * extra.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class HistoryTestExamActivity extends Activity {

    public static Intent buildIntent(Context context, String paperTitle) {
        return new Intent(context, HistoryTestExamActivity.class).putExtra("paperTitle", paperTitle);
    }
}
