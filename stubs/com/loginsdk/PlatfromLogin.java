// Stand-in for the platform login SDK (sign-in is not rebuilt here): an empty app id is refused;
// any other login succeeds with a new uid and session.
package com.loginsdk;

import android.app.Activity;

import com.loginsdk.doman.PlatfromLoginParam;

import java.util.UUID;

public class PlatfromLogin {

    private static final PlatfromLogin instance = new PlatfromLogin();

    public static PlatfromLogin getInstance() {
        return instance;
    }

    public void startLogin(Activity activity, PlatfromLoginParam param, LoginListene listener) {
        if (param.getAppId() == null || param.getAppId().isEmpty()) {
            listener.loginLisetnerErro("app id is empty");
        } else {
            listener.loginLisetnerSuccess(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        }
    }
}
