/*
 * Fills the presenter field of a SupplyTaskFragment from a Provider kept since construction.
 * injectMembers asks it for one presenter per call and assigns it through the static
 * injectPresenter.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyTaskFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyTaskFragment_MembersInjector implements MembersInjector<SupplyTaskFragment> {
  private final Provider<SupplyTaskFragmentPresenter> presenterProvider;

  public SupplyTaskFragment_MembersInjector(Provider<SupplyTaskFragmentPresenter> presenterProvider) {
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

  /**
   * Being static, it can be applied without an injector instance. It only assigns, so any earlier
   * presenter on the fragment is replaced.
   */
  public static void injectPresenter(SupplyTaskFragment instance,
      SupplyTaskFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
