/*
 * Reads the stored cart protobuf for the datastore and supplies an empty cart as its default
 * value.
 */
package cart.mapping

import com.google.protobuf.InvalidProtocolBufferException
import app.banner.CartItemProto
import app.banner.CartProto
import app.datastore.DataStoreSerializer
import java.io.InputStream

class CartListSerializer() : DataStoreSerializer<CartProto> {

    /**
     * An empty item list means a store with no saved data reads as an empty cart.
     */
    override val defaultValue: CartProto = CartProto.newBuilder()
        .addAllCartItem(
            emptyList<CartItemProto>(),
        ).build()

    @Throws(InvalidProtocolBufferException::class)
    override fun parse(input: InputStream): CartProto {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException.
        return CartProto.parseFrom(input)
    }
}
