/*
 * Keeps scoped DI components in a fragment's or activity's ViewModelStore, so each store creates
 * one instance that survives configuration changes. Each components() call returns a lazy whose
 * factory ignores the requested class and returns whatever the supplied lambda produces.
 */
package com.ixbevex.coreui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.di.ScopedComponent

fun <VM : ViewModel> viewModelFactoryOf(factory: () -> VM) =
    object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The cast is unchecked, so the caller must make sure the lambda's type matches
            // modelClass.
            return factory.invoke() as VM
        }
    }

inline fun <reified C : ScopedComponent> Fragment.components(
    noinline factory: () -> C
): Lazy<C> {
    return createViewModelLazy(
        viewModelClass = C::class,
        storeProducer = { viewModelStore },
        factoryProducer = { viewModelFactoryOf { factory() } }
    )
}

inline fun <reified C : ScopedComponent> FragmentActivity.components(
    noinline factory: () -> C
): Lazy<C> {
    return ViewModelLazy(
        viewModelClass = C::class,
        storeProducer = { viewModelStore },
        factoryProducer = { viewModelFactoryOf { factory() } }
    )
}
