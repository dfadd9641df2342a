/*
 * Lists the push delivery systems the SDK distinguishes: FCM and HMS.
 */
package chatsdk.entity

enum class PushSystem {
    FCM, HMS
}
