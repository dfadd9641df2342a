/*
 * A Throwable whose message names the component that was not created.
 */
package com.ixbevex.toyou.android.di

class ComponentNotCreatedException(componentName: String) : Throwable("Component $componentName doesn't created")
