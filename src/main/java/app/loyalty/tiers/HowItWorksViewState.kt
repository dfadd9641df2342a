/*
 * Optional image and title for one how-it-works item; either may be null.
 */
package app.loyalty.tiers

import android.net.Uri

data class HowItWorksViewState(
    val imageUri: Uri?,
    val title:String?,
)
