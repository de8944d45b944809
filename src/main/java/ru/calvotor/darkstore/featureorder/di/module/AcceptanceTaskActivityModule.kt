package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity

/**
 * Модуль, предоставляющий активность
 */
@Module
data class AcceptanceTaskActivityModule(val activity: AcceptanceTaskActivity)
