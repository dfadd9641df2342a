package com.ixbevex.toyou.android.model.client.order

import android.os.Parcelable
import com.ixbevex.coreentity.entity.order.OrderUser
import kotlinx.parcelize.Parcelize

/**
 * A person on an order (its creator, or the sender or receiver at a place), as the client model
 * keeps it; the order entity's OrderUser holds the same fields.
 */
@Parcelize
data class User(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val avatar: String?
) : Parcelable {

    companion object {
        @JvmStatic
        fun toOld(user: OrderUser): User = User(user.id, user.name, user.phoneNumber, user.avatar)

        @JvmStatic
        fun toNew(user: User): OrderUser = OrderUser(user.avatar, user.id, user.name, user.phoneNumber)
    }
}
