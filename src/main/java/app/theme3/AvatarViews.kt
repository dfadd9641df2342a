/*
 * Supplies a fixed list of eight avatar colour resources. It also binds an AvatarView to a
 * contact, order user, driver or user profile by passing that person's display name and image
 * address to updateAvatar.
 */
package app.theme3

import com.ixbevex.coreui.R

import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.views.AvatarView
import contact.Contact

/** Avatar colours and the bindings of avatars to the app's people. */
object AvatarViews {

    /**
     * JvmName gives this getter a JVM name distinct from the public getAvatarColors function
     * below.
     */
    @get:JvmName("avatarColorList")
    private val avatarColors: List<Int> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.color.avatar_color1,
            R.color.avatar_color2,
            R.color.avatar_color3,
            R.color.avatar_color4,
            R.color.avatar_color5,
            R.color.avatar_color6,
            R.color.avatar_color7,
            R.color.avatar_color8,
        )
    }

    fun getAvatarColors() = avatarColors

    /**
     * Only contacts pass useCache = true. The other binders leave it unset.
     */
    fun bindContact(view: AvatarView, contact: Contact) {
        view.updateAvatar(
            name = contact.name,
            url = contact.avatarUri,
            useCache = true,
        )
    }

    fun bindOrderUser(view: AvatarView, user: OrderUser) {
        view.updateAvatar(name = user.name, url = user.avatar)
    }

    fun bindDriver(view: AvatarView, driver: Driver) {
        view.updateAvatar(name = driver.name, url = driver.avatarUrl)
    }

    /**
     * Profiles supply fullName, not a plain name field.
     */
    fun bindUserProfile(view: AvatarView, userProfile: UserProfile) {
        view.updateAvatar(name = userProfile.fullName, url = userProfile.avatar)
    }
}
