/*
 * Dagger module that carries the DeliveryTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import dagger.Module

@Module
class DeliveryTaskActivityModule(val activity: DeliveryTaskActivity)
