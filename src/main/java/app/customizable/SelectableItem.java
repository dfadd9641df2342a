package app.customizable;

/**
 * An item whose enabled flag and display state are read separately.
 */
public interface SelectableItem {
  boolean isEnabled();

  ItemState getState();
}
