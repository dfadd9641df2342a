/*
 * Process-wide singleton through a private constructor; getLogger builds a new
 * FirebaseHmsCrashReporter on every call, caching none.
 */
package app.module2;

import app.crashreporting.FirebaseHmsCrashReporter;
import app.crashreporting.Logger;

public final class ProviderSourceImpl implements ProviderSource {

    public static final ProviderSourceImpl INSTANCE = new ProviderSourceImpl();

    private ProviderSourceImpl() {
    }

    @Override
    public Logger getLogger() {
        return new FirebaseHmsCrashReporter();
    }
}
