/*
 * Empty Moxy MvpViewState that also implements MvpView, adding no commands or methods of its own.
 */
package app.common.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class DefaultViewState extends MvpViewState implements MvpView {
}
