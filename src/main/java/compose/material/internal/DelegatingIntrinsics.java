/*
 * Wraps a WindowInsets inside a Compose MutableState and forwards all four intrinsic size queries
 * to whichever insets it currently holds. setDelegate replaces the target. Each forwarded call
 * reads the current value through getDelegate, so every query made after a swap uses the new
 * insets.
 */
package compose.material.internal;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import compose.runtime.StateUtils;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingIntrinsics implements WindowInsets {
    /**
     * Holds the current target and is written only by the constructor and setDelegate.
     */
    private final MutableState delegate;

    public DelegatingIntrinsics(WindowInsets windowInsets) {
        this.delegate = StateUtils.mutableStateOf(windowInsets, null, 2, null);
    }

    @Override
    public int minIntrinsicWidth(Density density) {
        return getDelegate().minIntrinsicWidth(density);
    }

    @Override
    public int maxIntrinsicWidth(Density density) {
        return getDelegate().maxIntrinsicWidth(density);
    }

    @Override
    public int minIntrinsicHeight(Density density, LayoutDirection layoutDirection) {
        return getDelegate().minIntrinsicHeight(density, layoutDirection);
    }

    @Override
    public int maxIntrinsicHeight(Density density, LayoutDirection layoutDirection) {
        return getDelegate().maxIntrinsicHeight(density, layoutDirection);
    }

    public final WindowInsets getDelegate() {
        return (WindowInsets) this.delegate.getValue();
    }

    public final void setDelegate(WindowInsets windowInsets) {
        this.delegate.setValue(windowInsets);
    }
}
