/*
 * Manages order videos on top of DownloadManager and keeps URLs in orderVideoStorage: getRouter
 * gives the default URL and getNavigator gives a set of remembered URLs. setDefaultUrl downloads
 * first, then replaces the stored default and deletes the previous default's file. getVideoUri
 * downloads when needed and, unless the URL is the default, adds it to the remembered set. Adding
 * to a set of five or more evicts one entry and deletes its file. Results of getVideoUri are
 * delivered on the ui scheduler.
 */
package app.di.factory2

import android.net.Uri
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.model.data.download.DownloadManager
import com.ixbevex.core.model.data.download.OrderVideoManager
import navigation3.NavigationRouter
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.Optional
import kotlin.Pair

internal class OrderVideoManagerImpl(
  private val downloadManager: DownloadManager,
  private val orderVideoStorage: NavigationRouter,
  private val schedulerProvider: SchedulerProvider
) : OrderVideoManager {

  override fun isDownloaded(url: String): Boolean {
    return downloadManager.isDownloaded(url)
  }

  override fun setDefaultUrl(url: String): Completable {
    // The download check runs at subscription, and the default is written only after the download
    // completes, so a failed download leaves the stored default unchanged.
    return Completable.defer { downloadIfNeeded(url) }
      .andThen(
        orderVideoStorage.getRouter()
          .firstOrError()
          .flatMapCompletable(ReplaceDefaultUrl(url))
      )
  }

  override fun getVideoUri(url: String): Single<Uri> {
    return Single.defer { fetchVideoUri(url) }
      .observeOn(schedulerProvider.ui())
  }

  private fun downloadIfNeeded(url: String): CompletableSource {
    return if (downloadManager.isDownloaded(url)) {
      Completable.complete()
    } else {
      downloadManager.download(url).ignoreElement()
    }
  }

  private fun fetchVideoUri(url: String): Single<Uri> {
    // A URL that is downloaded is answered from getUri at once; any other URL, including one
    // already downloading, goes through download and waits for its result.
    return if (!downloadManager.isDownloaded(url)) {
      downloadManager.download(url)
        .zipWith(orderVideoStorage.getRouter().firstOrError(), UriOptionalPairer)
        .flatMap(ResolveVideoUri(url))
    } else {
      Single.just(checkNotNull(downloadManager.getUri(url)))
    }
  }

  private fun rememberUrl(url: String): Completable {
    return orderVideoStorage.getNavigator()
      .firstOrError()
      .flatMapCompletable { urls ->
        val mutable: MutableSet<String> = urls.toMutableSet()
        // For example, with {a, b, c, d, e} and url f, a's file is deleted and {b, c, d, e, f} is
        // saved; with four entries nothing is evicted.
        val replacement: String? = if (mutable.size >= 5) mutable.first() else null
        if (replacement != null) {
          downloadManager.delete(replacement)
        }
        if (replacement != null) {
          mutable.remove(replacement)
        }
        mutable.add(url)
        orderVideoStorage.bindScreens(mutable)
      }
  }

  private object UriOptionalPairer : BiFunction<Uri, Optional<String>, Pair<Uri, Optional<String>>> {
    override fun apply(
      uri: Uri,
      optional: Optional<String>
    ): Pair<Uri, Optional<String>> = Pair(uri, optional)
  }

  private companion object

  private inner class ReplaceDefaultUrl(val url: String) : Function<Optional<String>, CompletableSource> {
    override fun apply(defaultOrderVideoUrlOptional: Optional<String>): CompletableSource {
      // An empty stored default is treated as no default, so no delete is attempted. The old
      // default's file is deleted before the new default is bound.
      val defaultOrderVideoUrl = defaultOrderVideoUrlOptional.orElse(null)
      return if (defaultOrderVideoUrl != url) {
        val replace = defaultOrderVideoUrl?.takeIf { it.isNotEmpty() }
        if (replace != null) {
          downloadManager.delete(replace)
        }
        orderVideoStorage.bindScreen(url)
      } else {
        Completable.complete()
      }
    }
  }

  private inner class ResolveVideoUri(val url: String) : Function<Pair<Uri, Optional<String>>, SingleSource<Uri>> {
    override fun apply(uriRouteOptionalPair: Pair<Uri, Optional<String>>): SingleSource<Uri> {
      val uri = uriRouteOptionalPair.first
      // The default URL is kept out of the remembered set, so rememberUrl never evicts and deletes
      // it.
      val hasDefault = uriRouteOptionalPair.second.orElse(null) == url

      val savePreferred = if (hasDefault) Completable.complete() else rememberUrl(url)
      return savePreferred.andThen(Single.just(uri))
    }
  }
}
