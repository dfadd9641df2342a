/*
 * Holds an included list and an excluded list of untyped values as one serializable value.
 */
package app.format

import java.io.Serializable

data class Boundaries(val included: List<*>, val excluded: List<*>) : Serializable
