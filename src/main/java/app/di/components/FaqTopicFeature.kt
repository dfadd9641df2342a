/*
 * Groups the FAQ topic screen's wiring: the dependency contract its component is built from, the
 * component that takes the fragment, a fragment factory, and the actions the screen sends to its
 * coordinator.
 */
package app.di.components

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.nav.FaqSource
import app.faq.topic.FaqTopicRoute
import faq.FaqTopicFragment
import app.conversation.injection.ConversationComponent

object FaqTopicFeature {

  interface FaqDependencies : ConversationComponent

  abstract class FaqTopicComponent : BaseComponentActivity(),
      FaqTopicRoute.FaqTopicDependencies {
    abstract fun bindRouter(fragment: FaqTopicFragment)

    interface Factory {
      fun create(dependencies: FaqDependencies): FaqTopicComponent
    }
  }

  fun createFragment(source: FaqSource): Fragment {
    return FaqTopicFragment.createFragment(source)
  }

  sealed class Action : ProductListView {
    /**
     * Carries the FAQ topic that the conversation is opened for.
     */
    data class OpenSupportConversation(val trigger: SupportTopic.FaqTopic) :
        Action()

    class Dismiss : Action()
  }
}
