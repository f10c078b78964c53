/*
 * Activity whose only code builds its opening Intent with a ChannelHelper.ChannelParams under
 * channelParams; the receiver must read it back with getSerializableExtra and a cast.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.utils.ChannelHelper;

public class TikuLiveActivityProxy extends Activity {

    public static Intent buildIntent(Context context, ChannelHelper.ChannelParams params) {
        return new Intent(context, TikuLiveActivityProxy.class).putExtra("channelParams", params);
    }
}
