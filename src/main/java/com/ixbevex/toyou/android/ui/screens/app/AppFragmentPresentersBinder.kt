/*
 * Connects AppFragment to Moxy through a single presenter field named "presenter". Moxy calls
 * providePresenter, which takes the instance from the fragment's presenterFromViewModel. It then
 * calls bind, which stores that instance in the fragment's injected field.
 */
package com.ixbevex.toyou.android.ui.screens.app

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Named by Moxy's convention (AppFragment$$PresentersBinder), under which Moxy looks the binder up. */
class `AppFragment$$PresentersBinder`: PresenterBinder<AppFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AppFragment>> {
        // The capacity of 1 matches the single field added.
        val presenterFields = ArrayList<PresenterField<in AppFragment>>(1)
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }

    inner class PresenterFieldBinder: PresenterField<AppFragment>(
        "presenter", null, AppPresenter::class.java
    ) {

        override fun providePresenter(o: AppFragment): MvpPresenter<*> {
            return getPresenterFromFragment(o)
        }

        override fun bind(o: AppFragment, presenter: MvpPresenter<*>) {
            setPresenter(o, presenter)
        }

        fun setPresenter(fragment: AppFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not an AppPresenter.
            fragment.presenter = presenter as AppPresenter
        }

        fun getPresenterFromFragment(fragment: AppFragment): MvpPresenter<*> {
            return fragment.presenterFromViewModel()
        }
    }
}
