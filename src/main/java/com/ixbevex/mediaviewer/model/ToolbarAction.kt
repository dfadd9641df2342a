package com.ixbevex.mediaviewer.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.ixbevex.mediaviewer.entity.Media

/**
 * Host dialog is held only between init and tearUp; the require helpers throw outside that window.
 */
abstract class ToolbarAction {

    private var dialogFragment: DialogFragment? = null

    /**
     * Need to provide with an icon which would be represented inside the toolbar.
     */
    abstract val icon: Drawable

    /**
     * Initialization callback.
     */
    @CallSuper
    open fun init(dialogFragment: DialogFragment, params: Bundle?) {
        this.dialogFragment = dialogFragment
    }

    /**
     * Inverse for initialization callback.
     */
    @CallSuper
    open fun tearUp() {
        this.dialogFragment = null
    }

    /**
     * Defines a predicate for making the decision for showing this extension
     * inside the toolbar panel or not.
     */
    abstract fun shouldShow(): Boolean

    /**
     * Action to be performed on the icon click.
     *
     * @param media The entry which is now visible.
     */
    abstract fun onIconClicked(media: Media)

    /**
     * Throws IllegalStateException with the message below when called before init or after tearUp.
     */
    fun requireDialogFragment(): DialogFragment {
        return checkNotNull(dialogFragment) { "ToolbarExtension not initialized." }
    }

    fun requireFragment(): Fragment {
        return requireDialogFragment() as Fragment
    }

    fun requireContext(): Context {
        // Also throws from requireContext if the fragment is no longer attached to a context.
        return checkNotNull(dialogFragment?.requireContext()) { "ToolbarExtension not initialized." }
    }
}
