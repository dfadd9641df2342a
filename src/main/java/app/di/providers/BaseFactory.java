/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.di.providers;

public abstract class BaseFactory {
}
