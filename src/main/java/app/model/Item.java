/*
 * A read-only view of an element's id and its selected, enabled and visible flags.
 */
package app.model;

public interface Item {

    boolean isSelected();

    boolean isEnabled();
    boolean isVisible();
    String getId();
}
