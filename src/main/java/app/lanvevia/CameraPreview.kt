/*
 * Shows a live camera feed in a Compose layout, with a tinted icon drawn over its top-end corner.
 * The composable creates one LifecycleCameraController and binds it to the current lifecycle
 * owner. It passes that controller to a PreviewView that createPreviewView builds inside
 * AndroidView, and taps on that view call onClick. When the AndroidView is released, the
 * controller is unbound, so the camera stays bound only while this view exists.
 */
package app.lanvevia

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.remember
import app.compose.LanveViaColors
import com.ixbevex.mediagallery.ui.delegates.CameraPreview

@Composable
fun CameraPreview(
    @DrawableRes iconResId: Int,
    colors: LanveViaColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one controller across recompositions; without it, every recomposition would
    // build and bind a new controller. It has no keys, so a later change of context or lifecycle
    // owner does not replace it.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            bindToLifecycle(lifecycleOwner)
        }
    }
    Box(
        modifier = modifier
    ) {
        // factory runs when the view is created, and onRelease unbinds the same controller the
        // factory attached.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                createPreviewView(cameraController, onClick, context)
            },
            onRelease = {
                cameraController.unbind()
            },
        )
        // Declared after the preview, so it draws on top of the camera image.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 3.dp, top = 3.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.overlayComponentsColor),
        )
    }
}

private fun createPreviewView(
    cameraController: LifecycleCameraController,
    onClick: () -> Unit,
    context: Context
): PreviewView {
    // FILL_CENTER scales the feed to cover the whole view, cropping the overflow. The listener is
    // set on the PreviewView itself, so a tap anywhere on the preview fires onClick.
    return PreviewView(context).apply {
        scaleType = PreviewView.ScaleType.FILL_CENTER
        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        controller = cameraController
        setOnClickListener { onClick() }
    }
}
