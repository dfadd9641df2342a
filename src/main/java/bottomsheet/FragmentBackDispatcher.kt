/*
 * Triggers the activity's back dispatcher as if back were pressed; requireActivity throws when the
 * fragment is not attached.
 */
package bottomsheet

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.ui.BackClickable

internal class FragmentBackDispatcher(private val fragment: Fragment) : BackClickable {
    override fun onBackPressed() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
