/*
 * Declares the user profile contract: reading the profile, changing or deleting the avatar, the
 * app language or the whole profile, refreshing it, editing personal fields and fetching support
 * conversation info.
 */
package com.ixbevex.core.model.interactor.user

import android.net.Uri
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserInteractor {

    /**
     * The profile stream has a synchronous twin, getUserProfileValue, which returns a non-null
     * UserProfile.
     */
    fun getUserProfile(): Observable<UserProfile>

    fun getUserProfileValue(): UserProfile

    fun changeUserAvatar(uri: Uri): Completable

    fun deleteUserProfile(): Completable

    fun deleteUserAvatar(): Completable

    fun changeUserAppLanguage(language: Language): Completable

    fun refreshUserProfile(): Completable

    /**
     * The method returns the updated UserProfile, whereas refreshUserProfile only completes.
     */
    fun updateProfile(
        firstName: String,
        lastName: String,
        gender: Gender,
        language: Language
    ): Single<UserProfile>

    fun getSupportConversationInfo(): Single<SupportConversationInfo>

}
