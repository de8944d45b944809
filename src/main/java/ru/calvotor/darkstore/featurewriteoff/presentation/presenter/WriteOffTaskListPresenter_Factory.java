/*
 * Builds WriteOffTaskListPresenter objects, which need both a WriteOffTaskListAdapter and an
 * IAccount. get reads each from its own provider and passes them to the constructor, creating a
 * new presenter per call; newInstance takes both values directly.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskListAdapter;

import javax.inject.Provider;

public final class WriteOffTaskListPresenter_Factory implements Factory<WriteOffTaskListPresenter> {
    private final Provider<WriteOffTaskListAdapter> adapterProvider;
    private final Provider<IAccount> accountProvider;

    public WriteOffTaskListPresenter_Factory(Provider<WriteOffTaskListAdapter> adapterProvider, Provider<IAccount> accountProvider) {
        this.adapterProvider = adapterProvider;
        this.accountProvider = accountProvider;
    }

    public static WriteOffTaskListPresenter_Factory create(Provider<WriteOffTaskListAdapter> adapterProvider, Provider<IAccount> accountProvider) {
        return new WriteOffTaskListPresenter_Factory(adapterProvider, accountProvider);
    }

    public static WriteOffTaskListPresenter newInstance(WriteOffTaskListAdapter adapter, IAccount account) {
        return new WriteOffTaskListPresenter(adapter, account);
    }

    @Override
    public WriteOffTaskListPresenter get() {
        // The adapter provider is called before the account provider because Java evaluates
        // arguments left to right; if the adapter provider throws, the account provider is never
        // asked.
        return new WriteOffTaskListPresenter(adapterProvider.get(), accountProvider.get());
    }
}
