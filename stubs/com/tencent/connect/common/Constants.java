/*
 * Stand-in for the QQ SDK (not served by any registry here): a plain local sign-in and share
 * service. QQ's screens are opened with startActivityForResult; their answer, JSON under
 * Constants.KEY_RESPONSE, comes back through Tencent.onActivityResultData.
 */
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 101;
    public static final int REQUEST_QQ_SHARE = 102;
    public static final String KEY_RESPONSE = "key_response";
}
