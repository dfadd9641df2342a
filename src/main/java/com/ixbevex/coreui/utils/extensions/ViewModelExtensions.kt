package com.ixbevex.coreui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/**
 * A view model of this fragment's own store, made by [create] the first time it is read (and kept
 * across configuration changes, like [viewModels]).
 */
inline fun <reified VM : ViewModel> Fragment.viewModelsFactory(noinline create: () -> VM): Lazy<VM> =
    viewModels { viewModelFactoryOf(create) }
