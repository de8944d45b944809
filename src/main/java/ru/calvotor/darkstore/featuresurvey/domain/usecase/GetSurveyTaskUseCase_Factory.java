/*
 * Wires GetSurveyTaskUseCase into Dagger. Unlike the other survey use cases here, it takes no
 * error interceptor, only the repository and analytics. get resolves both providers and constructs
 * a new use case on each call.
 */
package ru.calvotor.darkstore.featuresurvey.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository;

import javax.inject.Provider;

public final class GetSurveyTaskUseCase_Factory implements Factory {
    private final Provider analyticsProvider;
    private final Provider repositoryProvider;

    /**
     * The repository provider comes first and analytics second, matching create and the
     * two-argument use case constructor.
     */
    public GetSurveyTaskUseCase_Factory(Provider repositoryProvider, Provider analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GetSurveyTaskUseCase_Factory create(Provider repositoryProvider, Provider analyticsProvider) {
        return new GetSurveyTaskUseCase_Factory(repositoryProvider, analyticsProvider);
    }

    public static GetSurveyTaskUseCase newInstance(SurveyRepository repository, Analytics analytics) {
        return new GetSurveyTaskUseCase(repository, analytics);
    }

    @Override
    public GetSurveyTaskUseCase get() {
        // A provider yielding the wrong type fails at these casts, not at construction of the
        // factory.
        return newInstance((SurveyRepository) this.repositoryProvider.get(), (Analytics) this.analyticsProvider.get());
    }
}
