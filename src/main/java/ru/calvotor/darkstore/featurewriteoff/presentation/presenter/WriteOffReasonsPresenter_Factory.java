/*
 * Creates WriteOffReasonsPresenter objects, each wrapping a WriteOffReasonsAdapter. get asks the
 * stored provider for the adapter and constructs a fresh presenter every time; newInstance does
 * the same with an adapter supplied by the caller.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffReasonsAdapter;

import javax.inject.Provider;

public final class WriteOffReasonsPresenter_Factory implements Factory<WriteOffReasonsPresenter> {
    /**
     * Set once in the constructor and read on every get call.
     */
    private final Provider<WriteOffReasonsAdapter> adapterProvider;

    public WriteOffReasonsPresenter_Factory(Provider<WriteOffReasonsAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static WriteOffReasonsPresenter_Factory create(Provider<WriteOffReasonsAdapter> adapterProvider) {
        return new WriteOffReasonsPresenter_Factory(adapterProvider);
    }

    public static WriteOffReasonsPresenter newInstance(WriteOffReasonsAdapter adapter) {
        return new WriteOffReasonsPresenter(adapter);
    }

    @Override
    public WriteOffReasonsPresenter get() {
        return new WriteOffReasonsPresenter(adapterProvider.get());
    }
}
