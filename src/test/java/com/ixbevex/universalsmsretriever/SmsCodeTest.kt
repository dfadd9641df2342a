package com.ixbevex.universalsmsretriever

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreimpl.model.authcode.VerificationCodeServiceImpl
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.endAppProcess
import com.ixbevex.universalsmsretriever.entity.exception.SmsReceiveTimeoutException
import com.ixbevex.universalsmsretriever.model.broadcastreceiver.GmsSmsBroadcastReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in code read from the SMS: the retriever's broadcast opens the consent screen through the launcher
 * that the auth flow registers with App's component, and the shared message gives the code; a timeout ends the
 * wait with the exception that the code screens let pass.
 */
@RunWith(RobolectricTestRunner::class)
class SmsCodeTest {

    @After
    fun tearDown() = endAppProcess()

    private fun retrieved(status: Int, consent: Intent? = null) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)

    @Test
    fun theSharedSmsGivesTheCodeAndATimeoutEndsTheWait() {
        val app = RuntimeEnvironment.getApplication() as App
        val host = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = host.get()
        val launcher = activity.registerForActivityResult(UniversalSmsRetrieverLibrary.createSmsActivityResultContract(),
            UniversalSmsRetrieverLibrary.createSmsActivityResultCallback())
        host.start().resume()
        app.provide().smsRetrieverActivityLauncherManager.setActivityResultLauncher(launcher)
        val codes = VerificationCodeServiceImpl(UniversalSmsRetrieverLibrary.createSmsService(app.provide().smsRetrieverContextProvider))

        val code = codes.getVerificationCode().test()
        GmsSmsBroadcastReceiver().onReceive(app, retrieved(CommonStatusCodes.SUCCESS, Intent("consent")))
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals("consent", consent.intent.action)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "ToYou code: 4821. Valid 5 min"))
        shadowOf(Looper.getMainLooper()).idle()
        code.assertValue(VerificationCode("4821"))

        val timedOut = codes.getVerificationCode().test()
        GmsSmsBroadcastReceiver().onReceive(app, retrieved(CommonStatusCodes.TIMEOUT))
        shadowOf(Looper.getMainLooper()).idle()
        timedOut.assertError(SmsReceiveTimeoutException::class.java)
    }
}
