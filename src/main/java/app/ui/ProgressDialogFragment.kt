/*
 * Shows a full-screen progress dialog that the user cannot cancel, with a message taken from the
 * fragment arguments. newInstance stores the message under the key that StringArgument reads
 * lazily once the view exists.
 */
package app.ui

import com.ixbevex.coreui.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.card.viewBoundValue
import app.core.res.AppTheme
import com.ixbevex.coreui.databinding.DialogFullscreenProgressBinding

class ProgressDialogFragment : DialogFragment() {

    /**
     * Read on first access in onViewCreated, so the argument has to be set before the view is
     * created, as newInstance does.
     */
    private val message: String by lazy { StringArgument("arg_msg", null)(this) }
    private val binding: DialogFullscreenProgressBinding by viewBoundValue {
        DialogFullscreenProgressBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, AppTheme.progressTheme)
        // Back presses and outside touches do not dismiss it, so whoever shows it must dismiss it.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val themedInflater = LayoutInflater.from(context)
        // Inflated without a parent, so the window size set in onStart decides the dialog size,
        // not the layout root's parameters.
        return themedInflater.inflate(R.layout.progress_dialog, null)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart; it is stretched to fill the screen in both
        // directions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageTextView.text = message
    }

    companion object Factory {
        fun newInstance(message: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            fragment.arguments = Bundle().apply { putString("arg_msg", message) }
            return fragment
        }
    }
}

// Reads a String fragment argument, falling back to the default when it is absent
class StringArgument(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment) -> String {

    /**
     * Any stored value that is not a String fails with a ClassCastException that names the key.
     */
    override fun invoke(thisRef: Fragment): String {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as String
    }
}
