package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity

/**
 * Модуль, предоставляющий [PickingTaskActivity]
 */
@Module
data class PickingTaskActivityModule(val activity: PickingTaskActivity)
