/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package app.callbacks;

public abstract class SqlBase {
}
