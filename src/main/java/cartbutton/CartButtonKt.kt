/*
 * Draws the cart button when the state carries a view state, or a Spacer when it is Empty. On each
 * layout report it writes a point derived from the position into the caller's MutableState.
 */
package cartbutton

import android.graphics.PointF
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import app.core.holders.CartButton

@Composable
fun CatalogCartButton(
    state: CartButtonState,
    onCartClick: () -> Unit,
    cartButtonPosition: MutableState<PointF>,
    modifier: Modifier = Modifier
) {
    // Reports the button's root position, shifted back by half its size.
    val modif = modifier.onGloballyPositioned { coordinates ->
        coordinates.positionInRoot().let {
            // The local names are swapped: y holds the horizontal value and x the vertical one,
            // and PointF(y, x) restores the order. For example, position (100, 200) with size
            // 40x60 gives PointF(80, 170). Integer halving drops an odd pixel.
            val y = it.x - coordinates.size.width / 2
            val x = it.y - coordinates.size.height / 2
            cartButtonPosition.value = PointF(y, x)
        }
    }

    when (state) {
        is CartButtonState.Cart -> {
            CartButton(state.cartButtonViewState, modif, onCartClick)
        }
        is CartButtonState.Empty -> {
            Spacer(modifier = r_2.o(modif, 56.dp))
        }
    }
}
