/*
 * Lists the two values that a PreferencesWelleLor's lang field can hold.
 */
package com.ixbevex.corestorageimpl.model.wellelor.migration

enum class PreferencesLanguage {
    AR, EN
}
