/*
 * Sets the presenter of a WriteOffTaskListFragment from a held provider. Each injectMembers call
 * pulls one WriteOffTaskListPresenter and passes it to injectPresenter; the static helper can also
 * be used alone, for example to put a prepared presenter into a fragment.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffTaskListFragment_MembersInjector implements MembersInjector<WriteOffTaskListFragment> {
    /**
     * Final and set once, so one injector always draws from the same provider.
     */
    private final Provider<WriteOffTaskListPresenter> presenterProvider;

    public WriteOffTaskListFragment_MembersInjector(Provider<WriteOffTaskListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffTaskListFragment> create(Provider<WriteOffTaskListPresenter> presenterProvider) {
        return new WriteOffTaskListFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(WriteOffTaskListFragment instance, WriteOffTaskListPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffTaskListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
