package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffDiscrepancyAdapter;

import provider.DateFormatProvider;

/**
 * Builds WriteOffDiscrepancyPresenter instances, taking the adapter from a provider.
 */
public final class WriteOffDiscrepancyPresenter_Factory implements Factory<WriteOffDiscrepancyPresenter> {
    private final DateFormatProvider<WriteOffDiscrepancyAdapter> adapterProvider;

    public WriteOffDiscrepancyPresenter_Factory(DateFormatProvider<WriteOffDiscrepancyAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static WriteOffDiscrepancyPresenter_Factory create(DateFormatProvider<WriteOffDiscrepancyAdapter> adapterProvider) {
        return new WriteOffDiscrepancyPresenter_Factory(adapterProvider);
    }

    /**
     * Builds a presenter from an adapter the caller already holds, without going through a
     * provider.
     */
    public static WriteOffDiscrepancyPresenter newInstance(WriteOffDiscrepancyAdapter adapter) {
        return new WriteOffDiscrepancyPresenter(adapter);
    }

    @Override
    public WriteOffDiscrepancyPresenter get() {
        // Always constructs a new presenter. The adapter comes from one get() call each time.
        return new WriteOffDiscrepancyPresenter(adapterProvider.get());
    }
}
