/*
 * A function object that returns the activity's ViewModelStore on each invocation, for places that
 * expect a store lambda.
 */
package app.obvorio.featureorder.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DeliveryTaskStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
