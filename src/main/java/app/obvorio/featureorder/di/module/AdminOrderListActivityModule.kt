/*
 * Dagger module that provides the admin order list data state.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.core_di.scope.ActivityScope
import app.obvorio.featureorder.domain.datastate.AdminOrderListDataState
import dagger.Module
import dagger.Provides

@Module
class AdminOrderListActivityModule {
    @ActivityScope
    @Provides
    fun provideAdminOrderListDataState(): AdminOrderListDataState {
        return AdminOrderListDataState()
    }
}
