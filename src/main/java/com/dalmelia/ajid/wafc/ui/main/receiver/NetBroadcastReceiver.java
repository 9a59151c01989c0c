/*
 * Holds no state of its own. Each connectivity broadcast reads the current state through
 * NetworkUtil and passes it to whatever listener sits in BaseActivity's static netStateListener
 * field at that moment. With no listener set, the broadcast is dropped.
 */
package com.dalmelia.ajid.wafc.ui.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalmelia.ajid.wafc.base.BaseActivity;

import unnamed.NetworkUtil;

/**
 * Tells the current screen (BaseActivity.netStateListener) when the network changes. It must be
 * registered for ConnectivityManager.CONNECTIVITY_ACTION.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, so registering the receiver for more
        // actions changes nothing.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && BaseActivity.netStateListener != null) {
            BaseActivity.netStateListener.onNetworkChanged(NetworkUtil.getNetworkState(context));
        }
    }

    public interface NetStateListener {
        /**
         * @param netState the state from NetworkUtil.getNetworkState: 1 Wi-Fi, 0 mobile, -1 none
         */
        void onNetworkChanged(int netState);
    }
}
