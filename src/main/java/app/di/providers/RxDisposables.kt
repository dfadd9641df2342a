/*
 * Lets a Disposable add itself to a CompositeDisposable, chain style.
 */
package app.di.providers

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addToDisposables(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
