package com.ixbevex.core.cart

/**
 * Thrown when a cart item id cannot be resolved; message is optional.
 */
class CartItemNotFoundException(
    message: String? = null,
) : Exception(message)
