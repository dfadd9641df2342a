/*
 * Meta-annotation that applies Moxy's AddToEndSingleTagStrategy to view commands under the shared
 * tag "content".
 */
package com.ixbevex.coreui.utils.alias

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.RUNTIME)
@StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
annotation class AddToEndSingleTag
