/*
 * Carries the task activity instance into its subcomponent; it declares no bindings.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Module
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTaskActivity

@Module
data class NightlyInventoryTaskActivityModule(val activity: NightlyInventoryTaskActivity)
