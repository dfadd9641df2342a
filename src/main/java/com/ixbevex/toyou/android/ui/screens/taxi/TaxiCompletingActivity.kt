package com.ixbevex.toyou.android.ui.screens.taxi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.di.taxi.TaxiComponent
import com.ixbevex.toyou.android.di.taxi.TaxiComponentHolder
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.ui.base.ToYouActivity
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BaseFragment
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiContainer
import com.ixbevex.toyou.android.ui.screens.taxi.findride.TaxiFindRideFragment
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterFragment
import com.ixbevex.toyou.android.ui.screens.taxi.typeselected.TaxiSelectedTypeFragment
import com.ixbevex.coreentity.entity.order.Order as OrderEntity

/**
 * Completes a taxi ride on the taxi screens of this version: without an order the checkout of the
 * selected type (TaxiSelectedTypeFragment, ride now or later); with an order a scheduled ride
 * (TaxiRideLaterFragment) or the search for and tracking of the driver (TaxiFindRideFragment).
 * It shares the taxi component, and so the request data, with TaxiActivity.
 */
class TaxiCompletingActivity : ToYouActivity(), BaseTaxiContainer {

    /**
     * The component TaxiActivity created; a completing screen opened on its own (from an order
     * link) creates one with an empty request.
     */
    override val taxiComponent: TaxiComponent
        get() = if (!TaxiComponentHolder.isExist()) {
            TaxiComponentHolder.createComponent(AppComponentHolder.getOrDie(), null)
        } else {
            TaxiComponentHolder.getOrDie()
        }

    override fun getLayoutId(): Int = R.layout.activity_common_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the previous screen, so the initial
        // screen is added only on a fresh start.
        if (savedInstanceState == null) {
            launchInitialScreen()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An order that arrives while this screen is open replaces the screen shown.
        if (readOrder(intent) != null) {
            setIntent(intent)
            launchInitialScreen()
        }
    }

    private fun readOrder(intent: Intent): Order? =
        intent.getParcelableExtra(PARAM_TAXI_ORDER)
            ?: (intent.getSerializableExtra(PARAM_ORDER) as? OrderEntity)
                ?.toOld(AppComponentHolder.getOrDie().localeManager.currency.code)

    private fun launchInitialScreen() {
        val order = readOrder(intent)
        // A suspended order waits for its scheduled time; any other order is searched for or
        // driven.
        val screen: Fragment = when {
            order == null -> TaxiSelectedTypeFragment.newInstance(intent.getBooleanExtra(PARAM_RIDE_NOW, true))
            order.status == OrderStatus.SUSPENDED -> TaxiRideLaterFragment.newInstance(order, showBack = true)
            else -> TaxiFindRideFragment.newInstance(order)
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, screen)
            .commit()
    }

    override fun onBackPressed() {
        // A current BaseFragment handles back itself; otherwise the default back handling runs.
        (supportFragmentManager.findFragmentById(R.id.content) as? BaseFragment)?.onBackPressed()
            ?: super.onBackPressed()
    }

    companion object {
        private const val PARAM_RIDE_NOW = "PARAM_RIDE_NOW"
        private const val PARAM_ORDER = "PARAM_ORDER"
        private const val PARAM_TAXI_ORDER = "PARAM_TAXI_ORDER"
        private const val PARAM_ORDER_IS_NEW = "PARAM_ORDER_IS_NEW"

        fun createOrderIntent(context: Context, order: OrderEntity): Intent {
            return Intent(context, TaxiCompletingActivity::class.java).apply {
                putExtra(PARAM_ORDER, order)
            }
        }

        /**
         * rideNow defaults to true, the same default launchInitialScreen uses when the extra is
         * missing.
         */
        fun createIntent(context: Context, rideNow: Boolean = true, order: OrderEntity? = null): Intent {
            return Intent(context, TaxiCompletingActivity::class.java).apply {
                putExtra(PARAM_RIDE_NOW, rideNow)
                if (order != null) {
                    putExtra(PARAM_ORDER, order)
                }
            }
        }

        /**
         * The screen of a placed taxi order; orderIsNew marks an order the user has just placed.
         */
        fun getStartIntent(activity: Activity, orderIsNew: Boolean = false, order: Order): Intent =
            Intent(activity, TaxiCompletingActivity::class.java).apply {
                putExtra(PARAM_TAXI_ORDER, order)
                putExtra(PARAM_ORDER_IS_NEW, orderIsNew)
            }
    }
}
