/*
 * Wraps a Google camera update, exposed for Google-backed map code to apply.
 */
package com.ixbevex.universalmap.model.system.core

class GmsCameraUpdate(val googleCameraUpdate: com.google.android.gms.maps.CameraUpdate) :
    CameraUpdate
