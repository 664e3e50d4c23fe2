/*
 * Relays phone call state changes to a TalkCallwaitActivity: a ringing or off-hook state makes it
 * close through onTelephonyCallin, and every other state is only logged.
 */
package com.dalbemex.tqapp.ui.talk;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dalbemex.common.log.LogHelper;

class PhoneCallStateListener extends PhoneStateListener {
    /**
     * The activity registers this listener in initView and unregisters it in onDestroy.
     */
    final TalkCallwaitActivity activity;

    PhoneCallStateListener(TalkCallwaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        LogHelper.debugFormat("TalkCallwaitActivity", "phone call state=%s, incomingNumber=%s",
                state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                activity.onTelephonyCallin();
                break;
            default:
                break;
        }
    }
}
