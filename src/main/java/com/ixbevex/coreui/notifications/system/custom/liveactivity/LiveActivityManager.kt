/*
 * Drives live activity notifications for order items held by the items interactor. One item's
 * notification is bound to a foreground service and the rest are posted through
 * NotificationManagerCompat. start launches a once-per-second loop that re-renders each active
 * item, turning it into a static notification once its ETA is missing or falls within
 * leadTimeMillis of now. start also subscribes to dismiss events, and handleAction routes show,
 * hide and to-static commands into the same paths. isForeground and foregroundNotificationId are
 * set only by startServiceForeground and cleared only by stopServiceForeground, and they steer the
 * add and to-static branches.
 */
package com.ixbevex.coreui.notifications.system.custom.liveactivity

import android.app.Notification
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import app.callbacks4.ServiceProvider
import interactor.LiveActivityInteractor
import interactor.LiveActivityItemsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.liveactivity.BitmapLoader
import app.liveactivity.ForegroundServiceController
import app.liveactivity.NotificationBuilder
import logging.Logger
import notification.LiveActivityItem
import notification.LiveActivityNotificationEvent
import app.util3.LiveActivityEtaMapper
import java.time.Instant

class LiveActivityManager(
    private val coroutineDispatcherProvider: ServiceProvider,
    private val liveActivityInteractor: LiveActivityInteractor,
    private val liveActivityItemsInteractor: LiveActivityItemsInteractor,
    private val notificationBuilder: NotificationBuilder,
    private val bitmapLoader: BitmapLoader,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val service: ForegroundServiceController,
    private val leadTimeMillis: Long,
) {
    private val mainScope by lazy {
        CoroutineScope(
            coroutineDispatcherProvider.getUserService()
        )
    }
    private val ioScope by lazy {
        CoroutineScope(
            coroutineDispatcherProvider.getSettingsService()
        )
    }

    /**
     * Handles for the polling loop and the dismiss-event collector; start and
     * subscribeToNotificationEvents cancel any previous job before replacing it, so a repeated
     * start does not leave a second one running.
     */
    private var timerJob: Job? = null
    private var notificationEventsJob: Job? = null

    /**
     * Id of the notification last accepted by startForeground, or null when the service is not in
     * the foreground; moveNotificationToStatic compares against it to decide whether the
     * foreground slot must move.
     */
    private var foregroundNotificationId: Int? = null
    private var isForeground = false

    /**
     * The item is removed from storage before the rebind, so the rebind picks the next active item
     * and not this one; passing true lets the service drop its last notification when nothing
     * active remains.
     */
    private fun onNotificationDismissed(notificationId: Int) {
        Logger.tag(TAG).log("onNotificationDismissed: $notificationId")
        liveActivityItemsInteractor.remove(notificationId = notificationId)
        Logger.tag(TAG).log("onNotificationDismissed: cancel notification $notificationId")
        notificationManagerCompat.cancel(
            notificationId
        )
        reBindForegroundNotification(shouldCloseForegroundNotification = true)
    }

    /**
     * Hands the foreground slot to the first active item in storage, or stops the service when
     * none is left; the flag matters only in that empty case.
     */
    private fun reBindForegroundNotification(
        shouldCloseForegroundNotification: Boolean,
    ) {
        Logger.tag(TAG).log(
            "reBindForegroundNotification: shouldCloseForegroundNotification=$shouldCloseForegroundNotification"
        )
        val activeItem = liveActivityItemsInteractor.getActive().firstOrNull()
        if (activeItem != null) {
            startForegroundNotification(activeItem)
        } else {
            stopServiceForeground(
                shouldRemoveLastNotification = shouldCloseForegroundNotification
            )
        }
    }

    private fun showStaticNotification(activeItem: LiveActivityItem) {
        val notificationId = activeItem.notification.notificationId
        Logger.tag(TAG).log("showStaticNotification: $notificationId")
        buildAndShowNotification(
            liveActivityItem = activeItem,
            setupViewPart = false,
        ) { notification: Notification ->
            notificationManagerCompat.notify(notificationId, notification)
        }
    }

    /**
     * Returns whether the service accepted the notification; the state fields change only on
     * success, so a failed attempt leaves them as they were.
     */
    private fun startServiceForeground(
        notificationId: Int,
        notification: Notification,
    ): Boolean {
        Logger.tag(TAG).log("startServiceForeground: $notificationId")
        val success = service.startForegroundSafely(notificationId, notification)
        return if (success) {
            foregroundNotificationId = notificationId
            isForeground = true
            true
        } else {
            Logger.tag(TAG).log("startServiceForeground: StartForeground failed")
            false
        }
    }

    /**
     * When startForeground fails, falls back to moveNotificationToStatic, which also removes the
     * item from storage.
     */
    private fun startForegroundNotification(activeItem: LiveActivityItem) {
        buildAndShowNotification(
            liveActivityItem = activeItem,
            setupViewPart = false,
        ) { notification: Notification ->
            if (!startServiceForeground(notificationId = activeItem.notification.notificationId, notification = notification)) {
                Logger.tag(TAG).log("startServiceForegroundWithFallbackToStatic: StartForeground failed")
                moveNotificationToStatic(activeItem)
            }
        }
    }

    /**
     * Besides leaving the foreground, this also stops the service and clears both state fields, so
     * the next added item goes through startForegroundNotification again.
     */
    private fun stopServiceForeground(
        shouldRemoveLastNotification: Boolean,
    ) {
        Logger.tag(TAG).log("stopServiceForeground: shouldRemoveLastNotification=$shouldRemoveLastNotification")
        service.stopForegroundService(
            shouldRemoveLastNotification = shouldRemoveLastNotification
        )
        isForeground = false
        foregroundNotificationId = null
        Logger.tag(TAG).log("stopServiceForeground: stopSelf")
        service.stopService()
    }

    /**
     * An earlier collector is cancelled first so each dismiss event is handled once; collection
     * runs in mainScope until the job is cancelled.
     */
    private fun subscribeToNotificationEvents() {
        Logger.tag(TAG).log("subscribeToNotificationEvents")
        if (notificationEventsJob != null) {
            Logger.tag(TAG).log("subscribeToNotificationEvents: notificationEventsJob is already created")
            notificationEventsJob?.cancel()
            notificationEventsJob = null
        }
        notificationEventsJob = mainScope.launch {
            liveActivityInteractor.getNotificationEvents().collect {
                handleNotificationEvents(liveActivityNotificationEvent = it)
            }
        }
    }

    /**
     * The merchant logo is loaded first when a URL exists, and onBuilt then runs from inside the
     * loader's callback, which may hand over a null bitmap; without a URL the notification is
     * built directly with no bitmap.
     */
    private fun buildAndShowNotification(
        liveActivityItem: LiveActivityItem,
        setupViewPart: Boolean,
        onBuilt: (Notification) -> Unit,
    ) {
        Logger.tag(TAG).log("buildAndShowNotification: viewPart is not created")
        val imageUrl = liveActivityItem.notification.order.merchantDetails?.merchantLogoUrl
        if (imageUrl != null) {
            bitmapLoader.loadBitmap(
                url = imageUrl
            ) { bitmap: Bitmap? ->
                buildNotification(
                    setupViewPart = setupViewPart,
                    liveActivityItem = liveActivityItem,
                    bitmap = bitmap,
                    createdBlock = onBuilt
                )
            }
        } else {
            buildNotification(
                setupViewPart = setupViewPart,
                liveActivityItem = liveActivityItem,
                bitmap = null,
                createdBlock = onBuilt
            )
        }
    }

    /**
     * markAsShown runs only when setupViewPart is true, which in this class is only when an item
     * is added while the service is already in the foreground; it happens before createdBlock
     * posts the notification.
     */
    private fun buildNotification(
        setupViewPart: Boolean,
        liveActivityItem: LiveActivityItem,
        bitmap: Bitmap?,
        createdBlock: (Notification) -> Unit,
    ) {
        val notification = notificationBuilder.createNotification(
            liveActivityItem = liveActivityItem,
            bitmap = bitmap
        )
        if (setupViewPart) {
            liveActivityItemsInteractor.markAsShown(item = liveActivityItem)
        }
        createdBlock(notification)
    }

    private fun addNotification(activeItem: LiveActivityItem) {
        addNotificationToStorage(activeItem = activeItem)
    }

    /**
     * With no notification holding the service, the new item becomes the foreground notification;
     * otherwise it is posted alongside under its own id.
     */
    private fun addNotificationToStorage(activeItem: LiveActivityItem) {
        if (!isForeground) {
            Logger.tag(TAG).log("addToStorageAndCheckForegroundStart: StartForeground with new notification")
            startForegroundNotification(activeItem)
        } else {
            Logger.tag(TAG).log("addToStorageAndCheckForegroundStart: Add new notification")
            buildAndShowNotification(
                liveActivityItem = activeItem,
                setupViewPart = true,
            ) { notification: Notification ->
                notificationManagerCompat.notify(
                    activeItem.notification.notificationId,
                    notification
                )
            }
        }
    }

    /**
     * Re-renders every active item each tick and demotes items whose ETA cannot be mapped or is
     * too close. For example, with leadTimeMillis 300000, an ETA ten minutes away is after the
     * threshold and is refreshed, while one four minutes away goes to moveNotificationToStatic.
     */
    private fun checkStorageAndUpdateNotifications() {
        val activeItems = liveActivityItemsInteractor.getActive()
        for (item in activeItems) {
            Logger.tag(TAG).log("checkStorageAndUpdateNotifications: check item ${item.id}\n$item")
            val ltaEta = item.notification.order.eta
            val etaInstant = ltaEta?.let { LiveActivityEtaMapper.toInstant(it) }
            if (etaInstant == null) {
                moveNotificationToStatic(activeItem = item)
                continue
            }
            // An ETA exactly equal to the threshold is not after it, so it is demoted.
            val thresholdTime = Instant.now().plusMillis(leadTimeMillis)
            if (etaInstant.isAfter(thresholdTime)) {
                buildAndShowNotification(
                    liveActivityItem = item,
                    setupViewPart = false,
                ) { notification: Notification ->
                    notificationManagerCompat.notify(
                        item.notification.notificationId,
                        notification
                    )
                }
            } else {
                moveNotificationToStatic(activeItem = item)
            }
        }
    }

    private fun handleNotificationEvents(liveActivityNotificationEvent: LiveActivityNotificationEvent) {
        when (liveActivityNotificationEvent) {
            is LiveActivityNotificationEvent.Dismissed -> {
                onNotificationDismissed(notificationId = liveActivityNotificationEvent.notificationId)
            }
        }
    }

    /**
     * Removes the item from storage, then keeps its notification visible as a plain one. Without a
     * foreground service, it briefly starts one with this notification. It then stops it without
     * removing the notification, which also stops the service.
     */
    private fun moveNotificationToStatic(activeItem: LiveActivityItem) {
        val notificationId = activeItem.notification.notificationId
        Logger.tag(TAG).log("moveNotificationToStatic: $notificationId")
        liveActivityItemsInteractor.remove(notificationId = notificationId)
        if (!isForeground) {
            buildAndShowNotification(
                liveActivityItem = activeItem,
                setupViewPart = false,
            ) { notification: Notification ->
                startServiceForeground(notificationId = notificationId, notification = notification)
                stopServiceForeground(shouldRemoveLastNotification = false)
            }
        } else {
            // The foreground slot moves only when this item held it or none was recorded; the
            // rebind reads storage, which no longer contains this item.
            if (foregroundNotificationId == notificationId || foregroundNotificationId == null) {
                reBindForegroundNotification(shouldCloseForegroundNotification = false)
            }
            showStaticNotification(activeItem)
            // isForeground is read after the rebind above, so if that rebind already stopped the
            // service, true is passed here.
            if (!liveActivityItemsInteractor.hasActive()) {
                stopServiceForeground(shouldRemoveLastNotification = !isForeground)
            }
        }
    }

    /**
     * Cancels both jobs but leaves the service and posted notifications as they are; start can be
     * called again afterwards.
     */
    fun dispose() {
        timerJob?.cancel()
        timerJob = null
        notificationEventsJob?.cancel()
        notificationEventsJob = null
    }

    /**
     * Show and to-static look the item up by id and just log and return when it is missing; hide
     * needs no lookup because dismissal works by notification id alone.
     */
    fun handleAction(action: LiveActivityService.LiveActivityAction) {
        when (action) {
            is LiveActivityService.LiveActivityAction.ShowAction -> {
                val activeItem = liveActivityItemsInteractor.find(id = action.notificationId)
                    ?: run {
                        Logger.tag(TAG).log("handleAction: liveActivityItem is null or not dynamic")
                        return
                    }

                addNotification(activeItem = activeItem)
            }

            is LiveActivityService.LiveActivityAction.HideAction -> {
                onNotificationDismissed(notificationId = action.notificationId)
            }

            is LiveActivityService.LiveActivityAction.UpdateToStaticAction -> {
                val activeItem = liveActivityItemsInteractor.find(id = action.notificationId)
                    ?: run {
                        Logger.tag(TAG).log("handleAction: liveActivityItem is null")
                        return
                    }

                moveNotificationToStatic(activeItem = activeItem)
            }
        }
    }

    /**
     * The loop runs checkStorageAndUpdateNotifications before each one-second delay, so the first
     * check happens right away; the event subscription is created after the loop is launched.
     */
    fun start() {
        if (timerJob != null) {
            Logger.tag(TAG).log("onCreate: timerJob is already created")
            timerJob?.cancel()
            timerJob = null
        }
        timerJob = mainScope.launch {
            while (isActive) {
                checkStorageAndUpdateNotifications()
                delay(1000L)
            }
        }
        subscribeToNotificationEvents()
    }

    private companion object {
        const val TAG = "LiveActivity"
    }
}
