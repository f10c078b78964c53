/*
 * Activity whose only code builds a plain Intent for it, with no extras.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class NewBrushRankActivity extends Activity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, NewBrushRankActivity.class);
    }
}
