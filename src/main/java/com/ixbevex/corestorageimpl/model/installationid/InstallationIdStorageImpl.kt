/*
 * Supplies a per-installation identifier kept in preferences, creating a random UUID when none is
 * stored. Each call reads the stored value once and writes the chosen value back before emitting
 * it, so the emitted id is the one just saved.
 */
package com.ixbevex.corestorageimpl.model.installationid

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.installationid.InstallationIdStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

@ApplicationScope
class InstallationIdStorageImpl @Inject constructor(
    private val preferencesStorage: PreferencesStorage,
) : InstallationIdStorage {

    override fun getInstallationId(): Single<String> = preferencesStorage
        .get(PreferencesStorage.Companion.INSTALLATION_ID)
        .firstOrError()
        .flatMap { installationId ->
            val installationIdToUse = installationId.orElse(generateInstallationId())
            preferencesStorage
                .set(PreferencesStorage.Companion.INSTALLATION_ID, installationIdToUse)
                .andThen(Single.just(installationIdToUse))
        }

    private fun generateInstallationId(): String = UUID.randomUUID().toString()
}
