/*
 * Shows a server or network error screen chosen by an enum stored in the fragment arguments, and
 * forwards the retry tap to the parent fragment. createInstance writes the Type into the Bundle,
 * ArgumentProperty reads it back on each access, and onViewCreated picks the error view's display
 * from it. The parent must implement Callback, which is checked when the fragment attaches.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.card.viewBoundValue
import com.ixbevex.coreui.R
import app.theme3.showNetworkError
import app.theme3.showServerError
import com.ixbevex.coreui.databinding.FragmentErrorBinding
import kotlin.reflect.KProperty
import ui.BaseFragment

class ErrorFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_error

    private val binding: FragmentErrorBinding by viewBoundValue(
        initialise = { FragmentErrorBinding.bind(requireView()) }
    )

    private val type by ArgumentProperty(KEY_TYPE, null)
    private var callback: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, not the activity, so adding this fragment directly
        // to an activity throws here.
        callback = parentFragment as? Callback ?: throw RuntimeException(
            "Parent of " + ErrorFragment::class.java.simpleName + " should implement ErrorFragment.Callback"
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a retry tap arriving after detach does nothing instead of calling the old
        // parent.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorView.also { errorView ->
            when (type) {
                Type.SERVER -> errorView.showServerError()
                Type.NETWORK -> errorView.showNetworkError()
            }

            errorView.setRetryClickListener { onClickRetry() }
        }
    }

    private fun onClickRetry() {
        callback?.onRetry()
    }

    interface Callback {
        fun onRetry()
    }

    class ArgumentProperty(
        private val key: String,
        private val default: Any?
    ) {
        operator fun getValue(thisRef: Fragment, property: KProperty<*>): Type {
            // A missing Bundle or missing key falls back to the default given at declaration,
            // which is null for type.
            val value = thisRef.arguments?.get(key) ?: default
            if (value != null && value !is Type) {
                throw ClassCastException("Property $key has different class type")
            }
            return value as Type
        }
    }

    enum class Type {
        SERVER,
        NETWORK
    }

    companion object {
        fun createInstance(type: Type): ErrorFragment {
            with(ErrorFragment()) {
                arguments = Bundle()
                    .apply {
                        // Enum values are Serializable, so the Type can be stored in and read back
                        // from the arguments Bundle.
                        putSerializable(KEY_TYPE, type)
                    }

                return this
            }
        }

        private const val KEY_TYPE = "args: type"
    }
}
