/*
 * Builds SurveyRemoteDataSource objects for Dagger. Each get call reads a SurveyApi from the
 * stored provider and constructs a new data source around it.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRemoteDataSource_Factory implements Factory {
    private final Provider apiProvider;

    public SurveyRemoteDataSource_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static SurveyRemoteDataSource_Factory create(Provider apiProvider) {
        return new SurveyRemoteDataSource_Factory(apiProvider);
    }

    public static SurveyRemoteDataSource newInstance(SurveyApi api) {
        return new SurveyRemoteDataSource(api);
    }

    @Override
    public SurveyRemoteDataSource get() {
        // The provider is read at call time, not at construction, so each data source gets
        // whatever SurveyApi the graph supplies then.
        return newInstance((SurveyApi) this.apiProvider.get());
    }
}
