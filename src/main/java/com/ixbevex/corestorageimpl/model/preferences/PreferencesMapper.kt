/*
 * Passes Preferences through unchanged in both directions, meeting the StorageMapper contract
 * where the stored and app types are the same.
 */
package com.ixbevex.corestorageimpl.model.preferences

import androidx.datastore.preferences.core.Preferences

import com.ixbevex.corestorageimpl.base.StorageMapper

import javax.inject.Inject

class PreferencesMapper @Inject constructor() : StorageMapper<Preferences, Preferences> {

    override fun toAppEntity(value: Preferences): Preferences = value

    override fun toStorageEntity(value: Preferences): Preferences = value
}
