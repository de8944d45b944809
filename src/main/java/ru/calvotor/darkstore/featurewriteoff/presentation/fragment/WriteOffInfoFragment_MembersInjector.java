/*
 * Assigns a WriteOffInfoPresenter to a WriteOffInfoFragment; injectMembers fetches one presenter
 * from the stored provider per call, and the static injectPresenter can also be called on its own
 * to set a presenter obtained elsewhere.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffInfoFragment_MembersInjector implements MembersInjector<WriteOffInfoFragment> {
    /**
     * Kept for the injector's lifetime and queried again on every injectMembers call.
     */
    private final Provider<WriteOffInfoPresenter> presenterProvider;

    public WriteOffInfoFragment_MembersInjector(Provider<WriteOffInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffInfoFragment> create(Provider<WriteOffInfoPresenter> presenterProvider) {
        return new WriteOffInfoFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffInfoFragment instance, WriteOffInfoPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffInfoFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
