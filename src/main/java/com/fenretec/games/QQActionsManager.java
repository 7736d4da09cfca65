/*
 * Static entry points that forward login and sharing requests directly to QQManager.
 */
package com.fenretec.games;

import com.fenretec.games.QQ.QQManager;

public class QQActionsManager
{
    /**
     * 登录
     * */
    public static void login(){
        QQManager.login();
    }

    /**
     * 分享
     * */
    public static void share(){
        QQManager.shareToQQ();
    }
}
