/*
 * Declares the Moxy view contract for an edit-profile screen: it receives a Profile snapshot with
 * a needSaving flag and a progress toggle, and in Profile only email is non-null.
 */
package com.ixbevex.more.presentation.editprofile

import android.net.Uri
import com.ixbevex.coreentity.entity.user.Gender
import moxy.MvpView

interface EditProfileView : MvpView {

    fun showProfile(profile: Profile, needSaving: Boolean)

    fun showProgress(needShow: Boolean)

    data class Profile(
            val firstName: String?,
            val lastName: String?,
            val gender: Gender?,
            val phoneNumber: String?,
            val email: String,
            val emailVerified: Boolean?,
            val avatarUri: Uri?,
    )
}
