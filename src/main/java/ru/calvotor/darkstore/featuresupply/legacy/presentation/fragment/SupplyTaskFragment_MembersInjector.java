/*
 * Sets the presenter field of a SupplyTaskFragment from a stored provider. Building the injector
 * fetches nothing; the provider is consulted inside injectMembers. The static injectPresenter can
 * also be called directly with a presenter obtained elsewhere.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyTaskFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyTaskFragment_MembersInjector implements MembersInjector<SupplyTaskFragment> {
  private final Provider<SupplyTaskFragmentPresenter> presenterProvider;

  public SupplyTaskFragment_MembersInjector(
      Provider<SupplyTaskFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyTaskFragment> create(
      Provider<SupplyTaskFragmentPresenter> presenterProvider) {
    return new SupplyTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyTaskFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyTaskFragment instance,
      SupplyTaskFragmentPresenter presenter) {
    // Overwrites any presenter the fragment already holds.
    instance.presenter = presenter;
  }
}
