package com.ixbevex.chat.ui.newmessage.location

import com.ixbevex.chat.ui.newmessage.location.LocationActionElement.LocationIconWidget
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

/**
 * Tells Moxy to inject a LocationMessagePresenter into the presenter field of LocationIconWidget.
 */
// Moxy finds the binder by the view's class name plus "$$PresentersBinder".
class `LocationActionElement$LocationIconWidget$$PresentersBinder` : PresenterBinder<LocationIconWidget>() {
    override fun getPresenterFields(): List<PresenterField<in LocationIconWidget>> {
        val presenterFields = ArrayList<PresenterField<in LocationIconWidget>>(1)
        presenterFields.add(LocationPresenterField())
        return presenterFields
    }

    /**
     * The "presenter" tag must match the field name; a null presenter id leaves the presenter's
     * reuse to Moxy's defaults.
     */
    inner class LocationPresenterField : PresenterField<LocationIconWidget>("presenter", null, LocationMessagePresenter::class.java) {
        override fun bind(target: LocationIconWidget, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as LocationMessagePresenter)
        }

        override fun providePresenter(delegated: LocationIconWidget): MvpPresenter<*> =
            delegated.createPresenter()
    }
}
