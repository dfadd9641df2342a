package com.ixbevex.coreui.model.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's typed request options, the type GlideRequests stores its default options as.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
