/*
 * Resolves a ViewModelStore by calling the owner supplier on each invoke and reading its store.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) {

    operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
