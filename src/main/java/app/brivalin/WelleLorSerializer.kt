/*
 * Sets an empty id list as the stored default and reads stored bytes by parsing them as one
 * message.
 */
package app.brivalin

import datastore.DataStoreSerializer
import java.io.InputStream
import app.banner.WelleLorProto

class WelleLorSerializer : DataStoreSerializer<WelleLorProto> {

	override val defaultValue: WelleLorProto = WelleLorProto.newBuilder()
		.addAllWelleLorIds(listOf())
		.build()

	override fun parse(input: InputStream): WelleLorProto {
		return WelleLorProto.parseFrom(input)
	}
}
