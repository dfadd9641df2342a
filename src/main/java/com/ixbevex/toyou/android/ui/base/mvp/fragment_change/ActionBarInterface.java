/*
 * Lets a host activity show or hide its action bar when asked by a fragment.
 */
package com.ixbevex.toyou.android.ui.base.mvp.fragment_change;

public interface ActionBarInterface {

    void showActionBar();

    void hideActionBar();
}
