/*
 * Backs NavigationRouter with two preference keys, a single default video URL and a set of custom
 * video URLs. Reads are exposed as observable streams of the stored keys. Writes return a
 * Completable from the storage's setValue.
 */
package app.provider6

import app.preferences.PreferenceKeys
import io.reactivex.functions.Function
import java.util.Optional
import navigation3.NavigationRouter
import io.reactivex.Completable
import io.reactivex.Observable

class UrlPreferencesRepository constructor(
  private val preferencesStorage: PreferenceKeys
) : NavigationRouter {

  /**
   * Turns an absent stored set into an empty set, so subscribers to navigator never receive an
   * Optional.
   */
  private object OptionalToSetMapper : Function<Optional<Set<String>>, Set<String>> {
    override fun apply(value: Optional<Set<String>>): Set<String> = value.orElseGet { emptySet() }
  }

  override val router: Observable<Optional<String>> =
    preferencesStorage.observeKey(PreferenceKeys.keys.defaultVideoUrl)

  override val navigator: Observable<Set<String>> =
    preferencesStorage.observeKey(PreferenceKeys.keys.customVideoUrls)
      .map(OptionalToSetMapper)

  /**
   * Passes url through exactly as given, including null.
   */
  override fun bindScreen(url: String?): Completable =
    preferencesStorage.setValue(
      PreferenceKeys.keys.defaultVideoUrl,
      url
    )

  override fun bindScreens(urls: Set<String>): Completable =
    preferencesStorage.setValue(PreferenceKeys.keys.customVideoUrls, urls)
}
