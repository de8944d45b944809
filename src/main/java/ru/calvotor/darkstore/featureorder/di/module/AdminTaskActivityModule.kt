package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity

/**
 * Модуль, предоставляющий [AdminTaskActivity]
 */
@Module
data class AdminTaskActivityModule(val activity: AdminTaskActivity)
