package com.ixbevex.coreui

/** A stand-in whose members fail if called: the code under test must not reach them. */
inline fun <reified T : Any> throwing(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T
