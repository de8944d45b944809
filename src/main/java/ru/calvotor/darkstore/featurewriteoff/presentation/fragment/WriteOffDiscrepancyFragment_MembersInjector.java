/*
 * Sets the presenter field of a WriteOffDiscrepancyFragment from a held provider: injectMembers
 * calls get on the provider once per call and passes the result to injectPresenter, which assigns
 * the field.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffDiscrepancyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffDiscrepancyFragment_MembersInjector implements MembersInjector<WriteOffDiscrepancyFragment> {
    private final Provider<WriteOffDiscrepancyPresenter> presenterProvider;

    public WriteOffDiscrepancyFragment_MembersInjector(Provider<WriteOffDiscrepancyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffDiscrepancyFragment> create(Provider<WriteOffDiscrepancyPresenter> presenterProvider) {
        return new WriteOffDiscrepancyFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffDiscrepancyFragment instance, WriteOffDiscrepancyPresenter presenter) {
        // Writing the field directly means presenter must not be private in the fragment; a null
        // instance fails here with NullPointerException.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffDiscrepancyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
