/*
 * Fills the presenter field of an existing SupplyDefectFragment for Dagger: injectMembers pulls a
 * SupplyDefectFragmentPresenter from the stored provider and hands it to the static
 * injectPresenter, which writes the field directly.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyDefectFragmentPresenter;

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
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so callers can set a presenter without a provider; the fragment's field must be
   * visible within this package.
   */
  public static void injectPresenter(SupplyDefectFragment instance,
      SupplyDefectFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
