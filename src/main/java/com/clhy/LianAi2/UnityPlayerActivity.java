/*
 * Creates the Unity player view as the activity's whole content and exposes it through a getter.
 * When a started screen returns, only results whose request code is AndroidAPI.REQUEST_PAY are
 * forwarded to the game, using the static target that AndroidAPI stored.
 */
package com.clhy.LianAi2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldenor.lianai2.AndroidAPI;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: hosts the Unity player view and hands the pay result on to Unity.
 */
public class UnityPlayerActivity extends Activity {

    private UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    public UnityPlayer getmUnityPlayer() {
        return mUnityPlayer;
    }

    /**
     * The pay screen's result code goes, as text, to the object and method of the last startPay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AndroidAPI.REQUEST_PAY) {
            // The code is sent as plain digits, so RESULT_CANCELED arrives as "0" and RESULT_OK as
            // "-1".
            UnityPlayer.UnitySendMessage(AndroidAPI.gameobj, AndroidAPI.callmethd, String.valueOf(resultCode));
        }
    }
}
