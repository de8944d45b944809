/*
 * Supplies a SupplyDefectReasonFragment with its presenter by assigning a field once the fragment
 * exists. The constructor or create captures the provider once, and each injectMembers call takes
 * one presenter from it and hands it to injectPresenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectReasonFragmentPresenter;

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
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without building an
   * injector. There is no null check, so a null presenter is stored as it is.
   */
  public static void injectPresenter(SupplyDefectReasonFragment instance,
      SupplyDefectReasonFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
