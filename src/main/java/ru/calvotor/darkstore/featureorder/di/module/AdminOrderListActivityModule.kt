/*
 * Supplies one AdminOrderListDataState per activity-scoped component, created empty and shared by
 * every injection within that scope.
 */
package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState

@Module
class AdminOrderListActivityModule {
    @ActivityScope
    @Provides
    fun provideAdminOrderListDataState(): AdminOrderListDataState {
        return AdminOrderListDataState()
    }
}
