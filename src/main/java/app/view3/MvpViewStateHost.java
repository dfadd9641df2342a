/*
 * An empty Moxy MvpViewState subclass for MvpView that also implements MvpView itself and adds no
 * behaviour.
 */
package app.view3;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class MvpViewStateHost extends MvpViewState<MvpView> implements MvpView {

}
