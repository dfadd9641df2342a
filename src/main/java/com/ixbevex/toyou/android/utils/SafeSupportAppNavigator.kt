package com.ixbevex.toyou.android.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import ru.terrakok.cicerone.android.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command
import timber.log.Timber

/**
 * Safe [SupportAppNavigator] implementation that catches the exceptions during the command processing
 * and just log it. This is the last defence. Be careful with it.
 */
abstract class SafeSupportAppNavigator : SupportAppNavigator {

    constructor(activity: AppCompatActivity, containerId: Int) : super(activity, containerId)

    constructor(
            activity: AppCompatActivity,
            fragmentManager: FragmentManager,
            containerId: Int
    ) : super(activity, fragmentManager, containerId)

    /**
     * Runtime exceptions from a navigation command are logged and dropped, so a failed transition
     * leaves the screen unchanged instead of crashing; other throwables still propagate.
     */
    override fun applyCommand(command: Command) {
        try {
            super.applyCommand(command)
        } catch (e: RuntimeException) {
            Timber.e(e, "Apply command error")
        }
    }
}
