package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity

/**
 * Модуль, предоставляющий [PackagePickingTaskActivity]
 */
@Module
data class PackagePickingTaskActivityModule(val activity: PackagePickingTaskActivity)
