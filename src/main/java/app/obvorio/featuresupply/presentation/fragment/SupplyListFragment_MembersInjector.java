/*
 * Fills two fields of a SupplyListFragment, its presenter and its AppMediator, each from its own
 * Provider. injectMembers fetches both and assigns them through the two static setters, presenter
 * first and mediator second. The setters can also be used one at a time.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.featuresupply.presentation.presenter.SupplyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyListFragment_MembersInjector implements MembersInjector<SupplyListFragment> {
  private final Provider<SupplyListPresenter> presenterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  public SupplyListFragment_MembersInjector(Provider<SupplyListPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<SupplyListFragment> create(
      Provider<SupplyListPresenter> presenterProvider, Provider<AppMediator> appMediatorProvider) {
    return new SupplyListFragment_MembersInjector(presenterProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(SupplyListFragment instance) {
    // Each provider is asked once per call. If the presenter provider throws, the mediator is
    // never fetched and its field stays as it was, because the second step does not run.
    injectPresenter(instance, presenterProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectPresenter(SupplyListFragment instance, SupplyListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppMediator(SupplyListFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
