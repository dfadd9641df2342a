/*
 * A common base for presenters, typed by the Moxy view they drive.
 */
package com.ixbevex.toyou.android.ui.base.mvp.moxy

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<view : MvpView> : MvpPresenter<view>()
