/*
 * Builds the service-scoped Dagger graph used to inject ChatAutoSaveMediaService. The factory
 * binds the ContentResolver passed at creation, the host Dependencies supply storage, Moshi and
 * RxChat, and Module combines the ContentResolver with Moshi into one MessageConverter per
 * component.
 */
package com.ixbevex.chat

import android.content.ContentResolver

import com.ixbevex.chat.coreui.model.data.RxChat
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaService
import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage
import com.ixbevex.chat.model.data.message.MessageConverter
import com.ixbevex.coredi.scope.ServiceScope
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage
import com.squareup.moshi.Moshi

import dagger.BindsInstance
import dagger.Provides

object ChatGalleryMediaServiceFeature {

    @ServiceScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class]
    )
    interface Component {
        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance contentResolver: ContentResolver,
                dependencies: Dependencies
            ): Component
        }

        fun inject(service: ChatAutoSaveMediaService)
    }

    interface Dependencies {
        val chatAutoSaveStorage: ChatAutoSaveStorage
        val moshi: Moshi
        val chatGalleryStorage: ChatGalleryStorage
        val rxChat: RxChat
    }

    @dagger.Module
    class Module {

        /**
         * ServiceScope makes this converter shared by every injection within one component;
         * creating a new component creates a new converter.
         */
        @Provides
        @ServiceScope
        fun provideMessageConverter(contentResolver: ContentResolver, moshi: Moshi): MessageConverter =
            MessageConverter(contentResolver, moshi)
    }
}
