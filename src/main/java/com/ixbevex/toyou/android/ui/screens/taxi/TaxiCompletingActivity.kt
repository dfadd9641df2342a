package com.ixbevex.toyou.android.ui.screens.taxi

import status.ExecutionStatus
import com.ixbevex.coreentity.entity.order.OrderStatus
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixbevex.coreentity.entity.order.Order
import app.AppServices
import bridge.TaxiBridge
import bridge.TaxiBridgeStore
import host.BridgeHost
import taxi.R
import activeorder.ActiveOrderFragment
import app.orders.details.OrderDetailsFragment
import orders.OrderKinds
import orders.ResumableOrders
import ridenow.RideNowFragment
import announcements.AnnouncementsActivityBridge
import base.BaseActivity
import request.TaxiRequest
import javax.inject.Inject

class TaxiCompletingActivity : BaseActivity(), BridgeHost {
    @Inject
    lateinit var announcementsActivityBridge: AnnouncementsActivityBridge

    private var taxiRequest: TaxiRequest? = null
    /**
     * Null means not decided yet. It is set once, on the first getBridge() call, and never changes
     * after that.
     */
    private var resetOnDestroy: Boolean? = null

    override fun getLayoutResId() = R.layout.activity_taxi_completing

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first getBridge() call fixes resetOnDestroy, so this activity clears the store on
        // destroy only if no bridge existed before it started. Later calls return a no-op bridge
        // once the store holds one.
        getBridge().attach(this)
        taxiRequest = if (savedInstanceState != null) {
            savedInstanceState.getSerializable("taxi_request") as? TaxiRequest
        } else {
            getBridge().getTaxiRequest()
        }
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        findViewById<View>(R.id.fragment_container)?.let { content ->
            ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
                applyWindowInsets(view, insets)
            }
        }
        // After recreation the fragment manager restores the previous screen, so the initial
        // screen is added only on a fresh start.
        if (savedInstanceState == null) {
            launchInitialScreen()
        }
        announcementsActivityBridge.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null value never clears the store; only an explicit true does.
        if (resetOnDestroy == true) {
            TaxiBridgeStore.clear()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            @Suppress("DEPRECATION")
            val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("PARAM_ORDER", Order::class.java)
            } else {
                intent.getSerializableExtra("PARAM_ORDER") as? Order
            }
            if (order != null) {
                val topFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                val isSameOrder = when (topFragment) {
                    is ActiveOrderFragment -> topFragment.isSameOrder(order.id)
                    is OrderDetailsFragment -> topFragment.isSameOrder(order.id)
                    else -> false
                }
                // If the top fragment already shows this order, no new activity is started.
                // Otherwise a new one is started for the incoming order.
                if (!isSameOrder) {
                    startActivity(createOrderIntent(this, order))
                }
            }
        }
    }

    private fun isOrderActive(order: Order?) = order != null && (
        OrderKinds.isOngoing(order) ||
            order.status == OrderStatus.READY_TO_EXECUTE ||
            order.execution.status == ExecutionStatus.IN_PROGRESS ||
            order.status == OrderStatus.LOOKING_FOR_REPRESENTATIVE
        )

    private fun isOrderResumable(order: Order?) = order != null &&
        ResumableOrders.isResumable(order) &&
        (order.status == OrderStatus.SUSPENDED || order.execution.status == ExecutionStatus.IN_PROGRESS)

    private fun launchInitialScreen() {
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("PARAM_ORDER", Order::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("PARAM_ORDER") as? Order
        }
        // Resumable is checked before active because an IN_PROGRESS execution satisfies both. The
        // resumable case must open ActiveOrderFragment, not the details screen.
        val screen = when {
            // Both predicates return false for a null order, so order!! cannot throw in these two
            // branches.
            isOrderResumable(order) -> ActiveOrderFragment.newInstance(order!!, isExecutionInProgress = true)
            isOrderActive(order) -> OrderDetailsFragment.newInstance(order!!, isHistory = false)
            else -> RideNowFragment.newInstance(intent.getBooleanExtra("PARAM_RIDE_NOW", true))
        }
        showScreen(screen).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back, so the request survives recreation.
        outState.putSerializable("taxi_request", taxiRequest)
    }

    override fun getBridge(): TaxiBridge {
        // Remember whether this activity created the bridge, so it clears it again on destroy.
        if (resetOnDestroy == null) resetOnDestroy = !TaxiBridgeStore.hasBridge()
        return if (!TaxiBridgeStore.hasBridge()) TaxiBridgeStore.create(
            AppServices.getComponent(),
            taxiRequest
        )
        else TaxiBridgeStore.createNoOp()
    }

    companion object {
        /**
         * Only the top padding follows the insets; the other sides keep their current padding. The
         * insets are returned unchanged, so other views still receive them.
         */
        private fun applyWindowInsets(view: View, insets: WindowInsetsCompat) = insets.apply {
            view.setPadding(view.paddingLeft, m(), view.paddingRight, view.paddingBottom)
        }

        fun createOrderIntent(context: Context, order: Order): Intent {
            return Intent(context, TaxiCompletingActivity::class.java).apply {
                putExtra("PARAM_ORDER", order)
            }
        }

        /**
         * rideNow defaults to true, the same default launchInitialScreen uses when the extra is
         * missing.
         */
        fun createIntent(context: Context, rideNow: Boolean = true, order: Order? = null): Intent {
            return Intent(context, TaxiCompletingActivity::class.java).apply {
                putExtra("PARAM_RIDE_NOW", rideNow)
                if (order != null) {
                    putExtra("PARAM_ORDER", order)
                }
            }
        }
    }
}
