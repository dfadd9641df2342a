/*
 * Supplies a LayoutInflater built from the parent view's own context.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

val PaymentMethodInflaterFactory =
    { parent: ViewGroup ->
        LayoutInflater.from(parent.context)
    }
