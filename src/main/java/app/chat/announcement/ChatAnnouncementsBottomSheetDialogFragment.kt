/*
 * Shows a chat announcement in a Compose bottom sheet, using a locale picked from the
 * announcement's language. The launch args travel in the fragment bundle from newInstance and are
 * read back by ArgsProperty. A host view model, built from the activity's dependency component,
 * supplies the sheet view model that backs the screen's callbacks and emits UI events. Events are
 * collected while the fragment is started, and a Dismiss event closes the sheet. A view is tracked
 * each time the view is created, and logScreenShown is called on destroy.
 */
package app.chat.announcement

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics5.AnalyticsManager
import app.analytics.events.trackChatAnnouncementViewed
import app.callbacks4.LifecycleHandler
import app.chat.bottomsheet.ChatAnnouncementsFeature
import app.chat.bottomsheet.ComponentFactory
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import bottomsheet.ComposeBottomSheetFragment
import chat.announcement.AnnouncementChatViewModel
import chat.announcement.ChatAnnouncementsUiEvent
import com.ixbevex.coredi.ComponentOwner
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatAnnouncementsBottomSheetDialogFragment() : ComposeBottomSheetFragment() {

  @Inject
  lateinit var localizedContext: Context

  @Inject
  lateinit var bottomSheetLifecycleEventHandler: LifecycleHandler

  /**
   * This is read from the arguments bundle on every access, so it only works after newInstance has
   * set the arguments.
   */
  private val args: ChatAnnouncementsFeature.Args by ArgsProperty

  // Reads the launch arguments stored by newInstance.
  private object ArgsProperty :
    ReadOnlyProperty<Fragment, ChatAnnouncementsFeature.Args> {

    /**
     * Looks up the args under the class's fully qualified name, which is the same key newInstance
     * writes; a missing bundle or entry throws instead of returning null.
     */
    override fun getValue(
      thisRef: Fragment,
      property: KProperty<*>,
    ): ChatAnnouncementsFeature.Args =
      BundleCompat.getParcelable(
        thisRef.requireArguments(),
        ChatAnnouncementsFeature.Args::class.qualifiedName!!,
        ChatAnnouncementsFeature.Args::class.java,
      )!!
  }

  /**
   * This is created once per fragment ViewModelStore by createViewModel, so it survives
   * configuration changes; the factory ignores modelClass and casts the result.
   */
  private val viewModel: ChatAnnouncementsFeature.BottomSheetHost by viewModels {
    object : ViewModelProvider.Factory {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return createViewModel() as T
      }
    }
  }

  /**
   * This comes from the host view model, so reading it first forces viewModel to be created.
   */
  private val sheetViewModel: AnnouncementChatViewModel by viewModels {
    object : ViewModelProvider.Factory {

      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.announcementChatViewModel() as T
      }
    }
  }

  private fun createViewModel(): ChatAnnouncementsFeature.BottomSheetHost {
    // EN maps to LOCALE_EN; every other language value falls back to LOCALE_AR.
    val locale = when (args.chatAnnouncement.language) {
      Language.EN -> LocaleManager.LOCALE_EN
      else -> LocaleManager.LOCALE_AR
    }
    val factory = ComponentFactory.factory()
    // The activity must be a ComponentOwner whose component implements Dependencies, or the casts
    // throw.
    return factory.create(
      args.chatAnnouncement,
      locale,
      createLocalizedContext(requireContext(), locale),
      (activity as ComponentOwner).component as ChatAnnouncementsFeature.Dependencies,
    )
  }

  // Applies the locale to the context's configuration and returns a context built from it.
  private fun createLocalizedContext(context: Context, locale: Locale): Context {
    // The configuration is a copy of the context's own instance, so the locale change does not
    // apply to the source context's resources.
    val configuration: Configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration)
  }

  @Composable
  override fun SheetContent() {
    DeleteMyAppsScreen(
      sheetViewModel,
      { sheetViewModel.checkAllInactiveApps() },
      { sheetViewModel.onClose() },
      { sheetViewModel.selectAnswer(it) },
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The first access here builds the host view model before super.onCreate, which relies on the
    // arguments and an attached context.
    viewModel.setBinding(this)
    super.onCreate(savedInstanceState)
    bottomSheetLifecycleEventHandler.addObserver(this)
  }

  override fun onDestroy() {
    sheetViewModel.logScreenShown()
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Collection runs in the view lifecycle scope and pauses below STARTED; collectLatest cancels
    // a handler that is still running when a newer event arrives.
    observeUiEvents()
    // This fires on every view creation, including after recreation.
    AnalyticsManager.trackChatAnnouncementViewed(args.source, args.chatAnnouncement)
  }

  private fun observeUiEvents() {
    viewLifecycleOwner.lifecycleScope.launch {
      sheetViewModel.uiEvents
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collectLatest(::handleUiEvent)
    }
  }

  private fun handleUiEvent(event: ChatAnnouncementsUiEvent) {
    when (event) {
      is ChatAnnouncementsUiEvent.Dismiss -> dismiss()
    }
  }

  companion object {
    fun newInstance(args: ChatAnnouncementsFeature.Args): ChatAnnouncementsBottomSheetDialogFragment {
      return ChatAnnouncementsBottomSheetDialogFragment().apply {
        // The capacity of one fits the single Args entry, keyed by the qualified class name that
        // ArgsProperty reads.
        arguments = Bundle(1).apply {
          putParcelable(ChatAnnouncementsFeature.Args::class.qualifiedName, args)
        }
      }
    }
  }
}
