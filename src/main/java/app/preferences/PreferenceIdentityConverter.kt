/*
 * Converts PreferenceData to itself in both directions, returning the same instance so the store
 * reads and writes preferences unchanged.
 */
package app.preferences

import preferences.PreferenceData
import storage.CartProtoConverter

class PreferenceIdentityConverter : CartProtoConverter<PreferenceData, PreferenceData> {

    override fun convert(value: PreferenceData): PreferenceData {
        return value
    }

    override fun convertBack(value: PreferenceData): PreferenceData {
        return value
    }
}
