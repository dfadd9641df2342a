/*
 * Empty abstract base class that declares no fields or methods.
 */
package app.base2;

public abstract class BaseComponent {
}
