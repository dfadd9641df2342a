/*
 * Dagger singleton graph that takes an ExtendedFileManager when created and injects the fields of
 * ChatFileTransferService.
 */
package com.ixbevex.chat.coreui.model.data

import dagger.BindsInstance
import javax.inject.Singleton

@Singleton
@dagger.Component(modules = [Module::class])
interface Component {

    fun inject(service: ChatFileTransferService)

    @dagger.Component.Factory
    interface Factory {
        fun create(@BindsInstance chatFileManager: ExtendedFileManager): Component
    }
}
