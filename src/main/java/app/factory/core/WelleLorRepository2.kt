/*
 * Exposes the WelleLor value from the service's current Rx stream as two coroutine flows: one
 * emits every item, with empty wrappers becoming null, and the other drops empty wrappers and
 * emits only present values. Both are built once from the same source. Each converts it to a
 * Flowable that keeps only the latest item under backpressure, then adapts that to a Flow. The
 * nullable flow is unwrapped by a custom Flow whose collector passes each wrapper's inner value
 * downstream.
 */
package app.factory.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.BackpressureStrategy
import app.callbacks4.NullableWrapper
import area.service.AreaService
import area.service.StreamProvider
import com.ixbevex.coreentity.entity.locale.WelleLor
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class WelleLorRepository2(private val welleLorInteractor: AreaService) : StreamProvider {

    /**
     * Empty wrappers are filtered out before extraction, so the non-null assertion in
     * WelleLorExtractor cannot fail here.
     */
    private val welleLorFlow: Flow<WelleLor> = welleLorInteractor.current
        .filter(HasValueFilter)
        .map(WelleLorExtractor)
        .toFlowable(BackpressureStrategy.LATEST)
        .asFlow()

    // Emits the wrapped value as is, including null
    private val nullableWelleLorFlow: Flow<WelleLor?> = welleLorInteractor.current
        .toFlowable(BackpressureStrategy.LATEST)
        .asFlow()
        .let(::NullableWelleLorFlow)

    /**
     * Null items here mean the service held an empty wrapper, while getSecond simply stays silent
     * for those items.
     */
    override fun getFirst(): Flow<WelleLor?> = nullableWelleLorFlow

    override fun getSecond(): Flow<WelleLor> = welleLorFlow

    /**
     * Lets through only wrappers holding a value; a wrapper of null is dropped here, so the
     * extractor after it never sees one.
     */
    private object HasValueFilter : Predicate<NullableWrapper<WelleLor>> {
        override fun test(value: NullableWrapper<WelleLor>) = value.value != null
    }

    private object WelleLorExtractor : Function<NullableWrapper<WelleLor>, WelleLor> {
        override fun apply(value: NullableWrapper<WelleLor>): WelleLor = value.value!!
    }

    /**
     * Adapts a flow of wrappers into a flow of their contents with no buffering. Each collect call
     * collects the source once and routes every item through NullableFlowCollector.
     */
    class NullableWelleLorFlow(
        private val source: Flow<NullableWrapper<WelleLor>>
    ) : Flow<WelleLor?> {

        override suspend fun collect(collector: FlowCollector<WelleLor?>) {
            source.collect(NullableFlowCollector(collector))
        }

        class NullableFlowCollector(
            private val collector: FlowCollector<WelleLor?>
        ) : FlowCollector<NullableWrapper<WelleLor>> {
            /**
             * Suspends until the downstream collector accepts the value, so items keep their order
             * and a slow collector holds back the source.
             */
            override suspend fun emit(value: NullableWrapper<WelleLor>) {
                collector.emit(value.value)
            }
        }
    }
}
