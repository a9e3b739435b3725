/*
 * Prepares urls for sharing.
 */
package com.app.base.common;

import android.net.Uri;

import app.basic.common.UrlUtils;

public final class ShareUtils {

    /** Escapes what a url may not hold as it is (spaces, non-ASCII), keeping its structure. */
    public static String encodeUrl(String url) {
        // '%' is kept, so sequences that are already escaped are not escaped again; "a b" becomes
        // "a%20b".
        return Uri.encode(url, ":/?&=#%+-_.~@!$'()*,;");
    }

    public static String addParam(String url, String inviteCode) {
        return UrlUtils.appendParam(url, "invite_code", inviteCode);
    }
}
