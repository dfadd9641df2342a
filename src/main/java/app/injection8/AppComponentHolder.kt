/*
 * Keeps one TaxiComponent for the process: createComponent builds it through the parent's builder
 * and stores it, requireComponent returns it and release drops it, so createComponent must run
 * before requireComponent.
 */
package app.injection8

import app.di6.AppComponent2
import com.ixbevex.analytics.events.SectionType
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData

object AppComponentHolder {
    private var component: TaxiComponent? = null

    fun requireComponent(): TaxiComponent {
        // Thrown before createComponent has run or after release.
        return component ?: throw SectionType(TaxiComponent::class.java.simpleName)
    }

    fun isInitialized(): Boolean {
        return component != null
    }

    fun createComponent(
        parent: AppComponent2,
        data: TaxiRequestData?
    ): TaxiComponent {
        component = parent.componentBuilder()
            .withModule(ComponentModule(data))
            .build()
        return component!!
    }

    fun release() {
        component = null
    }

}
