/*
 * Dagger bindings that expose the feature-toggle manager to the rest of the application.
 */
package com.ixbevex.featuretogglesimpl.di

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.featuretogglesimpl.FeatureTogglesManagerImpl

import dagger.Binds
import dagger.Module

/** Dagger модуль для компонента фича модуля featuretoggles */
@Module
abstract class FeatureTogglesModule {

  @Binds
  @ApplicationScope
  internal abstract fun provideFeatureTogglesManager(
      impl: FeatureTogglesManagerImpl
  ): FeatureTogglesManager
}
