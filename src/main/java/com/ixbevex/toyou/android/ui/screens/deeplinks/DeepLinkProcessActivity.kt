/*
 * Receives deep link intents and hands each one, as checked parameters, to a Moxy presenter that
 * drives navigation, the force-update dialog and the address selector through the view callbacks.
 * The Dagger component is built first so the injected fields and the presenter factory can use it.
 * getStartIntent records each params object it puts in an Intent, and handleIntent trusts an extra
 * only when it equals a recorded one.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.deeplinkprocess.DaggerDeepLinkProcessComponent
import com.ixbevex.toyou.android.di.deeplinkprocess.DeepLinkProcessComponent
import com.ixbevex.toyou.android.di.deeplinkprocess.DeepLinkProcessDependencies
import com.ixbevex.toyou.android.ui.base.moxy.ToYouActivity
import com.ixbevex.toyou.android.ui.dialog.AppUpdateDialogFragment
import com.ixbevex.toyou.android.ui.screens.FeatureActivity

import java.util.Collections

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder

class DeepLinkProcessActivity : ToYouActivity(), DeepLinksView, AppUpdateDialogFragment.OnAppUpdateClickListener {

    override fun getLayoutId() = R.layout.activity_deep_link_process

    private lateinit var component: DeepLinkProcessComponent

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    private val presenter by moxyPresenter { component.presenter }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the presenter is first touched, since the moxyPresenter factory reads
        // component and a lateinit access before assignment throws.
        component = DaggerDeepLinkProcessComponent.factory().create(
            this,
            (applicationContext as App).provide() as DeepLinkProcessDependencies
        )
        component.inject(this)
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        // The holder has a navigator only between onResumeFragments and onPause, so navigation is
        // bound to this activity only while it is resumed.
        navigatorHolder.removeNavigator()
    }

    override fun sendDeepLinkBroadcast(data: String?) {
        // Sent locally so only receivers inside this process see it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_deeplink_3ds").apply {
            putExtra("id", data)
        })
    }

    override fun showForceUpdateRequired(versionInfo: VersionInfo) {
        AppUpdateDialogFragment
            .newInstance(versionInfo)
            .show(supportFragmentManager, TAG_FORCE_UPDATE_FRAGMENT)
    }

    override fun onUpdateClick(url: String) {
        presenter.onUpdateClick(url)
    }

    override fun onCloseClick() {
        presenter.onForceUpdateCloseClick()
    }

    override fun showAddressSelector() {
        startActivityForResult(
            FeatureActivity.getStartIntent(
                this,
                FeatureActivity.Args.AddressSelector(null)
            ),
            SELECT_ADDRESS_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_ADDRESS_REQUEST_CODE) {
            // Any result for the address selector, whatever its result code, just tells the
            // presenter the selector closed.
            presenter.onSelectDeliveryLocationClosed()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does nothing when the intent has no data URI. HTTPS links are also passed to Adjust before
     * the presenter sees them.
     */
    private fun handleIntent(intent: Intent?) = intent?.data?.let {
        if (it.scheme == SCHEME_HTTPS) {
            Adjust.processDeeplink(AdjustDeeplink(it), this)
        }
        // only internal deep link has params passed
        val params = intent.getParcelableExtra<DeepLinkIntentParams>(KEY_PARAMS)
            ?.takeIf { passed -> issuedParams.contains(passed) }
            ?: DeepLinkIntentParams(it, isInternal = false, source = null)
        presenter.handleUri(params)
    }

    companion object {
        private const val KEY_PARAMS = "key_params"
        private const val SCHEME_HTTPS = "https"
        private const val SELECT_ADDRESS_REQUEST_CODE = 111

        /**
         * Static, so it lasts as long as the process. synchronizedSet serializes concurrent adds
         * and lookups, and matching uses data-class equality on all three fields.
         */
        private val issuedParams: MutableSet<DeepLinkIntentParams> = Collections.synchronizedSet(HashSet())

        fun getStartIntent(context: Context, deepLinkIntentParams: DeepLinkIntentParams): Intent {
            issuedParams.add(deepLinkIntentParams)
            return Intent(context, DeepLinkProcessActivity::class.java).apply {
                data = deepLinkIntentParams.uri
                putExtra(KEY_PARAMS, deepLinkIntentParams)
            }
        }

        private val TAG_FORCE_UPDATE_FRAGMENT = AppUpdateDialogFragment::class.java.name
    }
}
