// Stand-in for Tencent's QQ SDK (com.tencent.tauth): the error that a failed QQ call answers with.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorMessage = errorMessage;
    }
}
