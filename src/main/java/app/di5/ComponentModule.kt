package app.di5

import app.injection4.SelectContactScreen
import app.contactsnotallowed.ContactsNotAllowedFeature
import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import app.permissiondenied.contacts.PermissionDeniedFragments

class ComponentModule :  BaseFeatureCoordinator() {
        fun allowContactCoordinator(
            cicerone: ConsumerHandle
        ): MembersInjector<ContactsNotAllowedFeature.ContactsNotAllowedAction> {
            // The type argument is erased, so this cast cannot fail here. A source of the wrong
            // action type fails only when an action is later delivered through it.
            return cicerone.source as MembersInjector<ContactsNotAllowedFeature.ContactsNotAllowedAction>
        }

        fun contactListCoordinator(
            cicerone: ConsumerHandle
        ): MembersInjector<SelectContactScreen.ContactSelectAction> {
            return cicerone.source as MembersInjector<SelectContactScreen.ContactSelectAction>
        }

        fun permissionDeniedCoordinator(
            cicerone: ConsumerHandle
        ): MembersInjector<PermissionDeniedFragments.DeniedAction> {
            return cicerone.source as MembersInjector<PermissionDeniedFragments.DeniedAction>
        }
    }
