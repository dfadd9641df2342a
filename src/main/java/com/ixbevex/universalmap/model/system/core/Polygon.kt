/*
 * Empty handle returned when a polygon is added; it offers no operations.
 */
package com.ixbevex.universalmap.model.system.core

interface Polygon {

}
