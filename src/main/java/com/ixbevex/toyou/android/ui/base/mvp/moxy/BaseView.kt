package com.ixbevex.toyou.android.ui.base.mvp.moxy

import moxy.MvpView

/**
 * [BaseView] is View entity basis to be attached to [BasePresenter]
 */
interface BaseView : MvpView
