package provider;

import aB.b_2;
import aB.u_2;

/**
 * Gives two related sources; what each type emits is defined by its own class.
 */
public interface DataProvider {
    u_2 getPrimary();
    b_2 getSecondary();
}
