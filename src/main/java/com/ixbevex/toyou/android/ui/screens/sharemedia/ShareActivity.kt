/*
 * Takes an image or video shared from another app, shows the share screen for it or an
 * unsupported-type dialog based on the stream's MIME type, and turns the share feature's actions
 * into navigation. A Dagger component is built once through a ViewModel factory and kept in the
 * activity's ViewModel store. It injects each activity instance and holds a coordinator that every
 * onCreate points at the current activity. Feature actions go through the coordinator's execute
 * into executeShareAction, which finishes the activity or starts sign-in, support chat or a phone
 * call.
 */
package com.ixbevex.toyou.android.ui.screens.sharemedia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.coreui.utils.KeyboardStatusInsetsHandler
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.createPhoneCallIntent
import com.ixbevex.share.ShareFeature
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.ui.base.moxy.ToYouActivity
import dagger.BindsInstance
import dagger.Component
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named

class ShareActivity : ToYouActivity(), ComponentOwner {

    @Inject lateinit var fileHelper: FileHelper

    @Inject lateinit var keyboardStatusRelay: KeyboardStatusRelay

    override fun getLayoutId(): Int = R.layout.activity_conainer

    // Retained across configuration changes through the activity's ViewModel store
    private val shareComponent: ShareComponent by viewModels { ShareComponentFactory() }

    override val component: ShareComponent
        get() = shareComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        shareComponent.inject(this)
        // The retained component's coordinator sends its actions to the activity created last.
        (shareComponent.shareFeatureCoordinator as ShareCoordinator).activity = this
        addInsetsHandler(KeyboardStatusInsetsHandler(this, keyboardStatusRelay))
        // Injection and attaching to the coordinator happen before super.onCreate, which restores
        // any saved fragments; restored fragments can then reach the injected fields and the
        // coordinator.
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the shown fragment or dialog itself, so
        // adding it again here would create a duplicate. A missing extra, or one that is not a
        // Uri, adds nothing.
        if (savedInstanceState == null) {
            (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { uri ->
                when {
                    // The image check runs first. A type that neither check accepts, such as
                    // "image/gif", gives null and leads to the dialog below.
                    isValidImageUri(uri) -> ShareFeature.createShareFragment(SharedMessage.Image(uri.toString()))
                    isValidVideoUri(uri) -> ShareFeature.createShareFragment(SharedMessage.Video(uri.toString()))
                    else -> null
                }.also { fragment ->
                    if (fragment == null) {
                        ShareFeature.createUnsupportedFileTypeDialogFragment().show(supportFragmentManager, null)
                    } else {
                        supportFragmentManager.beginTransaction().replace(R.id.content, fragment)
                            .commit()
                    }
                }
            }
        }
    }

    /**
     * A fragment that implements BackClickable takes over back handling. Otherwise the default
     * behaviour runs.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.content) as? BackClickable)?.onBackPressed()
            ?: super.onBackPressed()
    }

    /**
     * Accepts only the exact strings "image/jpeg" and "image/png". Any other result from
     * getFileType gives false.
     */
    private fun isValidImageUri(uri: Uri): Boolean {
        return when (fileHelper.getFileType(uri)) {
            "image/jpeg", "image/png" -> true
            else -> false
        }
    }

    /**
     * Accepts only "video/mp4". Any other type, including other video formats, falls through to
     * the unsupported-type dialog.
     */
    private fun isValidVideoUri(uri: Uri): Boolean {
        return when (fileHelper.getFileType(uri)) {
            "video/mp4" -> true
            else -> false
        }
    }

    /**
     * Called through ShareCoordinator. Each action maps to one platform step, and Exit finishes
     * without setting a result.
     */
    fun executeShareAction(action: ShareFeature.Action) {
        when (action) {
            is ShareFeature.Action.Exit -> finish()
            is ShareFeature.Action.OpenLogin -> startActivity(AuthorizationActivity.getStartSignInIntent(this))
            is ShareFeature.Action.OpenSupportConversation -> startActivity(
                ChatConversationFlowActivity.getStartIntent(
                    this,
                    ConversationKind.SupportConversation(action.trigger)
                )
            )
            is ShareFeature.Action.OpenCallSupport -> startActivity(createPhoneCallIntent(action.phoneNumber))
        }
    }

    /**
     * Lives as long as its ViewModel store entry. The coordinator is bound as an instance, so
     * anything injected with FeatureCoordinator<ShareFeature.Action> gets the same
     * ShareCoordinator.
     */
    @FeatureRetainScope
    @Component(dependencies = [AppComponent::class], modules = [Module::class])
    abstract class ShareComponent :
        ScopedComponent(),
        ShareFeature.Dependencies {

        abstract fun inject(activity: ShareActivity)

        @Component.Factory
        interface Factory {
            fun create(
                appComponent: AppComponent,
                @BindsInstance shareCoordinator: FeatureCoordinator<ShareFeature.Action>
            ): ShareComponent
        }
    }

    @dagger.Module
    class Module {
        /**
         * Exposes only the updates of the named ObservableValue as a plain Observable for
         * consumers in this component.
         */
        @Provides
        fun provideAddCheckoutCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>
        ): Observable<AddCreditCard3dsResult> = observableValue.updates
    }

    private inner class ShareComponentFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a ShareComponent, because the viewModels delegate
         * above is its only user. The new coordinator starts with no activity until onCreate sets
         * one.
         */
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            DaggerShareActivity_ShareComponent.factory()
                .create(
                    (application as App).provide(),
                    ShareCoordinator()
                ) as VM
    }

    /**
     * Retained with the component across recreation; each created activity attaches itself in
     * onCreate, so actions reach the activity shown rather than a destroyed one.
     */
    private class ShareCoordinator : FeatureCoordinator<ShareFeature.Action> {
        /**
         * Null until the first onCreate sets it. An action executed while it is null is dropped.
         */
        var activity: ShareActivity? = null

        override fun execute(action: ShareFeature.Action) {
            activity?.executeShareAction(action)
        }
    }
}
