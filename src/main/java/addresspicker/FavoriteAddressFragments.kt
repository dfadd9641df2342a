/*
 * Opens the favourite-address editor in add or edit form and reports back only a dismissal. Its
 * presenter is made from a FavoriteAddressScope and receives the fragment through attachFeature.
 */
package addresspicker

import addresspicker.changelocation.EditAddressInfoFragment
import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity

object FavoriteAddressFragments {
    sealed interface FavoriteAddressArgs {
        val uiParams: AddressFragments.AddressUIParams

        data class AddFavoriteAddress(override val uiParams: AddressFragments.AddressUIParams) : FavoriteAddressArgs

        data class EditFavoriteAddress(
            val id: String,
            override val uiParams: AddressFragments.AddressUIParams,
        ) : FavoriteAddressArgs
    }

    sealed class FavoriteAddressResult : ProductListView {
        class FavoriteAddressDismissed : FavoriteAddressResult()
    }

    interface FavoriteAddressScope : FavoriteAddressDependencies

    abstract class FavoriteAddressPresenter :
        BaseComponentActivity(),
        MapPickerDependencies,
        AddressFragments.AddressScope {
        abstract fun attachFeature(fragment: EditAddressInfoFragment)

        interface FavoriteAddressPresenterFactory {
            fun create(scope: FavoriteAddressScope): FavoriteAddressPresenter
        }
    }

    /**
     * An EditFavoriteAddress passes its id and an AddFavoriteAddress passes null; for example,
     * EditFavoriteAddress("a1", p) gives newInstance("a1", null, p). The second argument is always
     * null.
     */
    fun createFragment(args: FavoriteAddressArgs): Fragment = EditAddressInfoFragment.newInstance((args as? FavoriteAddressArgs.EditFavoriteAddress)?.id, null, args.uiParams)
}
