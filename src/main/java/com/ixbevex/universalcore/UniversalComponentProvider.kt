package com.ixbevex.universalcore

/**
 * Implemented by the Application; findDependencies casts getComponent() to the requested type.
 */
interface UniversalComponentProvider {
    fun getComponent(): Any
}
