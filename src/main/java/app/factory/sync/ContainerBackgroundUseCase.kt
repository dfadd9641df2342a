/*
 * Runs the Item background optimisation on the base class dispatcher, using the container's
 * configured background color as the top-level default.
 */
package app.factory.sync

import app.callbacks4.ServiceProvider
import app.charts.model.ContainerBackgroundData
import app.dispatch.BaseDispatchedUseCase
import app.model.Item

internal class ContainerBackgroundUseCase(
    dispatcherProvider: ServiceProvider,
    private val containerBackgroundData: ContainerBackgroundData,
) : BaseDispatchedUseCase<Item>(dispatcherProvider) {

    override suspend fun process(input: Item): Item = runOnDispatcher {
        input.optimiseBackground(containerBackgroundData.backgroundColor)
    }
}
