/*
 * Wraps a Google bitmap descriptor and exposes it to Google-backed map code.
 */
package com.ixbevex.universalmap.model.system.core

class GmsBitmapDescriptor(
    val googleBitmapDescriptor: com.google.android.gms.maps.model.BitmapDescriptor
) : BitmapDescriptor
