/*
 * Holds the merchant and product id sets parsed from the legacy favorites JSON.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration

internal class PreferencesFavorites(val merchantIds:Set<String>, val productIds:Set<String>)
