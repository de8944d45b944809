/*
 * Injects a WriteOffProductRecordPresenter into a WriteOffProductRecordFragment: the constructor
 * or create stores a provider, and each injectMembers call takes one presenter from it and writes
 * it straight into the fragment's presenter field through injectPresenter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffProductRecordFragment_MembersInjector implements MembersInjector<WriteOffProductRecordFragment> {
    private final Provider<WriteOffProductRecordPresenter> presenterProvider;

    public WriteOffProductRecordFragment_MembersInjector(Provider<WriteOffProductRecordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffProductRecordFragment> create(Provider<WriteOffProductRecordPresenter> presenterProvider) {
        return new WriteOffProductRecordFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffProductRecordFragment instance, WriteOffProductRecordPresenter presenter) {
        // Overwrites any presenter already held, so calling injectMembers twice replaces the first
        // presenter with whatever the provider returns next.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffProductRecordFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
