/*
 * Creates a camera delegate wired to this Fragment; call it before the fragment starts.
 */
package app.fragments.support

import androidx.fragment.app.Fragment

fun Fragment.createCameraDelegate(): CameraDelegate = CameraDelegateImpl().apply {
  registerLaunchers(::requireContext, this@createCameraDelegate, this@createCameraDelegate, this@createCameraDelegate)
}
