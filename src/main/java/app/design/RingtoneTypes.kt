package app.design

import com.ixbevex.coreui.R

/**
 * The sound resources that notifications play; the default one is the in-app bell.
 */
object RingtoneTypes {
    val defaultType: Int = R.raw.bell
}
