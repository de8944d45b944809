/*
 * Dagger module that carries the UnpackTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import dagger.Module

@Module
class UnpackTaskActivityModule(val activity: UnpackTaskActivity)
