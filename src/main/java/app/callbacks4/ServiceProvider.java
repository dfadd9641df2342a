/*
 * Supplies three coroutine dispatchers, named for user, settings and cache services.
 */
package app.callbacks4;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ServiceProvider {
    CoroutineDispatcher getUserService();

    CoroutineDispatcher getSettingsService();

    CoroutineDispatcher getCacheService();
}
