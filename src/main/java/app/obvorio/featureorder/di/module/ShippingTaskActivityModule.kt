/*
 * Dagger module that carries the ShippingTaskActivity as activityModule; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.ShippingTaskActivity
import dagger.Module

@Module
class ShippingTaskActivityModule(val activityModule: ShippingTaskActivity)
