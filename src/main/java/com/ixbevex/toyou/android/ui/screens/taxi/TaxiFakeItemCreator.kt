package com.ixbevex.toyou.android.ui.screens.taxi

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixbevex.toyou.android.R

/**
 * Fills a container with the loading placeholder of the taxi type bar, shown until the real taxi
 * types arrive.
 */
class TaxiFakeItemCreator {

    fun addTaxiFakeItemTo(container: ViewGroup) {
        container.removeAllViews()
        LayoutInflater.from(container.context).inflate(R.layout.taxi_loading_view, container, true)
    }
}
