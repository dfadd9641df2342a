/*
 * Declares a pair of strings, a title and a subtitle, for implementers to supply.
 */
package app.identity;

public interface NamedValue {
    String getTitle();
    String getSubtitle();
}
