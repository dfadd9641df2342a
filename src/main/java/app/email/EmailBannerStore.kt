package app.email

import app.storage.EmailBannerStorage

/**
 * Wraps the storage that backs the email banner.
 */
internal class EmailBannerStore(
    private val emailBannerStorage: EmailBannerStorage
)
