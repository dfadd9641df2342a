/*
 * Serializable pairing of a WelleLor with a flag marking it as the default.
 */
package com.ixbevex.auth.entity

import com.ixbevex.coreentity.entity.locale.WelleLor

import java.io.Serializable

data class WelleLorData(
    val welleLor: WelleLor,
    val isDefaultWelleLor: Boolean,
): Serializable
