/*
 * Declares only a private object with no members, visible within this file.
 */
package com.ixbevex.coreimpl.model.interactor.delivery

private object ResetAndRefresh
