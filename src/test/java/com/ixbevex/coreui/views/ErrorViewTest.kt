package com.ixbevex.coreui.views

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixbevex.coreui.R
import com.ixbevex.coreui.resetClickThrottle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The error view shows a state and sends its action button to the listener of that action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun networkErrorRetryCallsTheTryAgainListener() {
        resetClickThrottle()
        val errorView = ErrorView(context)
        var retries = 0
        errorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN) { retries++ }

        errorView.showNetworkError()

        assertEquals(
            context.getString(R.string.network_error_title),
            errorView.findViewById<TextView>(R.id.captionTextView).text.toString()
        )
        val retry = errorView.findViewById<TextView>(R.id.retryTextView)
        assertEquals(View.VISIBLE, retry.visibility)
        // Clicks are debounced against the uptime clock, which starts near zero in tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        retry.performClick()
        assertEquals(1, retries)
    }

    @Test
    fun emptyTransactionsShowNoButton() {
        resetClickThrottle()
        val errorView = ErrorView(context)

        errorView.showNoTransactions()

        assertEquals(
            context.getString(R.string.no_transactions_title),
            errorView.findViewById<TextView>(R.id.captionTextView).text.toString()
        )
        assertEquals(View.GONE, errorView.findViewById<TextView>(R.id.retryTextView).visibility)
    }
}
