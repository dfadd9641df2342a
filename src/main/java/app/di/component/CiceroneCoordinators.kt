package app.di.component

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.messaging.ConsumerHandle

class CiceroneCoordinators : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: the generic type is erased, so a wrong action type fails only when an action
     * is consumed.
     */
    fun getEditPhoneCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<EditPhoneFeature.Action> = cicerone.source
        as FeatureCoordinator<EditPhoneFeature.Action>

    /**
     * Same unchecked cast as above; the handle's source must carry choose-country actions.
     */
    fun getChooseCountryCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChooseCountryFeature.Action> = cicerone.source
        as FeatureCoordinator<ChooseCountryFeature.Action>
}
