/*
 * Moxy view contract with one call that renders a CustomProductWidgetState.
 */
package app.mvp;

import com.ixbevex.courier.presentation.widgets.CustomProductWidgetState;
import moxy.MvpView;

public interface RenderView extends MvpView {

    void showState(CustomProductWidgetState state);
}
