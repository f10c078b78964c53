/*
 * Activity whose only code builds its opening Intent with an int id and the strings lessonParam,
 * pageInfo and createdTime; a goods redirect link takes id from its query, e.g. id=7, and
 * lessonParam from the caller.
 */
package com.lorlanex.android.tiku.mall.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class GoodsDetailActivity extends Activity {

    public static Intent buildIntent(Context context, int id, String lessonParam, String pageInfo, String createdTime) {
        return new Intent(context, GoodsDetailActivity.class)
                .putExtra("id", id)
                .putExtra("lessonParam", lessonParam)
                .putExtra("pageInfo", pageInfo)
                .putExtra("createdTime", createdTime);
    }
}
