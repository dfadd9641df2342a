package app.card

import app.checkout.model2.InstallmentProvider
import app.resources.DrawableIds

val InstallmentProvider.titleResId
    get() = when (this) {
        InstallmentProvider.TAMARA -> DrawableIds.tamaraLogo
        InstallmentProvider.TABBY -> DrawableIds.tabbyLogo
    }
