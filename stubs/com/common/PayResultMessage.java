// Stand-in for the platform login SDK (sign-in is not rebuilt here): an order's result.
package com.common;

public class PayResultMessage {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PayResultMessage{code=" + code + ", message=" + message + "}";
    }
}
