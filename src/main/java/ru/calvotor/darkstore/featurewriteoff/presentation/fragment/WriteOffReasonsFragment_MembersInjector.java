/*
 * Writes a WriteOffReasonsPresenter into a WriteOffReasonsFragment, taking the presenter from a
 * stored provider each time injectMembers runs and assigning it through the static
 * injectPresenter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffReasonsFragment_MembersInjector implements MembersInjector<WriteOffReasonsFragment> {
    private final Provider<WriteOffReasonsPresenter> presenterProvider;

    public WriteOffReasonsFragment_MembersInjector(Provider<WriteOffReasonsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns a fresh injector on every call; nothing is cached here, unlike a factory that hands
     * back one shared instance.
     */
    public static MembersInjector<WriteOffReasonsFragment> create(Provider<WriteOffReasonsPresenter> presenterProvider) {
        return new WriteOffReasonsFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffReasonsFragment instance, WriteOffReasonsPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffReasonsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
