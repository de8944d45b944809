/*
 * Sets the presenter on an already built SupplyDefectReasonFragment for Dagger, taking a
 * SupplyDefectReasonFragmentPresenter from the provider passed to create().
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyDefectReasonFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectReasonFragment_MembersInjector implements MembersInjector<SupplyDefectReasonFragment> {
  private final Provider<SupplyDefectReasonFragmentPresenter> presenterProvider;

  public SupplyDefectReasonFragment_MembersInjector(
      Provider<SupplyDefectReasonFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDefectReasonFragment> create(
      Provider<SupplyDefectReasonFragmentPresenter> presenterProvider) {
    return new SupplyDefectReasonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDefectReasonFragment instance) {
    // Each injection makes a fresh provider call; injecting the same fragment twice overwrites the
    // earlier presenter with whatever the provider now returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDefectReasonFragment instance,
      SupplyDefectReasonFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
