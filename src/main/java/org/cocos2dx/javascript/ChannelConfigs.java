/*
 * Holds one process-wide set of channel, app and ad placement IDs in static fields. setChannel
 * overwrites all seven at once, and each getter returns its stored value, which is null until
 * setChannel has run.
 */
package org.cocos2dx.javascript;

public class ChannelConfigs {

    private static String m_channel;
    private static String m_nativeId;
    private static String m_videoId;
    private static String m_interactionId;
    private static String m_splashId;
    private static String m_bannerId;
    private static String m_appId;

    /**
     * Every parameter is a String, so argument order matters: appId comes second, ahead of the
     * four placement IDs, and the fields are declared in a different order.
     */
    public static void setChannel(String channel, String appId, String nativeId, String videoId, String interactionId, String splashID, String bannerID) {
        m_channel = channel;
        m_appId = appId;
        m_nativeId = nativeId;
        m_videoId = videoId;
        m_interactionId = interactionId;
        m_splashId = splashID;
        m_bannerId = bannerID;
    }

    public static String getChannel() {
        return m_channel;
    }

    public static String getNativeID() {
        return m_nativeId;
    }

    public static String getVideoID() {
        return m_videoId;
    }

    public static String getInteractionID() {
        return m_interactionId;
    }

    public static String getSplashID() {
        return m_splashId;
    }

    public static String getBannerID() {
        return m_bannerId;
    }

    public static String getAppID() {
        return m_appId;
    }


}
