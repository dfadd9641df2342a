package com.ixbevex.toyou.android.ui.common.view.loading.loading

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The loading placeholders of the main screen's lists (title_loading_view, horizontal_loading_item). */
@RunWith(RobolectricTestRunner::class)
class ContainerLoadingViewTest {

    @Test
    fun aPlaceholderWithoutABackgroundPaintsItsShimmerWhenItsRowDraws() {
        val context = RuntimeEnvironment.getApplication()
        val row = FrameLayout(context).apply { addView(ContainerLoadingView(context), 100, 20) }
        row.measure(100, 20)
        row.layout(0, 0, 100, 20)
        val canvas = Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888))
        row.draw(canvas)
        assertTrue(shadowOf(canvas).roundRectPaintHistoryCount > 0)
    }
}
