/*
 * Qualifier that marks the IxbevexApiStompUrl binding among injected values of the same type.
 */
package com.ixbevex.coredi

import javax.inject.Qualifier

@Qualifier
annotation class IxbevexApiStompUrl
