/*
 * Components extend ViewModel, so one kept in a ViewModelStore outlives configuration changes.
 */
package com.ixbevex.coreui.di

import androidx.lifecycle.ViewModel

abstract class ScopedComponent : ViewModel()
