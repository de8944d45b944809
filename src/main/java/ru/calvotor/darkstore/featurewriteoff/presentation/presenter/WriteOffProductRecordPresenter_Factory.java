/*
 * Produces WriteOffProductRecordPresenter objects, each constructed with a
 * WriteOffProductRecordAdapter. The adapter comes from the provider stored at construction when
 * get is called, or from the caller when newInstance is used; both paths call the same
 * constructor.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductRecordAdapter;

import javax.inject.Provider;

public final class WriteOffProductRecordPresenter_Factory implements Factory<WriteOffProductRecordPresenter> {
    /**
     * Queried once per get call for the adapter that the new presenter receives.
     */
    private final Provider<WriteOffProductRecordAdapter> fragmentAdapterProvider;

    public WriteOffProductRecordPresenter_Factory(Provider<WriteOffProductRecordAdapter> fragmentAdapterProvider) {
        this.fragmentAdapterProvider = fragmentAdapterProvider;
    }

    public static WriteOffProductRecordPresenter_Factory create(Provider<WriteOffProductRecordAdapter> fragmentAdapterProvider) {
        return new WriteOffProductRecordPresenter_Factory(fragmentAdapterProvider);
    }

    public static WriteOffProductRecordPresenter newInstance(WriteOffProductRecordAdapter fragmentAdapter) {
        return new WriteOffProductRecordPresenter(fragmentAdapter);
    }

    @Override
    public WriteOffProductRecordPresenter get() {
        return new WriteOffProductRecordPresenter(fragmentAdapterProvider.get());
    }
}
