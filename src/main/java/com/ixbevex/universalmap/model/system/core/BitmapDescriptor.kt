/*
 * Marker type for an image handle that map implementations wrap.
 */
package com.ixbevex.universalmap.model.system.core

interface BitmapDescriptor
