package app.transform;

import adapters.AdapterDelegate;

/**
 * Supplies an AdapterDelegate without needing arguments from the caller.
 */
public interface TransformSource {
    AdapterDelegate createSource();
}
