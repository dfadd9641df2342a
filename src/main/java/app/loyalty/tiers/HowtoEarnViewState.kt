/*
 * Optional image and title for one how-to-earn item; either may be null.
 */
package app.loyalty.tiers

import android.net.Uri

data class HowtoEarnViewState(
    val imageUri: Uri?,
    val title:String?,
)
