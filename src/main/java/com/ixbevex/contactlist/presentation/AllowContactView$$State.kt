/*
 * Empty Moxy view state for AllowContactView, which declares no commands to queue.
 */
package com.ixbevex.contactlist.presentation

import moxy.viewstate.MvpViewState

class `AllowContactView$$State` : MvpViewState<AllowContactView>(), AllowContactView {
}
