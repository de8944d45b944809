package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity

/**
 * Модуль, предоставляющий [ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity]
 */
@Module
data class PackageUnpackTaskActivityModule(val activity: PackageUnpackTaskActivity)
