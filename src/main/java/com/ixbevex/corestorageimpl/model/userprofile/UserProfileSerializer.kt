/*
 * Supplies the default value and the parse step for storing the optional profile as protobuf; the
 * default is the null marker, so an empty store maps to Optional.empty.
 */
package com.ixbevex.corestorageimpl.model.userprofile

import com.ixbevex.corestorageimpl.StorageUserProfileOuterClass.OptionalStorageUserProfile
import com.ixbevex.corestorageimpl.base.StorageSerializer
import com.google.protobuf.NullValue
import java.io.InputStream
import javax.inject.Inject

class UserProfileSerializer @Inject constructor() : StorageSerializer<OptionalStorageUserProfile> {

    override val defaultValue: OptionalStorageUserProfile = OptionalStorageUserProfile
        .newBuilder()
        .setNull(NullValue.NULL_VALUE)
        .build()

    override fun read(input: InputStream): OptionalStorageUserProfile {
        return OptionalStorageUserProfile.parseFrom(input)
    }
}
