/*
 * A Moxy view state for plain MvpView that also implements MvpView and adds no members.
 */
package ui.mvp;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class BaseViewState
        extends MvpViewState<MvpView>
        implements MvpView {
}
