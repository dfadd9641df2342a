/*
 * Lets a fragment pick one of a contact's app users. selectContactUser filters with isAppUser and
 * casts the result back to AppUser. pickContactUser turns each match into a bottom sheet action,
 * shows the sheet only when more than one user matches, and otherwise hands the single match
 * straight to the callback.
 */
package chat.ui.contactpicker

import android.content.Context
import contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import graphics.getTintedDrawable
import app.callbacks4.PhoneValidator
import resources.DrawableIds
import app.resources.ResourceIds
import app.ui.ActionBottomSheet
import app.mvp2.BaseMvpFragment

fun BaseMvpFragment.selectContactUser(contact: Contact, phoneFormatter: PhoneValidator, onContactUserSelected: (ContactUser.AppUser) -> Unit) {
    pickContactUser(contact, phoneFormatter, ContactUser::isAppUser) {
        // This cast holds because the filter passed above only admits AppUser instances.
        onContactUserSelected(it as ContactUser.AppUser)
    }
}

/** Shows a picker of the contact's matching users, or selects the first one directly when there is only one. */
private fun BaseMvpFragment.pickContactUser(contact: Contact, phoneFormatter: PhoneValidator, filter: (ContactUser) -> Boolean, onSelected: (ContactUser) -> Unit) {
    val context = requireContext()

    val users = contact.users.asSequence()
        .filter(filter)
        .map { it.toDialogAction(context, phoneFormatter) }
        .toList()

    // With one match the sheet is skipped; with no match nothing is shown.
    if (users.size > 1) ActionBottomSheet(
            context = context,
            items = users,
            header = getString(ResourceIds.selectPhoneNumber)) { onDialogActionSelected(onSelected, it) }.show()
    else if (users.isNotEmpty()) onSelected(users[0].tag as ContactUser)
}

/**
 * The tag holds the user itself, so pickContactUser and onDialogActionSelected can map a chosen
 * action back to its user by a cast.
 */
private fun ContactUser.toDialogAction(context: Context, phoneFormatter: PhoneValidator) =
    ActionBottomSheet.ActionItem(
            image = getTintedDrawable(context, DrawableIds.phoneIcon),
            label = phoneFormatter.formatPhoneNumber(phoneNumber),
            selected = false,
            tag = this)

private fun onDialogActionSelected(onSelected: (ContactUser) -> Unit, action: ActionBottomSheet.ActionItem) {
    onSelected(action.tag as ContactUser)
}

private fun ContactUser.isAppUser() = this is ContactUser.AppUser
