/*
 * Holds a Google polygon behind the library's Polygon interface.
 */
package com.ixbevex.universalmap.model.system.core

class GmsPolygon(
    private val googlePolygon: com.google.android.gms.maps.model.Polygon
) : Polygon
