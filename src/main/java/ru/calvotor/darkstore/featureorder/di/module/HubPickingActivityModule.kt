package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity

/**
 * Модуль, предоставляющий активность заданий на комплектацию
 */
@Module
data class HubPickingActivityModule(val activity: HubPickingTaskActivity)
