/*
 * Models activation as a sealed state whose one case carries an activation code.
 */
package app.teldanor.ui

sealed interface ActivationState {
    class Activated(val activationCode: String) : ActivationState
}
