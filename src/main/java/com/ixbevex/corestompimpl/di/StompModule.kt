/*
 * Dagger module that binds StompServiceImpl as the StompService implementation, kept as one
 * instance per ApplicationScope component.
 */
package com.ixbevex.corestompimpl.di

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestomp.StompService
import com.ixbevex.corestompimpl.StompServiceImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class StompModule {

    @Binds
    @ApplicationScope
    internal abstract fun bindStompService(
        stompServiceImpl: StompServiceImpl,
    ): StompService
}
