package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity

/**
 * Модуль, предоставляющий [DeliveryTaskActivity]
 */
@Module
data class DeliveryTaskActivityModule(val activity: DeliveryTaskActivity)
