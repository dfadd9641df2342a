/*
 * Qualifier that separates the application id binding from other injected values of the same type.
 */
package com.ixbevex.coredi

import javax.inject.Qualifier

@Qualifier
annotation class ApplicationId
