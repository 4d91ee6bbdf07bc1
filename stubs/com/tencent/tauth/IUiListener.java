// Stand-in for Tencent's QQ SDK (com.tencent.tauth): the answer of a QQ sign-in, share or user-info call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
