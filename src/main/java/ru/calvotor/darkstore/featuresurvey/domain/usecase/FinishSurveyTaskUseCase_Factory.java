/*
 * Wires FinishSurveyTaskUseCase into Dagger. The factory holds three providers, for the
 * repository, the error interceptor and analytics. get pulls a value from each, casts it to its
 * expected type and hands the three to newInstance, which constructs a new use case every time.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository;

import javax.inject.Provider;

public final class FinishSurveyTaskUseCase_Factory implements Factory {
    private final Provider analyticsProvider;
    private final Provider errorInterceptorProvider;
    private final Provider repositoryProvider;

    /**
     * The providers are taken as repository, interceptor, analytics. This order must stay aligned
     * with create and with the use case constructor, because the untyped providers give no
     * compile-time check.
     */
    public FinishSurveyTaskUseCase_Factory(Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static FinishSurveyTaskUseCase_Factory create(Provider repositoryProvider, Provider errorInterceptorProvider, Provider analyticsProvider) {
        return new FinishSurveyTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
    }

    public static FinishSurveyTaskUseCase newInstance(SurveyRepository repository, ErrorInterceptor interceptor, Analytics analytics) {
        return new FinishSurveyTaskUseCase(repository, interceptor, analytics);
    }

    @Override
    public FinishSurveyTaskUseCase get() {
        // Each provider's get runs on every call, so a provider's own scoping, not this factory,
        // decides whether the repository and the other dependencies are shared.
        return newInstance((SurveyRepository) this.repositoryProvider.get(), (ErrorInterceptor) this.errorInterceptorProvider.get(), (Analytics) this.analyticsProvider.get());
    }
}
