/*
 * Contract for something that carries out actions of one FeatureAction type.
 */
package com.ixbevex.coreui.presentation

interface FeatureCoordinator<T : FeatureAction> {
    fun execute(action: T)
}
