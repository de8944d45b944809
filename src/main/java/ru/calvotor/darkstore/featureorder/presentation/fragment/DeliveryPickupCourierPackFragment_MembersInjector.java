/*
 * Supplies a DeliveryPickupCourierPackFragment with its presenter, the only dependency this
 * injector handles. The provider is stored at construction. Every injectMembers call takes one
 * presenter from it and assigns it to the fragment's presenter field.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPickupCourierPackFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPickupCourierPackFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    public DeliveryPickupCourierPackFragment_MembersInjector(Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector create(Provider presenterProvider) {
        return new DeliveryPickupCourierPackFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(DeliveryPickupCourierPackFragment instance,
            DeliveryPickupCourierPackFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((DeliveryPickupCourierPackFragment) instance);
    }

    public void injectMembers(DeliveryPickupCourierPackFragment instance) {
        // With a null fragment, NullPointerException comes only after the provider has been
        // called, since the argument is evaluated before the field write.
        injectPresenter(instance, (DeliveryPickupCourierPackFragmentPresenter) presenterProvider.get());
    }
}
