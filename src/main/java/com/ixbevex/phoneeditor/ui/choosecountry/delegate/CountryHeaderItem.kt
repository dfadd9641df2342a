/*
 * Model for a country list header row; CountryHeaderAdapterDelegate displays its headerTitle.
 */
package com.ixbevex.phoneeditor.ui.choosecountry.delegate

class CountryHeaderItem(val headerTitle: String)
