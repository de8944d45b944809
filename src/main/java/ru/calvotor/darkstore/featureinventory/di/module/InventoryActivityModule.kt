/*
 * Supplies the activity-scoped bindings for the inventory component and keeps the activity it was
 * built for.
 */
package ru.calvotor.darkstore.featureinventory.di.module

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.presentation.activity.InventoryActivity

@Module
class InventoryActivityModule(
    val activity: InventoryActivity,
) {
    /**
     * Scoped, so one component instance hands the same InventoryDataState to all its injection
     * targets.
     */
    @ActivityScope
    @Provides
    fun provideInventoryDataState(): InventoryDataState = InventoryDataState()
}
