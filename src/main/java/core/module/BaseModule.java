/*
 * The contract a feature module fills in: a name and an init step.
 */
package core.module;

/** A feature module that the App creates and initialises at start. */
public abstract class BaseModule {

    public abstract String getName();

    public abstract void init();
}
