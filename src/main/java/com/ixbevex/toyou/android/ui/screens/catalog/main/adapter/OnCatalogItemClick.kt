/*
 * Callback for a tapped category, with its optional section id and name.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.adapter

import com.ixbevex.toyou.android.model.client.catalog.Category

interface OnCatalogItemClick {
    fun onClick(category: Category, sectionId: String?, sectionName: String?)
}
