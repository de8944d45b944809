/*
 * Dagger module that carries the PackageUnpackTaskActivity; it declares no bindings.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity
import dagger.Module

@Module
class PackageUnpackTaskActivityModule(val activity: PackageUnpackTaskActivity)
