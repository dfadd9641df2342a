/*
 * Contract for screens that own a toolbar and supply a builder for its top-bar settings.
 */
package com.ixbevex.toyou.android.ui.base.topbar;

import androidx.appcompat.widget.Toolbar;

public interface BaseToolbarLayout {

    TopBarBuilder configureTopBar();

    Toolbar getToolbar();

}
