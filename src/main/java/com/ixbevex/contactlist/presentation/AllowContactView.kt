/*
 * Moxy view contract implemented by AllowContactFragment; it declares no view commands.
 */
package com.ixbevex.contactlist.presentation

import moxy.MvpView

interface AllowContactView : MvpView {
}
