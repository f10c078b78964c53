/*
 * Activity whose only code builds its opening Intent, with the paper id string as the paperId
 * extra.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PaperBriefActivity extends Activity {

    public static Intent buildIntent(Context context, String paperId) {
        return new Intent(context, PaperBriefActivity.class).putExtra("paperId", paperId);
    }
}
