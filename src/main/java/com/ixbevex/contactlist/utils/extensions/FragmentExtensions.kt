package com.ixbevex.contactlist.utils.extensions

import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.getCompatDrawable

fun BaseFragment.showSelectIxbevexContactUser(
    contact: Contact,
    phoneFormatter: PhoneFormatter,
    onContactUserSelected: (ContactUser.Ixbevex) -> Unit
) {
    // The filter keeps only ContactUser.Ixbevex entries, so every tag reaching the callback is
    // one of them and the cast cannot fail.
    selectContactInternal(
        contact = contact,
        phoneFormatter = phoneFormatter,
        actionsFilter = { contactUser ->
            contactUser is ContactUser.Ixbevex
        },
        onContactUserSelected = { onContactUserSelected(it as ContactUser.Ixbevex) }
    )
}

/**
 * Builds one phone action per filtered contact user. It either asks the user to pick one or
 * reports the single match directly.
 */
private fun BaseFragment.selectContactInternal(
    contact: Contact,
    phoneFormatter: PhoneFormatter,
    actionsFilter: (ContactUser) -> Boolean,
    onContactUserSelected: (ContactUser) -> Unit
) {
    // requireContext throws if the fragment is not attached, so this must be called while it is
    // attached.
    val context = requireContext()
    // Each action carries its ContactUser as the tag, and the selection is read back from that
    // tag. The title is the formatted phone number.
    val actions =
        contact.users.filter(actionsFilter).map { contactUser ->
            ActionsBottomSheetDialog.Action(
                icon = context.getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_phone_gray),
                title = phoneFormatter.formatPhoneNumber(contactUser.phoneNumber),
                tag = contactUser,
            )
        }.toList()
    // The picker sheet only appears when there are two or more numbers to choose between.
    if (actions.size > 1) {
        ActionsBottomSheetDialog(
            context = context,
            actions = actions,
            actionsTitle = getString(com.ixbevex.coreui.R.string.common_selector_select_phone),
            actionClick = {
                onContactUserSelected(it.tag as ContactUser)
            }
        ).show()
    } else {
        // Reached when zero or one contact user passes the filter. With exactly one, it is handed
        // straight to the callback and no sheet is shown. With none (a contact without an account,
        // whose row offers an invite), nothing is selected.
        actions.firstOrNull()?.let { onContactUserSelected(it.tag as ContactUser) }
    }
}
