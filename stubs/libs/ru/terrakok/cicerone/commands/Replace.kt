// Stand-in for Cicerone's ru.terrakok.cicerone.commands.Replace (Cicerone up to 5, not served by the registry).
// Kotlin, because the app builds it with named arguments: Replace(screenKey = ..., transitionData = ...).
package ru.terrakok.cicerone.commands

/** Replaces the current screen. */
class Replace(
    val screenKey: String?,
    val transitionData: Any?
) : Command
