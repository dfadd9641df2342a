package app.api2;

import io.reactivex.Single;

public interface Lookup {
    /**
     * Single-key lookup that returns a Single for the given key.
     */
    Single lookupByKey(String key);
}
