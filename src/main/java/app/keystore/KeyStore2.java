/*
 * Key-value contract that maps one ScreenRoute to another, with put, lookup and clear operations.
 */
package app.keystore;

import app.route.ScreenRoute;

public interface KeyStore2 {
    void put(ScreenRoute key, ScreenRoute data);

    ScreenRoute get(ScreenRoute key);

    void clear();
}
