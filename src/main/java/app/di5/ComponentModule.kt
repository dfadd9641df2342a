/*
 * Turns a Cicerone router into a typed coordinator for each of the three child screens' action
 * types. Each method casts the same router object, so all three coordinators are one router seen
 * through different action types. Because the type argument is erased at runtime, each cast
 * succeeds if the router implements FeatureCoordinator at all, and otherwise throws
 * ClassCastException.
 */
package app.di5

import app.injection4.SelectContactScreen
import app.contactsnotallowed.ContactsNotAllowedFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import app.permissiondenied.contacts.PermissionDeniedFragments

class ComponentModule :  BaseFeatureCoordinator() {
        fun allowContactCoordinator(
            cicerone: Cicerone<*>
        ): FeatureCoordinator<ContactsNotAllowedFeature.ContactsNotAllowedAction> {
            return cicerone.router as FeatureCoordinator<ContactsNotAllowedFeature.ContactsNotAllowedAction>
        }

        fun contactListCoordinator(
            cicerone: Cicerone<*>
        ): FeatureCoordinator<SelectContactScreen.ContactSelectAction> {
            return cicerone.router as FeatureCoordinator<SelectContactScreen.ContactSelectAction>
        }

        fun permissionDeniedCoordinator(
            cicerone: Cicerone<*>
        ): FeatureCoordinator<PermissionDeniedFragments.DeniedAction> {
            return cicerone.router as FeatureCoordinator<PermissionDeniedFragments.DeniedAction>
        }
    }
