/*
 * Feature toggles are kept in a ValueStream seeded with the initial set. currentToggles reads the
 * stream's value on every call rather than the field captured at construction, and throws if that
 * value is null.
 */
package app.toggles

import app.chat.state.ValueStream
import app.config.ReleaseFeatureToggles
import app.toggles.api.FeatureTogglesProvider
import io.reactivex.Observable

class FeatureToggles2(initToggles: ReleaseFeatureToggles) : FeatureTogglesProvider {
    private val toggleStore = ValueStream(initToggles)
    private val toggleFlow: Observable<ReleaseFeatureToggles> = toggleStore.stream

    private var toggles: ReleaseFeatureToggles = toggleStore.getValue()!!

    override fun currentToggles(): ReleaseFeatureToggles = toggleStore.getValue()!!
}
