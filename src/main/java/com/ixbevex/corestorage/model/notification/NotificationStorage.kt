/*
 * Stores whether notifications are enabled, plus a notification version. Both are read as
 * Optional, so a value that was never set is distinct from false or zero.
 */
package com.ixbevex.corestorage.model.notification

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface NotificationStorage {

    fun isNotificationEnabled(): Observable<Optional<Boolean>>
    fun setIsNotificationEnabled(isEnabled: Boolean): Completable

    fun setNotificationVersion(version: Int): Completable
    fun getNotificationVersionValue(): Optional<Int>
}
