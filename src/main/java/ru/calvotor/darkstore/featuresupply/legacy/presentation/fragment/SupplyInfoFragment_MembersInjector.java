/*
 * Supplies a SupplyInfoFragment with its presenter. The constructor or create stores a provider,
 * and injectMembers takes one presenter from it and writes it into the fragment's presenter field
 * through injectPresenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyInfoFragment_MembersInjector implements MembersInjector<SupplyInfoFragment> {
  private final Provider<SupplyInfoFragmentPresenter> presenterProvider;

  public SupplyInfoFragment_MembersInjector(Provider<SupplyInfoFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyInfoFragment> create(
      Provider<SupplyInfoFragmentPresenter> presenterProvider) {
    return new SupplyInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyInfoFragment instance) {
    // The provider is read here, on every injection, and not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyInfoFragment instance,
      SupplyInfoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
