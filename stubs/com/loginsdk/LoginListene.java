// Stand-in for the platform login SDK (sign-in is not rebuilt here): the login's replies.
package com.loginsdk;

import com.common.PayResultMessage;

public interface LoginListene {

    void loginLisetnerErro(String error);

    void loginLisetnerSuccess(String uid, String session);

    void IssueOrders(PayResultMessage payResult);
}
