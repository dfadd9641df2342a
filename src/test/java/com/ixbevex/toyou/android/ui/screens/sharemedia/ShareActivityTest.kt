package com.ixbevex.toyou.android.ui.screens.sharemedia

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.ixbevex.share.ui.ShareFlowFragment
import com.ixbevex.share.ui.UnsupportedFileTypeDialogFragment
import com.ixbevex.toyou.android.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.ixbevex.toyou.android.endAppProcess
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * A share intent with a picture opens the share flow in ShareActivity; a file of a type the chat
 * can't send gets the unsupported-type dialog instead, whose OK closes the screen shown, also after
 * a rotation.
 */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    @After
    fun tearDown() = endAppProcess()

    private fun share(uri: String): ShareActivity = shared(uri).get()

    private fun shared(uri: String): ActivityController<ShareActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareActivity::class.java)
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        return Robolectric.buildActivity(ShareActivity::class.java, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aSharedPictureOpensTheShareFlow() {
        val activity = share("file:///sdcard/DCIM/photo.png")

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is ShareFlowFragment)
    }

    @Test
    fun aSharedFileOfAnotherTypeGetsTheUnsupportedDialog() {
        val activity = share("file:///sdcard/Download/notes.pdf")

        assertNull(activity.supportFragmentManager.findFragmentById(R.id.content))
        assertTrue(activity.supportFragmentManager.fragments.any { it is UnsupportedFileTypeDialogFragment })
    }

    @Test
    fun afterARotationTheUnsupportedDialogsOkClosesTheShownScreen() {
        val controller = shared("file:///sdcard/Download/notes.pdf")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnsupportedFileTypeDialogFragment>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
