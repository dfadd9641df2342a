package app.orders

/**
 * Which category of orders the orders tab shows: regular (delivery, courier, taxi) or digital products.
 */
enum class MediaModel {
    REGULAR,
    DIGITAL
}
