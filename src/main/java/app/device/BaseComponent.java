/*
 * Empty abstract base with only a public no-argument constructor.
 */
package app.device;

public abstract class BaseComponent {
    public BaseComponent() {
    }
}
