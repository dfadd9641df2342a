package app.theme3

import app.resources.ColorIds
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.views.AvatarView
import contact.Contact

/**
 * LazyThreadSafetyMode.NONE assumes the list is read only on one thread, such as the main thread
 * while binding views.
 */
private val avatarColors by lazy(LazyThreadSafetyMode.NONE) {
    listOf(
        ColorIds.avatarColor1,
        ColorIds.avatarColor2,
        ColorIds.avatarColor3,
        ColorIds.avatarColor4,
        ColorIds.avatarColor5,
        ColorIds.avatarColor6,
        ColorIds.avatarColor7,
        ColorIds.avatarColor8,
    )
}

/**
 * Returns the same list instance on each call, never a copy.
 */
fun getAvatarColors() = avatarColors

fun AvatarView.bindContact(contact: Contact) {
    // Only contacts turn on the remote image loader; other bindings leave updateAvatar's default.
    updateAvatar(
        fullName = contact.contactName,
        avatarUrl = contact.avatarUri,
        usesRemoteImageLoader = true,
    )
}

fun AvatarView.bindOrderUser(user: OrderUser) {
    updateAvatar(fullName = user.name, avatarUrl = user.avatar)
}

fun AvatarView.bindDriver(driver: Driver) {
    updateAvatar(fullName = driver.name, avatarUrl = driver.avatarUrl)
}

fun AvatarView.bindUserProfile(userProfile: UserProfile) {
    updateAvatar(fullName = userProfile.fullName, avatarUrl = userProfile.avatar)
}
