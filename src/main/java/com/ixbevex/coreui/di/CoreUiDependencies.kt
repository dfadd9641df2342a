/*
 * Declares every object the core UI layer needs supplied from outside, including the SMS retriever
 * library's dependencies, which it extends. A component implementing it exposes error handling,
 * localisation, context and resource access, notifications, keyboard status, sound and
 * SMS-retriever launching as one set. The in-app notification appear duration is a plain Long, so
 * a qualifier tells it apart from other Longs in the graph.
 */
package com.ixbevex.coreui.di

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.InitializationHelper
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.coreui.utils.SoundPlayer
import com.ixbevex.universalsmsretriever.UniversalSmsRetrieverLibrary
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider

interface CoreUiDependencies : UniversalSmsRetrieverLibrary.Dependencies {

    val errorHandler: ErrorHandler

    val uiLocalizator: UiLocalizator

    val contextManager: ContextManager

    val notificationManager: NotificationManager

    val resourceManager: ResourceManager

    /**
     * Re-declared with override because the parent library's Dependencies interface already
     * requires this provider; a single binding serves both.
     */
    override val activityResultLauncherProvider: ActivityResultLauncherProvider

    val inAppNotificationShower: InAppNotificationShower

    /**
     * The qualifier on the getter must match the one on the providing method, or the duration
     * binding will not resolve.
     */
    @get:InAppNotificationAppearAnimationDuration
    val inAppNotificationAppearAnimationDurationMs: Long

    val noCashPaymentAlertManager: NoCashPaymentAlertManager

    val initializationHelper: InitializationHelper

    val keyboardStatusRelay: KeyboardStatusRelay

    val smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager

    val soundPlayer: SoundPlayer

}
