/*
 * Injects a SupplyDiscrepancyFragmentPresenter into the presenter field of a
 * SupplyDiscrepancyFragment for Dagger; injectMembers resolves the provider and delegates the
 * assignment to injectPresenter.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyDiscrepancyFragmentPresenter;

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
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own, for example to place a chosen presenter into a fragment; it simply assigns
   * the field, so the fragment must already exist.
   */
  public static void injectPresenter(SupplyDiscrepancyFragment instance,
      SupplyDiscrepancyFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
