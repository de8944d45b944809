/*
 * Dagger module that carries the AdminTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.AdminTaskActivity
import dagger.Module

@Module
class AdminTaskActivityModule(val activity: AdminTaskActivity)
