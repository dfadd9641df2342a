/*
 * Extension functions that convert RxJava 1 singles, observables, completables and subscriptions
 * to and from their RxJava 2 counterparts through RxJavaInterop, so code on either version can
 * share streams. The two addTo helpers register a subscription or disposable in a composite so
 * they can all be released together.
 */
package com.ixbevex.toyou.android.utils

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rx.Completable
import rx.Single
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Returns Unit rather than the subscription, so it has to be the last call in a chain.
 */
fun Subscription.addTo(compositeSubscription: CompositeSubscription) {
    compositeSubscription.add(this)
}

@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.toV2Single(): io.reactivex.Single<T> {
    return RxJavaInterop.toV2Single(this)
}

@Suppress("UNCHECKED_CAST")
fun <T> io.reactivex.Single<T>.toV1Single(): Single<T> {
    return RxJavaInterop.toV1Single(this as SingleSource<T>)
}

@Suppress("UNCHECKED_CAST")
fun Disposable.toSubscription(): Subscription {
    return RxJavaInterop.toV1Subscription(this)
}

@Suppress("UNCHECKED_CAST")
fun Subscription.toDisposable(): Disposable {
    return RxJavaInterop.toV2Disposable(this)
}

@Suppress("UNCHECKED_CAST")
fun <T> rx.Observable<T>.toV2Observable(): Observable<T> {
    return RxJavaInterop.toV2Observable(this)
}

@Suppress("UNCHECKED_CAST")
fun io.reactivex.Completable.toV1Completable(): Completable {
    return RxJavaInterop.toV1Completable(this)
}

/**
 * Like the Subscription version, this ends a chain, and the composite then owns the disposable's
 * release.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
