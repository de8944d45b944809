/*
 * Creates WriteOffInfoPresenter instances, each built with a WriteOffInfoAdapter; get draws the
 * adapter from the stored provider, and newInstance takes one passed in directly.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffInfoAdapter;

import javax.inject.Provider;

public final class WriteOffInfoPresenter_Factory implements Factory<WriteOffInfoPresenter> {
    private final Provider<WriteOffInfoAdapter> adapterProvider;

    public WriteOffInfoPresenter_Factory(Provider<WriteOffInfoAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static WriteOffInfoPresenter_Factory create(Provider<WriteOffInfoAdapter> adapterProvider) {
        return new WriteOffInfoPresenter_Factory(adapterProvider);
    }

    public static WriteOffInfoPresenter newInstance(WriteOffInfoAdapter adapter) {
        return new WriteOffInfoPresenter(adapter);
    }

    @Override
    public WriteOffInfoPresenter get() {
        // The adapter is fetched before construction, so an exception from the provider means no
        // presenter is built.
        return new WriteOffInfoPresenter(adapterProvider.get());
    }
}
