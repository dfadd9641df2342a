package com.ixbevex.universalcore

/**
 * Implemented by the Application; findDependencies casts component to the requested type.
 */
interface UniversalComponentProvider {
    val component: Any
}
