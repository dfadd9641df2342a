/*
 * Header list item pairing a user profile with the currently selected contacts.
 */
package groupcreate.ui

import com.ixbevex.coreentity.entity.user.UserProfile
import contact.Contact

class UserContactsItem(val userProfile: UserProfile, val contacts: List<Contact>)
