/*
 * Holds one mutable ProductOptionsDialogData for FeatureRetainScope. It stays null until a caller
 * sets it.
 */
package com.ixbevex.productoptions

import com.ixbevex.coredi.scope.FeatureRetainScope
import javax.inject.Inject

@FeatureRetainScope
class ProductDataCache @Inject constructor() {

    var data: ProductOptionsDialogData? = null
}
