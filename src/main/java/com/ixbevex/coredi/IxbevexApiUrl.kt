/*
 * Qualifier that marks the IxbevexApiUrl binding among injected values of the same type.
 */
package com.ixbevex.coredi

import javax.inject.Qualifier

@Qualifier
annotation class IxbevexApiUrl
