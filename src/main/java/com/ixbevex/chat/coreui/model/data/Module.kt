/*
 * Provides one OkHttpClient with default settings per component instance, thanks to @Singleton.
 */
package com.ixbevex.chat.coreui.model.data

import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@dagger.Module
class Module {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }
}
