package coordinator;

import jE.c_2;

/**
 * Marker type with no members of its own; everything comes from c_2.
 */
public interface ProductListView extends c_2 {}
