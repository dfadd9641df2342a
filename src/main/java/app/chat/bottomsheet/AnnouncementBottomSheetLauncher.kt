/*
 * Gathers what the announcement bottom sheet needs: a function that builds the dialog fragment
 * from parcelable arguments, an abstract ViewModel host with its factory contract, the interactors
 * that host receives, and a Dagger module supplying a presenter, string provider and formatter.
 * Args go through the fragment's newInstance, while the host is built through Factory.create from
 * the announcement, locale, context and dependency bundle.
 */
package app.chat.bottomsheet

import android.content.Context
import app.callbacks4.BottomSheetObserver
import app.callbacks4.BottomSheetPresenter
import chat.announcement.AnnouncementChatViewModel
import app.chat.announcement.ChatAnnouncementsBottomSheetDialogFragment
import app.chat.autosave.ChatInternalInteractor
import app.chat.contactform.prefill.AnnouncementChatInteractor
import app.core.args.PaymentParcelable
import androidx.lifecycle.ViewModel
import app.chat.model.Announcement
import app.ui.Formatter
import app.ui.LocalizedFormatter
import app.ui.StringProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.Module
import dagger.Provides
import java.util.Locale
import kotlinx.parcelize.Parcelize
import resources2.ResourceStringProvider

object AnnouncementBottomSheetLauncher {

    /**
     * Delegates fully to newInstance and returns the fragment as its BottomSheetDialogFragment
     * supertype.
     */
    fun createBottomSheet(args: Args): BottomSheetDialogFragment {
        return ChatAnnouncementsBottomSheetDialogFragment.newInstance(args)
    }

    /**
     * Parcelize generates the Parcelable code, so Announcement must itself be a type Parcelize can
     * write.
     */
    @Parcelize
    data class Args(
        val chatAnnouncement: Announcement,
        val triggerScreenName: String
    ) : PaymentParcelable

    /**
     * Being a ViewModel, the host outlives configuration changes, while the fragment passed to
     * setBinding does not.
     */
    abstract class BottomSheetHost : ViewModel() {

        abstract fun getContentViewModel(): AnnouncementChatViewModel

        abstract fun setBinding(binding: ChatAnnouncementsBottomSheetDialogFragment)

        interface Factory {

            fun create(
                chatAnnouncement: Announcement,
                locale: Locale,
                context: Context,
                bottomsheetHostDependency: BottomsheetHostDependency
            ): AnnouncementBottomSheetLauncher.BottomSheetHost
        }
    }

    /**
     * Bundles three interactors so Factory.create receives them as one argument.
     */
    interface BottomsheetHostDependency {

        val menuInteractor: AnnouncementBottomSheetInteractor

        val autoSaveInteractor: AnnouncementChatInteractor

        val chatAutoSave: ChatInternalInteractor
    }

    @Module
    class BottomSheetModule {

        @Provides
        fun provideBottomSheetPresenter(
            bottomSheetInteractor: AnnouncementBottomSheetInteractor
        ): BottomSheetPresenter {
            // The presenter wraps the same AnnouncementBottomSheetInteractor that the host
            // receives as menuInteractor.
            return BottomSheetObserver(bottomSheetInteractor)
        }

        @Provides
        fun provideStringProvider(context: Context): StringProvider {
            return ResourceStringProvider(context)
        }

        @Provides
        fun provideFormatter(locale: Locale, context: Context): Formatter {
            // Formatting uses the injected locale instead of reading it from the context.
            return LocalizedFormatter(
                locale,
                context
            )
        }
    }
}
