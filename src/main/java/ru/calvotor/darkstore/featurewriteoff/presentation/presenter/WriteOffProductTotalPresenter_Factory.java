/*
 * Constructs WriteOffProductTotalPresenter objects around a WriteOffProductTotalAdapter: get takes
 * the adapter from the provider held since construction and builds a new presenter on each call,
 * while newInstance skips the provider and uses a supplied adapter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductTotalAdapter;

import javax.inject.Provider;

public final class WriteOffProductTotalPresenter_Factory implements Factory<WriteOffProductTotalPresenter> {
    private final Provider<WriteOffProductTotalAdapter> adapterProvider;

    public WriteOffProductTotalPresenter_Factory(Provider<WriteOffProductTotalAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static WriteOffProductTotalPresenter_Factory create(Provider<WriteOffProductTotalAdapter> adapterProvider) {
        return new WriteOffProductTotalPresenter_Factory(adapterProvider);
    }

    public static WriteOffProductTotalPresenter newInstance(WriteOffProductTotalAdapter adapter) {
        return new WriteOffProductTotalPresenter(adapter);
    }

    @Override
    public WriteOffProductTotalPresenter get() {
        // If the provider returns a shared adapter, every presenter built here shares it too.
        return new WriteOffProductTotalPresenter(adapterProvider.get());
    }
}
