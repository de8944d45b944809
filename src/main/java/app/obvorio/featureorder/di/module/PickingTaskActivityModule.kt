/*
 * Dagger module that carries the PickingTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import dagger.Module

@Module
class PickingTaskActivityModule(val activity: PickingTaskActivity)
