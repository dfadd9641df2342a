/*
 * View state for views that declare no commands, adding nothing to the base MvpViewState.
 */
package state2;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<MvpView> implements MvpView {
}
