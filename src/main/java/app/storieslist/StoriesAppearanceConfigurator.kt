/*
 * Enables like and share on the stories AppearanceManager and sets six icons, returning the same
 * manager so calls can be chained.
 */
package app.storieslist

import com.galvevo.sdk.AppearanceManager
import stories.AppearanceIcons

fun AppearanceManager.applyAppearance(): AppearanceManager {
    csHasLike(true)
    csHasShare(true)
    csCloseIcon(AppearanceIcons.closeIcon)
    csLikeIcon(AppearanceIcons.likeIcon)
    csDislikeIcon(AppearanceIcons.dislikeIcon)
    csFavoriteIcon(AppearanceIcons.favoriteIcon)
    csSoundIcon(AppearanceIcons.soundIcon)
    csShareIcon(AppearanceIcons.shareIcon)
    return this
}
