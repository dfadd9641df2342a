package app.api3;

import aB.b_2;
import aB.o_2;

import java.util.Optional;

/**
 * The Optional returned by findSelection is raw, so callers cast its content.
 */
public interface ShippingSelector {
    b_2 configure(boolean z);

    Optional findSelection();

    b_2 findItem(int i);

    o_2 getOptions();
}
