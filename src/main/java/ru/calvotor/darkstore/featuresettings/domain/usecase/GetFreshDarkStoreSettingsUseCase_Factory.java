/*
 * Builds GetFreshDarkStoreSettingsUseCase from the same three inputs as the no-cache variant:
 * repository, error interceptor and analytics. Providers are captured at construction and are only
 * resolved when get runs, and then again on every call. The static newInstance is the single place
 * that calls the use case constructor.
 */
package ru.calvotor.darkstore.featuresettings.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;

import javax.inject.Provider;

public final class GetFreshDarkStoreSettingsUseCase_Factory implements Factory {

    private final Provider repositoryProvider;

    private final Provider errorInterceptorProvider;

    private final Provider analyticsProvider;

    /**
     * Only stores the providers. No dependency is created until get is called, so building the
     * factory has no side effects.
     */
    public GetFreshDarkStoreSettingsUseCase_Factory(
            Provider repositoryProvider,
            Provider errorInterceptorProvider,
            Provider analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GetFreshDarkStoreSettingsUseCase_Factory create(
            Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        return new GetFreshDarkStoreSettingsUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
    }

    public static GetFreshDarkStoreSettingsUseCase newInstance(
            DarkstoreSettingsRepository repository, ErrorInterceptor errorInterceptor, Analytics analytics) {
        return new GetFreshDarkStoreSettingsUseCase(repository, errorInterceptor, analytics);
    }

    @Override
    public GetFreshDarkStoreSettingsUseCase get() {
        // Each call resolves all three providers anew and returns a distinct use case. A provider
        // returning the wrong type fails at its cast with a ClassCastException.
        return newInstance((DarkstoreSettingsRepository) repositoryProvider.get(),
                (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
    }
}
