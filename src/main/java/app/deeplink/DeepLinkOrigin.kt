package app.deeplink

/**
 * Where an in-app deeplink came from: a chat message or a push notification.
 */
enum class DeepLinkOrigin {
    CHAT,
    PUSH
}
