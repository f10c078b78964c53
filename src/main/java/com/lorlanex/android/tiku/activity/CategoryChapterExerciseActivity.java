/*
 * Empty Activity subclass; it overrides nothing, so it behaves exactly as Activity.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;

public class CategoryChapterExerciseActivity extends Activity {
}
