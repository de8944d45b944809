/*
 * Creates GetDarkstoreSettingsNoCacheUseCase objects from three dependencies: the settings
 * repository, an error interceptor and an analytics sink. The factory stores one provider per
 * dependency, and get resolves them in constructor order and delegates to newInstance. newInstance
 * can also be called on its own with objects that are already built.
 */
package ru.calvotor.darkstore.featuresettings.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository;

import javax.inject.Provider;

public final class GetDarkstoreSettingsNoCacheUseCase_Factory implements Factory {

    private final Provider repositoryProvider;

    private final Provider errorInterceptorProvider;

    private final Provider analyticsProvider;

    public GetDarkstoreSettingsNoCacheUseCase_Factory(Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GetDarkstoreSettingsNoCacheUseCase_Factory create(
            Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        return new GetDarkstoreSettingsNoCacheUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
    }

    /**
     * The parameter order here (repository, interceptor, analytics) is the order get uses when it
     * resolves the providers.
     */
    public static GetDarkstoreSettingsNoCacheUseCase newInstance(DarkstoreSettingsRepository repository, ErrorInterceptor errorInterceptor, Analytics analytics) {
        return new GetDarkstoreSettingsNoCacheUseCase(repository, errorInterceptor, analytics);
    }

    @Override
    public GetDarkstoreSettingsNoCacheUseCase get() {
        // Nothing is cached, so every get builds a new use case. Each cast assumes the matching
        // provider yields exactly that interface type.
        return newInstance((DarkstoreSettingsRepository) repositoryProvider.get(),
                (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
    }
}
