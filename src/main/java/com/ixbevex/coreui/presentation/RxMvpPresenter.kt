package com.ixbevex.coreui.presentation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Moxy presenter that keeps the subscriptions its subclasses register (RxJava 2 or 3) and disposes
 * them all when the presenter is destroyed.
 */
abstract class RxMvpPresenter<View : MvpView> : MvpPresenter<View>() {

    private val disposables = CompositeDisposable()
    private val disposables3 = io.reactivex.rxjava3.disposables.CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposables3.add(disposable)
    }

    protected fun unsubscribeOnDestroy(disposable: Disposable) = addDisposable(disposable)

    protected fun unsubscribeOnDestroy(disposable: io.reactivex.rxjava3.disposables.Disposable) =
        addDisposable(disposable)

    protected fun Disposable.disposeOnDestroy() = addDisposable(this)

    protected fun io.reactivex.rxjava3.disposables.Disposable.disposeOnDestroy() = addDisposable(this)

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        disposables3.dispose()
    }
}
