// Stand-in for the platform login SDK (sign-in is not rebuilt here): the login's parameters.
package com.loginsdk.doman;

public class PlatfromLoginParam {

    private String appId;
    private String publicKey;
    private OrentionParam orentionParam;
    private String inappIds;
    private String pay_notify_url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setOrentionParam(OrentionParam orentionParam) {
        this.orentionParam = orentionParam;
    }

    public void setInappIds(String inappIds) {
        this.inappIds = inappIds;
    }

    public void setPay_notify_url(String pay_notify_url) {
        this.pay_notify_url = pay_notify_url;
    }
}
