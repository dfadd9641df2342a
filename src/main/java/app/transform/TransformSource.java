/*
 * Supplies an AdapterDelegate that needs no arguments.
 */
package app.transform;

import app.di.providers.AdapterDelegate;

public interface TransformSource {
    AdapterDelegate createSource();
}
