/*
 * Base of the presenters, which hold one view object and reach the page's context through it.
 */
package app.common.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/** A presenter over its view: a page, or another presenter that stands for the page. */
public class BasePresenter<V> {

    /**
     * One handler on the main looper, shared by every presenter, so postDelayed always runs on the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public static <V> V viewOf(BasePresenter<V> presenter) {
        return presenter.getView();
    }

    /** The page this presenter works for. */
    public Fragment getFragment() {
        // Follows chains of presenters over presenters until it reaches a Fragment. The view must
        // be a Fragment or a BasePresenter, or the cast throws.
        return view instanceof Fragment ? (Fragment) view : ((BasePresenter<?>) view).getFragment();
    }

    public Context getContext() {
        return getFragment().getContext();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void init() {
    }

    public void reload() {
    }

    public void showLoading(Object any) {
    }

    public void hideLoading(Object any) {
    }
}
