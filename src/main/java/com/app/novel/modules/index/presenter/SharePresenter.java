/*
 * Lists the calls a popularize page makes on its presenter: load its data, and show or hide
 * loading.
 */
package com.app.novel.modules.index.presenter;

/** Loads the user's invite data for the popularize page. */
public interface SharePresenter {

    void load();

    /** Hides the loading state. */
    void hide();

    void showLoading();
}
