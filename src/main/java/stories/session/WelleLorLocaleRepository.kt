/*
 * Pairs the area stream from StreamProvider with locale changes into one flow of two-string lists.
 */
package stories.session

import area.service.StreamProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import com.ixbevex.core.model.data.locale.LocaleManager

internal class WelleLorLocaleRepository(
    private val localeManager: LocaleManager,
    private val welleLorInteractor: StreamProvider
) : ComponentSource {

    // Emits [area id without whitespace, current locale code] whenever the area or the locale changes.
    override fun getComponent(): Flow<List<String>> {
        // combine emits nothing until both flows have emitted once, then re-emits with the latest
        // of each whenever either changes.
        return combine(
            welleLorInteractor.get()
                .map { cleanAreaCode(it.id) },
            localeManager.locale.asFlow().map {
                // The emitted locale is ignored; each emission only triggers a fresh read of
                // language.code.
                localeManager.language.code
            }) { areaCode, code -> listOf(areaCode, code) }

    }

    private fun cleanAreaCode(text: String): String {
        return text.filterNot { it.isWhitespace() }
    }
}
