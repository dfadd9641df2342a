/*
 * A version is either Undefined or has a name and a number.
 */
package app.meta

sealed interface AppVersion {

    data object Undefined : AppVersion

    data class Data(val versionName : String, val versionNumber : Long): AppVersion
}
