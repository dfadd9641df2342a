package app.callbacks4;

import app.continuation.CoroutineContextHandle;

public interface ServiceProvider {
    CoroutineContextHandle getUserService();

    CoroutineContextHandle getSettingsService();

    CoroutineContextHandle getCacheService();
}
