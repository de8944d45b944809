/*
 * Builds PickingListActivityViewModel instances through Dagger's Factory interface from three
 * providers, two of them resolved on each get call and one passed through unresolved.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState;

import javax.inject.Provider;

public final class PickingListActivityViewModel_Factory implements Factory {
    private final Provider dataStateProvider;
    private final Provider getPickingTasksCollectionsUseCaseProvider;
    private final Provider settingsDataSourceProvider;

    /**
     * The parameter order is settings data source, data state, then the use-case provider, which
     * differs from the field declaration order. create uses the same order, so callers must follow
     * the parameters, not the fields.
     */
    public PickingListActivityViewModel_Factory(Provider settingsDataSourceProvider, Provider dataStateProvider, Provider getPickingTasksCollectionsUseCaseProvider) {
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.dataStateProvider = dataStateProvider;
        this.getPickingTasksCollectionsUseCaseProvider = getPickingTasksCollectionsUseCaseProvider;
    }

    public static PickingListActivityViewModel_Factory create(Provider settingsDataSourceProvider, Provider dataStateProvider, Provider getPickingTasksCollectionsUseCaseProvider) {
        return new PickingListActivityViewModel_Factory(settingsDataSourceProvider, dataStateProvider, getPickingTasksCollectionsUseCaseProvider);
    }

    /**
     * Receives the first two dependencies as typed values and the third slot as a Provider, so
     * only that slot accepts an unresolved provider.
     */
    public static PickingListActivityViewModel newInstance(SettingsDataSource settingsDataSource, PickingListDataState pickingListDataState, Provider dateFormatProvider) {
        return new PickingListActivityViewModel(settingsDataSource, pickingListDataState, dateFormatProvider);
    }

    @Override
    public PickingListActivityViewModel get() {
        // settingsDataSource and dataState are resolved on each call.
        // getPickingTasksCollectionsUseCaseProvider is not resolved and fills the third,
        // Provider-typed parameter as it is.
        return newInstance((SettingsDataSource) this.settingsDataSourceProvider.get(), (PickingListDataState) this.dataStateProvider.get(), this.getPickingTasksCollectionsUseCaseProvider);
    }
}
