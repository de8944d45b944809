/*
 * Supplies a WriteOffProductTotalFragment with its presenter. injectMembers reads one
 * WriteOffProductTotalPresenter from the provider kept since construction and delegates the
 * assignment to the static injectPresenter, which other code can call directly with a presenter of
 * its choosing.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductTotalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffProductTotalFragment_MembersInjector implements MembersInjector<WriteOffProductTotalFragment> {
    private final Provider<WriteOffProductTotalPresenter> presenterProvider;

    public WriteOffProductTotalFragment_MembersInjector(Provider<WriteOffProductTotalPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffProductTotalFragment> create(Provider<WriteOffProductTotalPresenter> presenterProvider) {
        return new WriteOffProductTotalFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffProductTotalFragment instance, WriteOffProductTotalPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffProductTotalFragment instance) {
        // If the provider throws, the exception leaves injectMembers before the field is touched,
        // so the old value stays in place.
        injectPresenter(instance, presenterProvider.get());
    }
}
