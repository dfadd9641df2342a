/*
 * Provides the installation id as a String, delivered once through a Single.
 */
package com.ixbevex.corestorage.model.installationid

import io.reactivex.Single

interface InstallationIdStorage {
    fun getInstallationId(): Single<String>
}
