/*
 * initialize writes a single log message through Logger and sets up nothing else.
 */
package app.core.args

import app.navigation4.NotificationRouter
import logging.Logger

/**
 * Класс инициализации API для уведомлений.
 */
class NotificationSetup(notificationDispatcher: NotificationRouter) {

    fun initialize() {
        Logger.log("Init classes without injection")
    }
}
