/*
 * Dagger qualifier kept at runtime that marks one binding apart from others of the same type.
 */
package com.ixbevex.addresspicker.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsShouldShowPreciseLocationTurnOnWarning
