/*
 * A page calls it only with a non-null cover url, passing itself.
 */
package app.index.me.cover;

import app.index.me.ClassifyPageFragment;

/** The host of list pages, which shows the cover of the page that hands it over. */
public interface CoverLoader {
    void loadCover(String url, ClassifyPageFragment page);
}
