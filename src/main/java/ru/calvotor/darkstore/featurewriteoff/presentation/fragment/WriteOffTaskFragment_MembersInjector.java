package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskPresenter;

import injection.MembersInjector;

import provider.DateFormatProvider;

/**
 * Sets a WriteOffTaskFragment's presenter from a provider. The field is unset before injectMembers
 * runs.
 */
public final class WriteOffTaskFragment_MembersInjector implements MembersInjector<WriteOffTaskFragment> {
    private final DateFormatProvider<WriteOffTaskPresenter> presenterProvider;

    public WriteOffTaskFragment_MembersInjector(DateFormatProvider<WriteOffTaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffTaskFragment> create(DateFormatProvider<WriteOffTaskPresenter> presenterProvider) {
        return new WriteOffTaskFragment_MembersInjector(presenterProvider);
    }

    /**
     * Plain field assignment, so presenter must stay visible to this package. No null check.
     */
    public static void injectPresenter(WriteOffTaskFragment instance, WriteOffTaskPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffTaskFragment instance) {
        // Asks the provider once per call to injectMembers.
        injectPresenter(instance, presenterProvider.get());
    }
}
