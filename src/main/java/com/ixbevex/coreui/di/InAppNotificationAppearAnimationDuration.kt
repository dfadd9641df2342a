/*
 * Qualifier marking the Long that holds the in-app notification appear duration.
 */
package com.ixbevex.coreui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class InAppNotificationAppearAnimationDuration
