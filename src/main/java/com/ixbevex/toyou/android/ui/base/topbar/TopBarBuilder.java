/*
 * Collects top-bar settings through chained setters and passes itself to the activity's setTopBar
 * when apply is called; the getters let the receiver read the settings back. No value is checked,
 * so anything left unset keeps its default: a null toolbar and title, false flags and an icon id
 * of zero.
 */
package com.ixbevex.toyou.android.ui.base.topbar;

import androidx.appcompat.widget.Toolbar;

import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity;

public final class TopBarBuilder {
    private final BaseActivity mActivity;

    private Toolbar mToolbar;
    private String mTitle;
    private boolean mLiteStatusBar;
    private boolean mIsBackEnabled;
    private int mIconId;

    public TopBarBuilder(BaseActivity activity) {
        mActivity = activity;
    }

    public TopBarBuilder toolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        return this;
    }

    public TopBarBuilder title(String title) {
        mTitle = title;
        return this;
    }

    /**
     * A resource id of zero is skipped, so any title set earlier stays in place.
     */
    public TopBarBuilder title(int titleRes) {
        if (titleRes != 0) {
            mTitle = mActivity.getString(titleRes);
        }
        return this;
    }

    public TopBarBuilder lightStatusBar() {
        mLiteStatusBar = true;
        return this;
    }

    public TopBarBuilder backEnabled(boolean enabled) {
        mIsBackEnabled = enabled;
        return this;
    }

    /**
     * Setting an icon also turns back navigation on; a later backEnabled(false) still turns it
     * off.
     */
    public TopBarBuilder backIcon(int iconId) {
        mIsBackEnabled = true;
        mIconId = iconId;
        return this;
    }

    public void apply() {
        mActivity.setTopBar(this);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isLiteStatusBar() {
        return mLiteStatusBar;
    }

    public boolean isBackEnabled() {
        return mIsBackEnabled;
    }

    public int getIconId() {
        return mIconId;
    }
}
