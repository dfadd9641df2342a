/*
 * Dagger module with no bindings of its own beyond those inherited from HostModule.
 */
package com.ixbevex.paynow.ui.paynoworderslist

import com.ixbevex.coreui.di.HostModule
import dagger.Module

@Module
class BelsaRenListFeatureCoordinatorModule : HostModule()
