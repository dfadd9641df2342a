/*
 * Sets the default environment to Environment2.PRODUCTION in a final constant.
 */
package app.session;

import app.meta.Environment2;

public abstract class DefaultEnvironment {
    public static final Environment2 defaultEnvironment = Environment2.PRODUCTION;
}
