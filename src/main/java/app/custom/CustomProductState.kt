package app.custom

import app.soldeto.CustomProduct
import java.io.Serializable

/** The state of the custom product manager. */
class CustomProductState(
    /** The list of custom products. */
    val soldeTo: List<CustomProduct>,
) : Serializable
