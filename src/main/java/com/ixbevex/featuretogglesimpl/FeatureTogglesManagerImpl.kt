/*
 * Adapts the feature-toggle storage to the manager interface. Reads take the storage stream with
 * its emissions moved onto the scheduler from schedulerProvider.result(), while writes hand the
 * toggles straight to the storage's Completable.
 */
package com.ixbevex.featuretogglesimpl

import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.corestorage.model.settings.FeatureTogglesStorage
import com.ixbevex.featuretoggles.FeatureTogglesManager

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

/**
 * Реализация [FeatureTogglesManager], использующая [FeatureTogglesStorage]
 *
 * @property togglesStorage хранилище фича-переключателей
 * @param schedulerProvider провайдер Schedulers
 */
internal class FeatureTogglesManagerImpl
@Inject
constructor(
    private val togglesStorage: FeatureTogglesStorage,
    schedulerProvider: SchedulerProvider,
) : FeatureTogglesManager {

  /** Поток feature toggles */
  override val featureToggles: Observable<FeatureToggles> =
      togglesStorage.getFeatureToggles().observeOn(schedulerProvider.result())

  /** Задает новые feature toggles */
  override fun setFeatureToggles(toggles: FeatureToggles): Completable =
      togglesStorage.setFeatureToggles(toggles)
}
