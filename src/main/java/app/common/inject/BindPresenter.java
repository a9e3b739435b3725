/*
 * Kept at runtime for PresenterInjector, which reads it before RequiresPresenter; value is the
 * presenter class to construct.
 */
package app.common.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the presenter that PresenterInjector creates for the page. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindPresenter {
    Class<?> value();
}
