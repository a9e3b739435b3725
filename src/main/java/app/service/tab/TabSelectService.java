/*
 * Implemented by IndexServices, which acts only on ClassifyPageFragment pages.
 */
package app.service.tab;

import androidx.fragment.app.Fragment;

/** Selects a named part inside a page. */
public interface TabSelectService {
    void selectTab(Fragment fragment, String tab);
}
