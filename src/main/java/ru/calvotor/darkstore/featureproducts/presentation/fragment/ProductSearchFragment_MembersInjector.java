package ru.calvotor.darkstore.featureproducts.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import injector.FieldInjector;

import provider.DateFormatProvider;

public final class ProductSearchFragment_MembersInjector implements FieldInjector {
    private final DateFormatProvider viewModelFactoryProvider;

    public ProductSearchFragment_MembersInjector(DateFormatProvider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static FieldInjector create(DateFormatProvider viewModelFactoryProvider) {
        return new ProductSearchFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(ProductSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Untyped entry point; anything other than a ProductSearchFragment throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((ProductSearchFragment) instance);
    }

    /**
     * Overwrites viewModelFactory on every call with a value taken from the provider at that
     * moment.
     */
    public void injectMembers(ProductSearchFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }
}
