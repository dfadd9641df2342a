/*
 * Stores a dependency provider set by init; getDependencies invokes it on each call, so init must
 * come first.
 */
package com.ixbevex.chat.coreui

import com.ixbevex.chat.coreui.model.data.ExtendedFileManager

object ChatBackgroundServiceFeature {

    private var _dependencyProvider: (() -> Dependencies)? = null

    fun init(dependencyProvider: () -> Dependencies) {
        _dependencyProvider = dependencyProvider
    }

    /**
     * Without init, error throws IllegalStateException.
     */
    internal fun getDependencies() = _dependencyProvider?.invoke()
        ?: error("Dependency provider must be specified in ChatFeature.init()")

    interface Dependencies {
        val fileManager: ExtendedFileManager
    }
}
