package app.di5

import app.injection4.SelectContactScreen
import app.contactsnotallowed.ContactsNotAllowedFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import app.permissiondenied.contacts.PermissionDeniedFragments

class ComponentModule :  BaseFeatureCoordinator() {
        fun allowContactCoordinator(
            cicerone: ConsumerHandle
        ): FeatureCoordinator<ContactsNotAllowedFeature.ContactsNotAllowedAction> {
            // The type argument is erased, so this cast cannot fail here. A source of the wrong
            // action type fails only when an action is later delivered through it.
            return cicerone.source as FeatureCoordinator<ContactsNotAllowedFeature.ContactsNotAllowedAction>
        }

        fun contactListCoordinator(
            cicerone: ConsumerHandle
        ): FeatureCoordinator<SelectContactScreen.ContactSelectAction> {
            return cicerone.source as FeatureCoordinator<SelectContactScreen.ContactSelectAction>
        }

        fun permissionDeniedCoordinator(
            cicerone: ConsumerHandle
        ): FeatureCoordinator<PermissionDeniedFragments.DeniedAction> {
            return cicerone.source as FeatureCoordinator<PermissionDeniedFragments.DeniedAction>
        }
    }
