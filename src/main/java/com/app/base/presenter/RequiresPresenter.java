/*
 * Kept at runtime; PresenterInjector reads it only when the page has no BindPresenter, then
 * constructs the named class.
 */
package com.app.base.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the presenter that PresenterInjector creates for the page; bindPresenter hands it back. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<?> value();
}
