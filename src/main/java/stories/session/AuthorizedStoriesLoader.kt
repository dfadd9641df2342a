/*
 * Builds the stories onboarding data from a single snapshot of the session's authorization state
 * and of the stories tags. It awaits the first emission of each flow, one after the other, so load
 * suspends until both have emitted.
 */
package stories.session

import app.auth.AuthState
import app.stories.StoriesOnboardingData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.ixbevex.core.model.interactor.session.SessionInteractor
import storiesapi.StoriesLoader

class AuthorizedStoriesLoader(
    private val sessionInteractor: SessionInteractor,
    private val storiesTagsInteractor: StoriesTagsInteractor,
) : StoriesLoader {
    override suspend fun load(): StoriesOnboardingData {
        // Only AuthState.AUTHORIZED maps to true; every other state gives false, and first() stops
        // collecting after that one value.
        val isAuthorized = sessionInteractor.observeAuthState()
            .map { authState ->
                authState == AuthState.AUTHORIZED
            }
            .first()
        // The tags are read only after the auth state has arrived, not at the same time.
        val galveVoTags = storiesTagsInteractor.observeTags().first()
        return StoriesOnboardingData(
            isAuthorized = isAuthorized,
            galveVoTags = galveVoTags,
        )
    }
}
