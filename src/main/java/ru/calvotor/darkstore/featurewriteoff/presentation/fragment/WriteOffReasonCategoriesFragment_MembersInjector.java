/*
 * Hands a WriteOffReasonCategoriesFragment its presenter. The provider given to the constructor or
 * create is stored in a final field; injectMembers takes a presenter from it and passes it with
 * the fragment to injectPresenter, which performs a plain field assignment.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.fragment;

import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonCategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffReasonCategoriesFragment_MembersInjector implements MembersInjector<WriteOffReasonCategoriesFragment> {
    private final Provider<WriteOffReasonCategoriesPresenter> presenterProvider;

    public WriteOffReasonCategoriesFragment_MembersInjector(Provider<WriteOffReasonCategoriesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WriteOffReasonCategoriesFragment> create(Provider<WriteOffReasonCategoriesPresenter> presenterProvider) {
        return new WriteOffReasonCategoriesFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static so it can set the field without an injector instance; neither argument is checked.
     */
    public static void injectPresenter(WriteOffReasonCategoriesFragment instance, WriteOffReasonCategoriesPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(WriteOffReasonCategoriesFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
