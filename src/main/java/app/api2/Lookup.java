package app.api2;

import aB.u_2;

public interface Lookup {
    /**
     * Single-key lookup that returns a u_2 for the given key.
     */
    u_2 lookupByKey(String key);
}
