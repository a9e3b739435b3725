/*
 * Holds a server page path, which is a usable url only after UrlUtils prefixes it.
 */
package app.basic.common;

/** Web pages of the app's server, relative to its base url (see UrlUtils.wrap). */
public final class WebURL {
    public static final String URL_ABOUT = "web/about.html";
}
