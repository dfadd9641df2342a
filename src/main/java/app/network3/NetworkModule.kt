/*
 * Builds the networking objects the rest of the app receives: a server-error adapter returned as
 * an OkHttpClientProvider, a Moshi-based Retrofit converter factory picked by environment, and an
 * InterceptorsProvider assembled from thirteen interceptors plus an optional config provider. No
 * method calls another and the class keeps no state, so the methods can be called in any order.
 * Callers combine the results.
 */
package app.network3

import api.InterceptorsProvider
import api.OkHttpClientProvider
import analytics.events2.ClientFactory
import com.ixbevex.core.okhttp.impl.converter.LoggingMoshiConverterFactory
import com.ixbevex.core.okhttp.impl.converter.RemoteLoggingMoshiConverterFactory
import com.squareup.moshi.Moshi
import app.di14.ConfigProvider
import app.crashreporting.Logger
import app.network.errors.ServerErrorCallAdapterFactory
import app.factories3.AuthTokenInterceptor
import app.factories3.AwsWafCookieInterceptor
import app.factories3.BasicAuthInterceptor
import app.factories3.CheckoutErrorInterceptor
import app.factories3.DistinctIdInterceptor
import app.factories3.InstallationIdInterceptor
import app.factories3.LocaleInterceptor
import app.factories3.RefNameInterceptor
import app.factories3.RoutingInterceptor
import app.factories3.ServerErrorInterceptor2
import app.factories3.TimestampInterceptor
import app.factories3.UserAgentInterceptor
import app.factories3.UserIdInterceptor
import meta.Environment
import retrofit2.Converter

/**
 * Has no fields, so each call returns a newly built object that depends only on its arguments.
 */
class NetworkModule {
    /**
     * Returns a new ServerErrorCallAdapterFactory on every call, typed as OkHttpClientProvider,
     * and takes no configuration.
     */
    fun provideApiLogger(): OkHttpClientProvider =
        ServerErrorCallAdapterFactory()

    // Production reports conversion failures remotely; other environments log them with the crash tracker.
    fun createConverterFactory(
        environment: Environment,
        moshi: Moshi,
        crashTracker: Logger
    ): Converter.Factory =
        if (environment == Environment.PRODUCTION) {
            // Receives only the Moshi instance. The crash tracker argument goes unused on this
            // branch.
            RemoteLoggingMoshiConverterFactory(moshi = moshi)
        } else {
            // Any environment other than PRODUCTION, whichever value it has, lands here.
            LoggingMoshiConverterFactory(moshi = moshi, crashTracker = crashTracker)
        }

    /**
     * Passes all fourteen arguments by name to ClientFactory without changing them. A null
     * configProvider is forwarded as is, so ClientFactory decides how a missing config is handled.
     */
    fun createApiInterceptor(
        authorizationInterceptor: AuthTokenInterceptor,
        awsWafInterceptor: AwsWafCookieInterceptor,
        checkoutErrorInterceptor: CheckoutErrorInterceptor,
        distinctIdInterceptor: DistinctIdInterceptor,
        configProvider: ConfigProvider?,
        installationIdInterceptor: InstallationIdInterceptor,
        localeInterceptor: LocaleInterceptor,
        loggingServiceBasicAuthInterceptor: BasicAuthInterceptor,
        routeInterceptor: RoutingInterceptor,
        routingHeaderInterceptor: RefNameInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor2,
        timestampInterceptor: TimestampInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        userIdInterceptor: UserIdInterceptor
    ): InterceptorsProvider = ClientFactory(
        authorizationInterceptor = authorizationInterceptor,
        awsWafInterceptor = awsWafInterceptor,
        checkoutErrorInterceptor = checkoutErrorInterceptor,
        distinctIdInterceptor = distinctIdInterceptor,
        configProvider = configProvider,
        installationIdInterceptor = installationIdInterceptor,
        localeInterceptor = localeInterceptor,
        loggingServiceBasicAuthInterceptor = loggingServiceBasicAuthInterceptor,
        routeInterceptor = routeInterceptor,
        routingHeaderInterceptor = routingHeaderInterceptor,
        serverErrorInterceptor = serverErrorInterceptor,
        timestampInterceptor = timestampInterceptor,
        userAgentInterceptor = userAgentInterceptor,
        userIdInterceptor = userIdInterceptor
    )
}
