/*
 * Stand-in for the QQ SDK (not served by any registry here): a plain local sign-in and share
 * service. QQ's screens are opened with startActivityForResult; their answer, JSON under
 * Constants.KEY_RESPONSE, comes back through Tencent.onActivityResultData.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError error);
    void onCancel();
}
