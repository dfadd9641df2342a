/*
 * Supplies view model creation extras as a function, using the given producer when present and
 * otherwise the activity's defaults.
 */
package app.di18

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer
            ?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
