/*
 * Populates two fields of an existing ProductWeightManualEditFragment: dateFormatter and
 * presenter. The two are handled differently. The presenter provider is called once and its result
 * stored, while the date formatter provider itself is stored. The fragment is then left to call
 * get() whenever it needs a formatter.
 */
package ru.calvotor.darkstore.featureproducts.presentation.fragment;

import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductWeightManualEditFragment_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;
    private final Provider presenterProvider;

    public ProductWeightManualEditFragment_MembersInjector(Provider dateFormatterProvider, Provider presenterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector create(Provider dateFormatterProvider, Provider presenterProvider) {
        return new ProductWeightManualEditFragment_MembersInjector(dateFormatterProvider, presenterProvider);
    }

    /**
     * Receives a Provider rather than a formatter, so no formatter is created during injection.
     */
    public static void injectDateFormatter(ProductWeightManualEditFragment instance, Provider dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void injectPresenter(ProductWeightManualEditFragment instance, ProductWeightManualEditFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ProductWeightManualEditFragment) instance);
    }

    public void injectMembers(ProductWeightManualEditFragment instance) {
        // The stored provider is passed on unchanged, but presenterProvider.get() runs now. A
        // failure while building the presenter therefore surfaces during injection, after
        // dateFormatter has already been set.
        injectDateFormatter(instance, this.dateFormatterProvider);
        injectPresenter(instance, (ProductWeightManualEditFragmentPresenter) this.presenterProvider.get());
    }
}
