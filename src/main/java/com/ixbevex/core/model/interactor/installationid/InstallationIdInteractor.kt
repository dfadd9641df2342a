/*
 * Supplies the installation id as a Single whose String value is declared nullable.
 */
package com.ixbevex.core.model.interactor.installationid

import io.reactivex.Single

interface InstallationIdInteractor {

    val installationId: Single<String?>

}
