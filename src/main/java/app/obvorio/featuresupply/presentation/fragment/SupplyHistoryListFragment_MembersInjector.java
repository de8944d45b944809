/*
 * Fills the presenter and appMediator fields of an existing SupplyHistoryListFragment for Dagger.
 * injectMembers resolves a SupplyHistoryListPresenter and an AppMediator from their providers, in
 * that order, and writes each through a static setter that can also be called alone.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.featuresupply.presentation.presenter.SupplyHistoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyHistoryListFragment_MembersInjector implements MembersInjector<SupplyHistoryListFragment> {
  private final Provider<SupplyHistoryListPresenter> presenterProvider;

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
    // Runs after the presenter is set; if resolving the presenter fails, no AppMediator is
    // requested from its provider.
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectPresenter(SupplyHistoryListFragment instance,
      SupplyHistoryListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain field assignment; a later call replaces any mediator set earlier.
   */
  public static void injectAppMediator(SupplyHistoryListFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
