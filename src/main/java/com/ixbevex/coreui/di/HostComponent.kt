/*
 * Scoped component that exposes the Cicerone instance holding the host HostRouter.
 */
package com.ixbevex.coreui.di

import com.ixbevex.coreui.presentation.HostRouter
import ru.terrakok.cicerone.Cicerone

abstract class HostComponent : ScopedComponent() {

    abstract val cicerone: Cicerone<HostRouter>

}
