package ui.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import media.model.Media

abstract class ToolbarExtension {

    private var dialogFragment: DialogFragment? = null
        set(value) {
            field = value
        }

    /** Current fragment context used by the extension. */
    val context: Context
        get() {
            // Throws until attach has run and again after detach, so read this only between those
            // calls.
            return this.dialogFragment?.requireContext() ?: throw IllegalStateException("ToolbarExtension not initialized.")
        }

    /** Current dialog fragment instance. */
    val fragment: Fragment
        get() {
            return this.dialogFragment ?: throw IllegalStateException("ToolbarExtension not initialized.")
        }

    /** Whether this extension is enabled. */
    abstract val enabled: Boolean

    /** Icon displayed in the toolbar. */
    abstract val icon: Drawable

    /** Attaches the dialog fragment instance. */
    open fun attach(dialogFragment: DialogFragment, bundle: Bundle?) {
        // Replaces any earlier fragment without detaching it; subclasses that override should call
        // super so context and fragment resolve.
        this.dialogFragment = dialogFragment
    }

    /** Binds the toolbar content to the given media item. */
    abstract fun bindToolbar(media: Media)

    /** Releases the dialog fragment reference. */
    open fun detach() {
        // Dropping the reference lets the fragment be collected; context and fragment throw from
        // here on.
        this.dialogFragment = null
    }
}
