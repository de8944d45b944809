/*
 * Fills two fields of a SupplyHistoryListFragment, its presenter and an AppMediator, from
 * providers captured at construction. injectMembers requests the presenter first and the mediator
 * second and assigns each through its own static helper, so a failure while getting the presenter
 * leaves the mediator unset. The helpers can also be called one at a time to set a single field.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyHistoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyHistoryListFragment_MembersInjector implements MembersInjector<SupplyHistoryListFragment> {
  private final Provider<SupplyHistoryListPresenter> presenterProvider;

  /**
   * Like presenterProvider, this provider is queried again on every injectMembers call rather than
   * once.
   */
  private final Provider<AppMediator> appMediatorProvider;

  public SupplyHistoryListFragment_MembersInjector(
      Provider<SupplyHistoryListPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<SupplyHistoryListFragment> create(
      Provider<SupplyHistoryListPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider) {
    return new SupplyHistoryListFragment_MembersInjector(presenterProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(SupplyHistoryListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectPresenter(SupplyHistoryListFragment instance,
      SupplyHistoryListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppMediator(SupplyHistoryListFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
