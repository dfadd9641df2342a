package com.ixbevex.courier.presentation.checkout

/**
 * Tells network failures apart from server failures for a failed data load.
 */
enum class DataLoadErrorType {
    NETWORK, SERVER;
}
