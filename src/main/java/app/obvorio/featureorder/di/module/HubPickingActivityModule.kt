/*
 * Dagger module that carries the HubPickingTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import dagger.Module

@Module
class HubPickingActivityModule(val activity: HubPickingTaskActivity)
