/*
 * Action bar visibility a fragment asks for when it resumes.
 */
package com.ixbevex.toyou.android.ui.base.mvp.fragment_change;

public enum ActionBarState {

    SHOW,
    HIDE
}
