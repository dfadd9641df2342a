/*
 * Reduces the feature toggles to their subscriptions-active flag, so MerchantsLoader's flag stream
 * emits only that boolean; one stateless instance is shared.
 */
package com.ixbevex.catalog.presentation.catalogsearch.merchant;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;

import io.reactivex.functions.Function;

final class FeatureFlagMapper implements Function<FeatureToggles, Boolean> {
    private FeatureFlagMapper() {}
    
    public static final FeatureFlagMapper INSTANCE = new FeatureFlagMapper();
    
    public Boolean apply(FeatureToggles it) {
        return it.isSubscriptionsActive();
    }
}
