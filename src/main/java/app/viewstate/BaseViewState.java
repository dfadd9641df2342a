/*
 * Empty Moxy view state that is itself an MvpView and adds no commands.
 */
package app.viewstate;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class BaseViewState extends MvpViewState implements MvpView {
}
