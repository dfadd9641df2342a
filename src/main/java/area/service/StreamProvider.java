package area.service;

import KB.g_2;

/**
 * Exposes two streams of the same type; callers must pick the right one by name.
 */
public interface StreamProvider {
    g_2 getFirst();
    g_2 getSecond();
}
