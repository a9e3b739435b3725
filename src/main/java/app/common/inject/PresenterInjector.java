/*
 * Creates a page's presenter by reflection when the page is made, and lets other code look that
 * presenter up by type.
 */
package app.common.inject;

import com.app.base.presenter.RequiresPresenter;

import java.lang.reflect.Constructor;

import app.common.ui.BaseFragment;

/**
 * Creates the presenter named by the page's @BindPresenter or @RequiresPresenter. Its one constructor argument
 * is the page, or else the page's own presenter when that is what the constructor takes.
 */
public final class PresenterInjector {

    public static void inject(BaseFragment page) {
        BindPresenter bind = page.getClass().getAnnotation(BindPresenter.class);
        RequiresPresenter requires = page.getClass().getAnnotation(RequiresPresenter.class);
        // BindPresenter wins when a page carries both annotations; with neither, nothing is
        // created.
        Class<?> type = bind != null ? bind.value() : requires != null ? requires.value() : null;
        if (type == null) {
            return;
        }
        // Takes the first public constructor that reflection lists and that constructor's first
        // parameter, so the presenter needs a public constructor with at least one parameter.
        Constructor<?> constructor = type.getConstructors()[0];
        Object view = constructor.getParameterTypes()[0].isInstance(page) ? page : page.getPresenter();
        try {
            // Appended to the list, so the first presenter added is the one
            // BaseFragment.getPresenter returns.
            page.injectedPresenters.add(constructor.newInstance(view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e);
        }
    }

    public static <T> T find(BaseFragment page, Class<T> type) {
        // Returns the first presenter assignable to the type, and throws when there is none.
        for (Object presenter : page.injectedPresenters) {
            if (type.isInstance(presenter)) {
                return type.cast(presenter);
            }
        }
        throw new IllegalStateException("No " + type + " for " + page);
    }
}
