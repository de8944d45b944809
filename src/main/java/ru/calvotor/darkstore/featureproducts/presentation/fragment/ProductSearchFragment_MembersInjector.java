/*
 * Fills the viewModelFactory field of an already created ProductSearchFragment. injectMembers
 * takes a ViewModelProvider.Factory from the stored provider on each call and assigns it through
 * injectViewModelFactory. That static helper writes the field directly, so the field must be
 * visible from this package.
 */
package ru.calvotor.darkstore.featureproducts.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchFragment_MembersInjector implements MembersInjector {
    private final Provider viewModelFactoryProvider;

    public ProductSearchFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector create(Provider viewModelFactoryProvider) {
        return new ProductSearchFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(ProductSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((ProductSearchFragment) instance);
    }

    public void injectMembers(ProductSearchFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }
}
