/*
 * Provides the history screen's type, read from the activity the module is constructed with, and
 * one HistoryOrdersDataState per activity-scoped component.
 */
package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity.Companion.HistoryActivityType

/**
 * Модуль, предоставляющий активность истории заказов
 */
@Module
class OrdersHistoryActivityModule(val activity: HistoryOrdersActivity) {
    @ActivityScope
    @Provides
    fun provideHistoryOrdersActivityType(): HistoryActivityType {
        // The type is logged, then returned; because of @ActivityScope this body runs once per
        // component, on first request.
        Log.d("Requested history activity type: " + activity.getActivityTypeExtra())
        return activity.getActivityTypeExtra()
    }

    /**
     * One instance is kept for the component's lifetime.
     */
    @ActivityScope
    @Provides
    fun provideHistoryOrdersDataState(): HistoryOrdersDataState {
        return HistoryOrdersDataState()
    }
}
