/*
 * Broadcast receiver that, whenever a broadcast reaches it, overwrites the stored token with the
 * literal text "null".
 */
package com.dormetro.vussan.dormetro.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;

public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        MSharePreference.setToken(context,"null");
    }
}
