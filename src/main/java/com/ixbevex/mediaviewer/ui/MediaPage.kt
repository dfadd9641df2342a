/*
 * Common shape of a pager page: its assigned media and hosting view.
 */
package com.ixbevex.mediaviewer.ui

import android.view.View
import com.ixbevex.mediaviewer.entity.Media

internal sealed class MediaPage {

    abstract var media: Media?

    abstract val view: View
}
