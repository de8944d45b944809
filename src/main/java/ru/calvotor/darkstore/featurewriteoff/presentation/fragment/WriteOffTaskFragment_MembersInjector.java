/*
 * Gives a WriteOffTaskFragment its presenter: injectMembers obtains a WriteOffTaskPresenter from
 * the provider held since construction and stores it in the fragment's presenter field via
 * injectPresenter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffTaskFragment_MembersInjector implements MembersInjector<WriteOffTaskFragment> {
    private final Provider<WriteOffTaskPresenter> presenterProvider;

    public WriteOffTaskFragment_MembersInjector(Provider<WriteOffTaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffTaskFragment> create(Provider<WriteOffTaskPresenter> presenterProvider) {
        return new WriteOffTaskFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffTaskFragment instance, WriteOffTaskPresenter presenter) {
        // A direct write with no null check, so a null presenter from the provider is stored as
        // is.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffTaskFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
