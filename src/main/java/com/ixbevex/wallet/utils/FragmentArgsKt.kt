/*
 * Stores and reads FragmentArgs in a Bundle, keyed by the type's qualified class name, so writer
 * and reader must use the same concrete type. fragmentArgs reads the fragment's arguments on every
 * access.
 */
@file:JvmName("FragmentArgsKt")

package com.ixbevex.wallet.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

inline fun <reified T : FragmentArgs> T.toBundle(): Bundle =
    bundleOf(T::class.qualifiedName!! to this)

inline fun <reified T : FragmentArgs> Bundle.putFragmentArgs(value: T) {
    putParcelable(T::class.qualifiedName, value)
}

/**
 * Throws if nothing is stored under that key.
 */
inline fun <reified T : FragmentArgs> Bundle.getFragmentArgs(): T =
    getParcelable<T>(T::class.qualifiedName)!!

inline fun <reified T : FragmentArgs> fragmentArgs(): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { thisRef, _ ->
        thisRef.requireArguments().getFragmentArgs<T>()
    }
