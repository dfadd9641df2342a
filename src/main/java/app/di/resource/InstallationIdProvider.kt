package app.di.resource

import app.preferences.PreferenceKeys
import io.reactivex.rxjava3.core.Single
import java.util.UUID

class InstallationIdProvider(preferencesStorage: PreferenceKeys) : InstallationIdSource {

    // Reads the stored id, or creates and stores a new one when none exists yet.
    override val installationId: Single<String> = preferencesStorage
        .observeKey(PreferenceKeys.installationIdKey())
        .toOptionalSingle()
        .flatMap { optionalId ->
            val installationId = optionalId
                .orElse(createUuid())
            preferencesStorage.setValue(PreferenceKeys.installationIdKey(), installationId)
                .andThen(Single.just(installationId))
        }

    /**
     * A random UUID string, so two installations get distinct ids.
     */
    private fun createUuid(): String {
        return UUID.randomUUID().toString()
    }
}
