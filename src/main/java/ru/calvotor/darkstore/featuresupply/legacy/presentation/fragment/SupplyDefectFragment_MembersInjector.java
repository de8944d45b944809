/*
 * Assigns a SupplyDefectFragment's presenter field from a stored provider, so the fragment gets
 * its presenter after it is constructed rather than through a constructor. The constructor and
 * create only store the provider, and injectMembers does the work.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectFragment_MembersInjector implements MembersInjector<SupplyDefectFragment> {
  private final Provider<SupplyDefectFragmentPresenter> presenterProvider;

  public SupplyDefectFragment_MembersInjector(
      Provider<SupplyDefectFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDefectFragment> create(
      Provider<SupplyDefectFragmentPresenter> presenterProvider) {
    return new SupplyDefectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDefectFragment instance) {
    // The provider is asked on every call, not once when the injector is built, so injecting the
    // same fragment again replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDefectFragment instance,
      SupplyDefectFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
