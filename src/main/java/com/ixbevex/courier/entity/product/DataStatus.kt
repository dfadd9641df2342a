/*
 * Three singleton states, Initial, Valid and InValid, which are compared by identity.
 */
package com.ixbevex.courier.entity.product

sealed interface DataStatus {

    object Initial : DataStatus
    object Valid : DataStatus
    object InValid : DataStatus
}
