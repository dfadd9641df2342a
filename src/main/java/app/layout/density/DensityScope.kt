/*
 * Implements Compose Density by forwarding density, q1 and layout direction to a replaceable
 * provider. It also builds FragmentBuilder nodes and stores the latest one in node.
 */
package app.layout.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import h1.c_2

class DensityScope : Density {
    var node: FragmentBuilder? = null

    /**
     * Starts as SearchParam.EMPTY, so getters called before a real provider is assigned still have
     * a target.
     */
    var densityProvider: AppStateInfoWrapper = SearchParam.EMPTY

    var scope: c_2? = null

    var onDispose: (() -> Unit)? = null

    fun getPackedConstraints(): Long {
        return densityProvider.getPackedConstraints()
    }

    override fun getDensity(): Float {
        return densityProvider.getDensity().density
    }

    fun getLayoutDirection(): LayoutDirection {
        return densityProvider.getLayoutDirection()
    }

    override fun q1(): Float {
        return densityProvider.getDensity().q1()
    }

    /**
     * The lambda it builds runs factory on the received c_2, then calls O1 on that same c_2.
     */
    fun createNode(factory: (c_2) -> Unit): FragmentBuilder {
        return attachNode { node ->
            factory(node)
            node.O1()
        }
    }

    fun attachNode(nodeBuilder: (c_2) -> Unit): FragmentBuilder {
        // Each call replaces node, so only the most recent builder is kept.
        return FragmentBuilder(nodeBuilder).also { node = it }
    }
}
