/*
 * Sets the presenter field of a SupplyDiscrepancyFragment from a provider held by this injector.
 * Building the injector only records the provider, and the value is fetched inside injectMembers,
 * so nothing is obtained until a fragment is injected.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDiscrepancyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDiscrepancyFragment_MembersInjector implements MembersInjector<SupplyDiscrepancyFragment> {
  private final Provider<SupplyDiscrepancyFragmentPresenter> presenterProvider;

  public SupplyDiscrepancyFragment_MembersInjector(
      Provider<SupplyDiscrepancyFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDiscrepancyFragment> create(
      Provider<SupplyDiscrepancyFragmentPresenter> presenterProvider) {
    return new SupplyDiscrepancyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDiscrepancyFragment instance) {
    // The argument is evaluated before the field write, so a null instance throws
    // NullPointerException only after presenterProvider.get() has already run.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDiscrepancyFragment instance,
      SupplyDiscrepancyFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
