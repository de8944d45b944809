/*
 * Builds WriteOffReasonCategoriesPresenter objects. Its constructor takes a
 * WriteOffReasonsAdapter, the same adapter type the reasons presenter factory uses; get pulls that
 * adapter from the stored provider and creates a new presenter on each call.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffReasonsAdapter;

import javax.inject.Provider;

public final class WriteOffReasonCategoriesPresenter_Factory implements Factory<WriteOffReasonCategoriesPresenter> {
    private final Provider<WriteOffReasonsAdapter> adapterProvider;

    public WriteOffReasonCategoriesPresenter_Factory(Provider<WriteOffReasonsAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static WriteOffReasonCategoriesPresenter_Factory create(Provider<WriteOffReasonsAdapter> adapterProvider) {
        return new WriteOffReasonCategoriesPresenter_Factory(adapterProvider);
    }

    /**
     * Lets callers construct a presenter from an adapter they hold, bypassing the provider.
     */
    public static WriteOffReasonCategoriesPresenter newInstance(WriteOffReasonsAdapter adapter) {
        return new WriteOffReasonCategoriesPresenter(adapter);
    }

    @Override
    public WriteOffReasonCategoriesPresenter get() {
        return new WriteOffReasonCategoriesPresenter(adapterProvider.get());
    }
}
