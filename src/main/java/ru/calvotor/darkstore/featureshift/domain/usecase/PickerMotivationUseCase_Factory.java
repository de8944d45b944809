/*
 * Creates PickerMotivationUseCase instances from three providers. get resolves the analytics,
 * error interceptor and shift data source providers, casts them, and passes them to newInstance in
 * that order.
 */
package ru.calvotor.darkstore.featureshift.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;

import javax.inject.Provider;

public final class PickerMotivationUseCase_Factory implements Factory {

    private final Provider analyticsProvider;

    private final Provider errorInterceptorProvider;

    private final Provider dataSourceProvider;

    public PickerMotivationUseCase_Factory(
            Provider analyticsProvider,
            Provider errorInterceptorProvider,
            Provider dataSourceProvider) {
        this.analyticsProvider = analyticsProvider;

        this.errorInterceptorProvider = errorInterceptorProvider;

        this.dataSourceProvider = dataSourceProvider;

    }

    /**
     * Each call resolves all three providers and returns a new use case. A provider bound to the
     * wrong type shows up here as ClassCastException.
     */
    @Override
    public PickerMotivationUseCase get() {
        return newInstance(
                (Analytics) analyticsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (ShiftDataSource) dataSourceProvider.get());
    }

    public static PickerMotivationUseCase_Factory create(
            Provider analyticsProvider,
            Provider errorInterceptorProvider,
            Provider dataSourceProvider) {
        return new PickerMotivationUseCase_Factory(
                analyticsProvider, errorInterceptorProvider, dataSourceProvider);
    }

    /**
     * Builds the use case straight from concrete dependencies without going through any provider.
     * The argument order is analytics, error interceptor, data source.
     */
    public static PickerMotivationUseCase newInstance(
            Analytics analytics,
            ErrorInterceptor errorInterceptor,
            ShiftDataSource dataSource) {
        return new PickerMotivationUseCase(analytics, errorInterceptor, dataSource);
    }
}
