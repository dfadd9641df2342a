package torsarel

import com.ixbevex.coreentity.entity.locale.WelleLor
import java.io.Serializable

/**
 * Implements Serializable, so welleLor must also be serializable for serialization to
 * succeed.
 */
data class WelleLorData(val welleLor: WelleLor, val isDefaultWelleLor: Boolean) : Serializable
