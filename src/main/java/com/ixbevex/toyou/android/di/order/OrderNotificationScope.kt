package com.ixbevex.toyou.android.di.order

import javax.inject.Scope

/**
 * Default Kotlin retention is RUNTIME, matching TaldeMexScope.
 */
@Scope
@Retention
annotation class OrderNotificationScope
