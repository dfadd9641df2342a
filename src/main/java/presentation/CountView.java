/*
 * Moxy view contract with one operation: show an integer count.
 */
package presentation;

import moxy.MvpView;

public interface CountView extends MvpView {

    void showCount(int count);
}
