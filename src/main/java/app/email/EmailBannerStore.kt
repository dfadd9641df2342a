/*
 * Holds an EmailBannerStorage; the class declares no members that use it.
 */
package app.email

import com.ixbevex.corestorage.model.emailbanner.EmailBannerStorage

internal class EmailBannerStore(
    private val emailBannerStorage: EmailBannerStorage
)
