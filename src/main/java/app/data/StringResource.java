/*
 * Looks up a localized string by its integer resource id.
 */
package app.data;

public interface StringResource {
    String getString(int id);
}
