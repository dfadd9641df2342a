package com.ixbevex.featuretoggles

import com.ixbevex.coreentity.entity.settings.FeatureToggles

import io.reactivex.Completable
import io.reactivex.Observable

/** Менеджер для управления пользовательскими фича-переключателями */
interface FeatureTogglesManager {

  /** Поток переключателей фичей */
  val featureToggles: Observable<FeatureToggles>

  /** Установить переключатели фича */
  fun setFeatureToggles(toggles: FeatureToggles): Completable
}
