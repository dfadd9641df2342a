/*
 * A stateless singleton object with no fields, usable as a plain signal value.
 */
package com.ixbevex.delivery.entity

object SubscriptionCompleted
