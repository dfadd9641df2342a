/*
 * Holds one mutable merchant reference that stays null until a caller assigns it.
 */
package com.ixbevex.catalog.model.share

import com.ixbevex.coreentity.entity.catalog.Merchant

class MerchantShareDataStore {
    var merchant: Merchant? = null
}
