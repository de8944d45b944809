/*
 * Injects a presenter into a SupplyHistoryTaskFragment by field assignment. The provider is kept
 * from construction and consulted on every injectMembers call, and its result goes to
 * injectPresenter. Calling injectMembers twice on one fragment therefore overwrites the first
 * presenter with the provider's second result.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyHistoryTaskFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyHistoryTaskFragment_MembersInjector implements MembersInjector<SupplyHistoryTaskFragment> {
  private final Provider<SupplyHistoryTaskFragmentPresenter> presenterProvider;

  public SupplyHistoryTaskFragment_MembersInjector(
      Provider<SupplyHistoryTaskFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyHistoryTaskFragment> create(
      Provider<SupplyHistoryTaskFragmentPresenter> presenterProvider) {
    return new SupplyHistoryTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyHistoryTaskFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and stateless, so it needs no injector instance.
   */
  public static void injectPresenter(SupplyHistoryTaskFragment instance,
      SupplyHistoryTaskFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
