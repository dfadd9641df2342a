/*
 * Footer shows either a colored subscribe button for a subscription id, or an error label.
 */
package app.plan

import app.daltetia.theme.AppColor

sealed class FooterState {
    data class Button(
        val buttonTextRes: Int,
        val buttonColor: AppColor,
        val subscriptionId: String
    ) : FooterState()

    data class Label(val errorStringRes: Int) : FooterState()
}
