/*
 * Single-method callback that receives a SupportNavigation value.
 */
package app.keystore;

import app.route.SupportNavigation;

public interface PairConsumer {
    void accept(SupportNavigation navigation2);
}
