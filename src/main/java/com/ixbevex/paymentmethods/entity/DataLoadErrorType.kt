/*
 * Two kinds of load failure: a network error or a server error.
 */
package com.ixbevex.paymentmethods.entity

sealed interface DataLoadErrorType {
    object NetworkError : DataLoadErrorType
    object ServerError : DataLoadErrorType
}
