/*
 * Wraps the gallery data source's blocking media query in an RxJava Single meant for main-thread
 * callers.
 */
package com.ixbevex.mediagallery.model.interactor

import com.ixbevex.mediagallery.entity.MediaInfo
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GalleryInteractor(private val gallery: GalleryDataSource) {

  /**
   * Each subscription reruns the query on an IO thread, and the result or any thrown error arrives
   * on the main thread.
   */
  fun getMediaContentList(): Single<List<MediaInfo>> =
    Single.fromCallable { gallery.getMediaContentList() }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

}
