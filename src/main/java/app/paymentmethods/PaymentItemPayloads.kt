package app.paymentmethods

/**
 * Change payload of a pay-later row: only its selection changed, so only the selection is rebound.
 */
data object ProvidersModule

/**
 * Change payload of a pay-later row: what it shows changed, so the whole row is rebound.
 */
data object ConfigModule
