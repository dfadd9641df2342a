/*
 * A marker interface with no methods, so differing spec holders share one type.
 */
package app.crypto.spec;

public interface Spec {
}
