/*
 * Builds request urls by appending query parameters and turning server paths into full urls.
 */
package app.basic.common;

import com.junyue.novel.sharebean.ChannelInfo;

import core.config.ApiConfig;

public final class UrlUtils {

    public static String appendParam(String url, String key, String value) {
        // Any "?" in the url picks "&", so "a?x=1" with k and v gives "a?x=1&k=v"; nothing is
        // escaped.
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }

    public static String appendChannel(String url, ChannelInfo channelInfo) {
        return appendParam(url, "channel", channelInfo.getChannel());
    }

    /** A path on the app's server becomes a full url; a full url stays as it is. */
    public static String wrap(String url) {
        return url.contains("://") ? url : ApiConfig.INSTANCE.getBaseUrl() + url;
    }
}
