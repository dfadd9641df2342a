package app.brivalin

import datastore.CartProtoConverter
import app.format.WelleLorIds
import app.banner.WelleLorProto

class WelleLorConverter : CartProtoConverter<WelleLorIds, WelleLorProto> {

	/**
	 * Maps the stored proto ids list into the domain wrapper.
	 */
	override fun toDomain(value: WelleLorProto): WelleLorIds {
		return WelleLorIds(value.welleLorIdsList)
	}

	/**
	 * The ids are added straight from the value, so WelleLorIds must itself be an iterable of
	 * ids.
	 */
	override fun toProto(value: WelleLorIds): WelleLorProto {
		return WelleLorProto.newBuilder()
			.addAllWelleLorIds(value)
			.build()
	}
}
