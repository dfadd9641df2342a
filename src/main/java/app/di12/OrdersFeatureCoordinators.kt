/*
 * Gives each orders screen a typed FeatureCoordinator view of a Cicerone router. All three methods
 * return the same router object, cast to a coordinator for a different OrdersAction subtype.
 */
package app.di12

import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreui.presentation.FeatureCoordinator

class OrdersFeatureCoordinators : BaseFeatureCoordinator() {

    fun orderScreenFromCicerone(cicerone: Cicerone<*>): FeatureCoordinator<OrdersScreenFactory.OrdersAction.ActiveOrdersAction> {
        // The router must really be a FeatureCoordinator. Because the action type argument is
        // erased at runtime, only the raw type is checked by this cast.
        return cicerone.router as FeatureCoordinator<OrdersScreenFactory.OrdersAction.ActiveOrdersAction>
    }

    fun selsaTecFromCicerone(cicerone: Cicerone<*>): FeatureCoordinator<OrdersScreenFactory.OrdersAction.SelsaTecAction> {
        return cicerone.router as FeatureCoordinator<OrdersScreenFactory.OrdersAction.SelsaTecAction>
    }

    fun historyOrdersFromCicerone(cicerone: Cicerone<*>): FeatureCoordinator<OrdersScreenFactory.OrdersAction.HistoryAction> {
        return cicerone.router as FeatureCoordinator<OrdersScreenFactory.OrdersAction.HistoryAction>
    }
}
