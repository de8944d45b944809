/*
 * Dagger module that carries the PackagePickingTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import dagger.Module

@Module
class PackagePickingTaskActivityModule(val activity: PackagePickingTaskActivity)
