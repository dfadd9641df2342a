/*
 * Qualifier that marks the ResultScheduler binding among injected values of the same type.
 */
package com.ixbevex.coredi

import javax.inject.Qualifier

@Qualifier
annotation class ResultScheduler
