/*
 * Creates GetProductByIdUseCase objects that depend on a ProductRepository, an ErrorInterceptor
 * and Analytics. The factory holds one provider per dependency. On each get() it resolves all
 * three and builds a fresh use case through newInstance. Nothing is reused between calls except
 * the providers themselves.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class GetProductByIdUseCase_Factory implements Factory {
    private final Provider analyticsProvider;
    private final Provider errorInterceptorProvider;
    private final Provider repositoryProvider;

    /**
     * The field declarations are listed alphabetically, but the parameter order is what callers
     * must follow: repository, error interceptor, analytics.
     */
    public GetProductByIdUseCase_Factory(Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GetProductByIdUseCase_Factory create(Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        return new GetProductByIdUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
    }

    public static GetProductByIdUseCase newInstance(ProductRepository repository, ErrorInterceptor errorInterceptor, Analytics analytics) {
        return new GetProductByIdUseCase(repository, errorInterceptor, analytics);
    }

    @Override
    public GetProductByIdUseCase get() {
        // Java evaluates arguments left to right, so the repository provider runs first, then the
        // error interceptor, then analytics. If one of them throws, the later ones are not called.
        return newInstance((ProductRepository) this.repositoryProvider.get(), (ErrorInterceptor) this.errorInterceptorProvider.get(), (Analytics) this.analyticsProvider.get());
    }
}
