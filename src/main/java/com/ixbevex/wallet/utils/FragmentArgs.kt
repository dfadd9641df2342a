package com.ixbevex.wallet.utils

import android.os.Parcelable

/**
 * Marker interface indicating objects that can be used as
 * [android.os.Bundle] arguments of [androidx.fragment.app.Fragment]
 */
interface FragmentArgs : Parcelable
