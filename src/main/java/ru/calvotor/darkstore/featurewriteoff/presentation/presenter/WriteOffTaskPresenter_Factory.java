/*
 * Makes WriteOffTaskPresenter objects around a WriteOffTaskAdapter, which is drawn from the stored
 * provider on each get call or handed in to newInstance.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskAdapter;

import javax.inject.Provider;

public final class WriteOffTaskPresenter_Factory implements Factory<WriteOffTaskPresenter> {
    private final Provider<WriteOffTaskAdapter> adapterProvider;

    public WriteOffTaskPresenter_Factory(Provider<WriteOffTaskAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    /**
     * Returns a new factory on every call, each bound to the given provider.
     */
    public static WriteOffTaskPresenter_Factory create(Provider<WriteOffTaskAdapter> adapterProvider) {
        return new WriteOffTaskPresenter_Factory(adapterProvider);
    }

    public static WriteOffTaskPresenter newInstance(WriteOffTaskAdapter adapter) {
        return new WriteOffTaskPresenter(adapter);
    }

    @Override
    public WriteOffTaskPresenter get() {
        // Each call yields a distinct presenter; the factory keeps no reference to what it builds.
        return new WriteOffTaskPresenter(adapterProvider.get());
    }
}
