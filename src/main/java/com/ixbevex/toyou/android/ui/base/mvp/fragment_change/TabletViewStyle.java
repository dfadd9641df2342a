package com.ixbevex.toyou.android.ui.base.mvp.fragment_change;

/**
 * Where a fragment is placed on tablet layouts.
 */
public enum TabletViewStyle {

    /* show fragment in the main frame*/
    MAIN_FRAME,

    /* show fragment in full screen*/
    FULL_SCREEN,

    /* just show fragment as dialog*/
    DIALOG
}
