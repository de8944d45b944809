/*
 * Builds WriteOffDiscrepancyPresenter objects from a provider of WriteOffDiscrepancyAdapter. get
 * calls the adapter provider and constructs a new presenter every time, while the static
 * newInstance builds one from an adapter the caller already holds.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffDiscrepancyAdapter;

import javax.inject.Provider;

public final class WriteOffDiscrepancyPresenter_Factory implements Factory<WriteOffDiscrepancyPresenter> {
    private final Provider<WriteOffDiscrepancyAdapter> adapterProvider;

    public WriteOffDiscrepancyPresenter_Factory(Provider<WriteOffDiscrepancyAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static WriteOffDiscrepancyPresenter_Factory create(Provider<WriteOffDiscrepancyAdapter> adapterProvider) {
        return new WriteOffDiscrepancyPresenter_Factory(adapterProvider);
    }

    public static WriteOffDiscrepancyPresenter newInstance(WriteOffDiscrepancyAdapter adapter) {
        return new WriteOffDiscrepancyPresenter(adapter);
    }

    @Override
    public WriteOffDiscrepancyPresenter get() {
        // No caching: two get calls yield two distinct presenters, each with whatever adapter the
        // provider returns.
        return new WriteOffDiscrepancyPresenter(adapterProvider.get());
    }
}
