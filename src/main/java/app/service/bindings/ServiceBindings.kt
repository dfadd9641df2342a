/*
 * Hilt module in the singleton component that tells Dagger which concrete class to supply for each
 * of four interfaces. Each provider returns the injected implementation unchanged, so Dagger must
 * be able to build every implementation class itself. The methods have no scope annotation, so
 * this module adds no caching of its own.
 */
package app.service.bindings

import app.loyalty.mapping.IconGlyphReplacer
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.LoyaltyLevelToLoyaltyButtonTierConverterImpl
import app.loyalty.mapping.LoyaltyRewardItemFactory
import app.loyalty.mapping.LoyaltyRewardItemMapper
import app.loyalty.mapping.SarStringHandler
import app.data.cache.CacheStore
import app.paylater.banner.PayLaterBannerBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ServiceBindings {

    @Provides
    fun bindService(impl: LoyaltyLevelToLoyaltyButtonTierConverterImpl): LoyaltyLevelToButtonTierConverter = impl

    @Provides
    fun bindRepository(impl: LoyaltyRewardItemMapper): LoyaltyRewardItemFactory = impl

    @Provides
    fun bindStore(impl: PayLaterBannerBuilder): CacheStore = impl

    @Provides
    fun bindClient(impl: IconGlyphReplacer): SarStringHandler = impl
}
