/*
 * A function object that returns the activity's default ViewModel factory each time it is invoked,
 * for places that expect a factory lambda.
 */
package app.obvorio.featureorder.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DeliveryTaskFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
