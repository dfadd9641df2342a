/*
 * Exposes two Kotlin flows, read through getFirst and getSecond.
 */
package area.service;

import kotlinx.coroutines.flow.Flow;

public interface StreamProvider {
    Flow getFirst();
    Flow getSecond();
}
