/*
 * Parses LabelModel messages from an input stream for the data store. The default value is built
 * by decoding the default toggles through the mapper.
 */
package app.factory7

import app.banner.LabelModel
import java.io.InputStream
import app.datastore.DataStoreSerializer

class FeatureTogglesSerializer(
    converter: FeatureTogglesProtoMapper
): DataStoreSerializer<LabelModel> {
    override fun parse(input: InputStream): LabelModel {
        return LabelModel.parseFrom(input)
    }
    override val defaultValue: LabelModel = converter.decode(FeatureTogglesDefaults.toggles)
}
