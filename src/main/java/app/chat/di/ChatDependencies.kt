/*
 * Stores a factory for FileSourceProvider. setDependencyProvider must run before getDependencies,
 * and a later call replaces the stored factory.
 */
package app.chat.di

import chatsdk.gateway.file.FileManager

internal object ChatDependencies {

    interface FileSourceProvider {

        fun getComponent(): FileManager
    }

    private var dependencyProvider: (() -> FileSourceProvider)? = null

    fun setDependencyProvider(dependencyProvider: () -> FileSourceProvider) {
        this.dependencyProvider = dependencyProvider
    }

    /**
     * Invokes the factory on every call rather than caching its result, and throws
     * IllegalStateException if no factory was set.
     */
    fun getDependencies(): FileSourceProvider =
        dependencyProvider?.invoke()
            ?: throw IllegalStateException("Dependency provider must be specified in ChatFeature.init()")
}
