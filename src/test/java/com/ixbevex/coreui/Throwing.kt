package com.ixbevex.coreui

/** A stand-in whose members fail if called: the code under test must not reach them. */
inline fun <reified T : Any> throwing(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

/**
 * A feature's Dependencies for a host under test: a member whose type is an interface gives a throwing() stand-in,
 * so the Dagger graph can be built, and fails only if the screen calls it; the host overrides what the job uses.
 */
inline fun <reified T : Any> throwingDependencies(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (!m.returnType.isInterface) throw UnsupportedOperationException(m.name)
        java.lang.reflect.Proxy.newProxyInstance(m.returnType.classLoader, arrayOf(m.returnType)) { _, used, _ ->
            throw UnsupportedOperationException("${m.name}.${used.name}")
        }
    } as T
