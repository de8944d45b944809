/*
 * Dagger module built around a HistoryOrdersActivity. It provides the history screen's type, read
 * from that activity, and a fresh HistoryOrdersDataState. Both bindings are activity-scoped.
 */
package app.obvorio.featureorder.di.module

import app.obvorio.common.utils.Log
import app.obvorio.core_di.scope.ActivityScope
import app.obvorio.featureorder.domain.datastate.HistoryOrdersDataState
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity.Companion.HistoryActivityType
import dagger.Module
import dagger.Provides

@Module
class OrdersHistoryActivityModule(val activity: HistoryOrdersActivity) {
    /**
     * Because of the scope, this runs at most once per component: the debug log appears once, and
     * later injections reuse the first value returned.
     */
    @Provides
    @ActivityScope
    fun provideHistoryOrdersActivityType(): HistoryActivityType {
        Log.d("Requested history activity type: ${activity.activityTypeExtra}")
        return activity.activityTypeExtra
    }

    @ActivityScope
    @Provides
    fun provideHistoryOrdersDataState(): HistoryOrdersDataState {
        return HistoryOrdersDataState()
    }
}
