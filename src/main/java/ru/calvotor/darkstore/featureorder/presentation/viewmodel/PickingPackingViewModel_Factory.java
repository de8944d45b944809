/*
 * Builds PickingPackingViewModel instances through Dagger's Factory interface from one provider
 * that is resolved on every get call.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import javax.inject.Provider;

public final class PickingPackingViewModel_Factory implements Factory {
    private final Provider preferencesStorageProvider;

    public PickingPackingViewModel_Factory(Provider preferencesStorageProvider) {
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    public static PickingPackingViewModel_Factory create(Provider preferencesStorageProvider) {
        return new PickingPackingViewModel_Factory(preferencesStorageProvider);
    }

    public static PickingPackingViewModel newInstance(PreferencesStorage preferencesStorage) {
        return new PickingPackingViewModel(preferencesStorage);
    }

    /**
     * Each call reads the provider once and casts the result to PreferencesStorage. A null
     * provider fails here with NullPointerException and a value of the wrong type with
     * ClassCastException; the view model is new each time.
     */
    @Override
    public PickingPackingViewModel get() {
        return newInstance((PreferencesStorage) this.preferencesStorageProvider.get());
    }
}
