/*
 * A single-method source for dialog data that returns null when none is available; it can be
 * supplied as a lambda.
 */
package com.ixbevex.productoptions

fun interface ProductOptionsDialogDataStore {

    fun getData(): ProductOptionsDialogData?
}
