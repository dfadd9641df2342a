/*
 * Shows a Compose bottom sheet with a title, a body and a dismiss button, whose string resource
 * ids come from the fragment arguments. Callers build it with newInstance, which parcels Args into
 * the bundle under the Args class's qualified name. ArgsProperty reads that same key back when
 * Content composes, and the screen's button calls dismiss.
 */
package gallazo

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import app.core.args.PaymentParcelable
import app.theme5.DsUiParamsDefaults
import bottomsheet.ComposeBottomSheetFragment

class GallaZoBottomSheet : ComposeBottomSheetFragment() {

    private val args by ArgsProperty

    @Composable
    override fun Content() {
        Decorator(padding = DsUiParamsDefaults.padding) {
            GallaZoScreen(
                titleResId = args.titleResId,
                bodyResId = args.bodyResId,
                onDismiss = ::dismiss,
            )
        }
    }

    class Args(
        val titleResId: Int,
        val bodyResId: Int,
    ) : PaymentParcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the title first and then the body. createFromParcel must read them in the same
         * order, because the ints carry no keys.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleResId)
            dest.writeInt(bodyResId)
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is the name Android looks up when
             * it unparcels this class.
             */
            @JvmField val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
    }

    companion object {
        fun newInstance(args: Args): DialogFragment {
            return GallaZoBottomSheet()
                .apply {
                    arguments = Bundle(1).apply { putParcelable(Args::class.qualifiedName, args) }
                }
        }
    }
}
