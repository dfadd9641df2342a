package app.catalog.model;

/**
 * Label data for a catalog item; isEnabled returns a boxed Boolean, so callers must handle null.
 */
public interface CatalogItemLabel {
    String getTitle();

    Boolean isEnabled();
}
