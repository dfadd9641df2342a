/*
 * Dagger scope: bindings marked with it are cached once per TaldeMex component.
 */
package com.ixbevex.toyou.android.di.taldemex

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TaldeMexScope
