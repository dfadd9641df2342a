/*
 * Exposes stored client update info as a flow and, on each send, replaces the stored value without
 * reading the previous one.
 */
package clientupdate

import flow.Flow3
import app.update2.ClientUpdateSource
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import storage.MappedFlowStore

class ClientUpdateRepository(
    private val storage: MappedFlowStore
) : ClientUpdateSource {

    override val updates: Flow3<ClientUpdateInfo> =
        storage.data

    override suspend fun sendUpdateInfo(info: ClientUpdateInfo) {
        storage.update { info }
    }
}
