/*
 * Carries the task list activity into NightlyInventoryTasksListActivityComponent; it declares no
 * bindings.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Module
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTasksListActivity

@Module
data class NightlyInventoryTasksActivityModule(val activity: NightlyInventoryTasksListActivity)
