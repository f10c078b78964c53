/*
 * Activity whose only code builds the Intent that opens it, with an int activityId extra and the
 * caller's source string as extras.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ExcellentRecommendCourseActivity extends Activity {

    public static Intent buildIntent(Context context, int activityId, String source) {
        return new Intent(context, ExcellentRecommendCourseActivity.class)
                .putExtra("activityId", activityId)
                .putExtra("source", source);
    }
}
