package com.ixbevex.productoptions

/**
 * Read access to the current dialog data; null means none is set.
 */
interface ProductOptionsDialogDataStore {

    fun getData(): ProductOptionsDialogData?
}
