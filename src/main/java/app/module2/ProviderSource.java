/*
 * Exposes a single accessor that returns a crash-reporting Logger.
 */
package app.module2;

import app.crashreporting.Logger;

public interface ProviderSource {
    Logger getLogger();
}
