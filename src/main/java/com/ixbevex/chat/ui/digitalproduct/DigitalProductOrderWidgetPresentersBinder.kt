/*
 * Tells Moxy how to fill DigitalProductOrderWidget's presenter field: its single PresenterField
 * tags the presenter with the widget's order id, creates one through the widget's component when
 * Moxy needs a new one, and binds it by casting into the widget's property.
 */
package com.ixbevex.chat.ui.digitalproduct

import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DigitalProductOrderWidget$$PresentersBinder` :
  PresenterBinder<DigitalProductOrderWidget>() {
  override fun getPresenterFields(): MutableList<PresenterField<in DigitalProductOrderWidget>> =
    mutableListOf(PresenterFieldBinding())

  inner class PresenterFieldBinding : PresenterField<DigitalProductOrderWidget>(
    "presenter",
    null,
    DigitalProductOrderPresenter::class.java
  ) {
    override fun bind(delegated: DigitalProductOrderWidget, presenter: MvpPresenter<*>) {
      delegated.presenter = presenter as DigitalProductOrderPresenter
    }

    override fun getTag(delegated: DigitalProductOrderWidget): String {
      return delegated.getPresenterTag()
    }

    override fun providePresenter(delegated: DigitalProductOrderWidget): MvpPresenter<*> {
      return delegated.getComponentPresenter()
    }
  }
}
