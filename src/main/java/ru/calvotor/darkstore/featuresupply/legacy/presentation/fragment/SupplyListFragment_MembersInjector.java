/*
 * Injects three fields of a SupplyListFragment: its presenter, an AppMediator and a
 * SupplyRollCageMediator. The constructor stores the three providers in that order, and create
 * forwards them unchanged to the constructor. injectMembers fetches and assigns them in the same
 * order, so an exception from an earlier provider leaves the later fields unset. Each field also
 * has a static helper that sets it alone.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyListFragment_MembersInjector implements MembersInjector<SupplyListFragment> {
  private final Provider<SupplyListPresenter> presenterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SupplyRollCageMediator> rollCageMediatorProvider;

  public SupplyListFragment_MembersInjector(Provider<SupplyListPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SupplyRollCageMediator> rollCageMediatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.rollCageMediatorProvider = rollCageMediatorProvider;
  }

  public static MembersInjector<SupplyListFragment> create(
      Provider<SupplyListPresenter> presenterProvider, Provider<AppMediator> appMediatorProvider,
      Provider<SupplyRollCageMediator> rollCageMediatorProvider) {
    return new SupplyListFragment_MembersInjector(presenterProvider, appMediatorProvider, rollCageMediatorProvider);
  }

  @Override
  public void injectMembers(SupplyListFragment instance) {
    // Each get call happens on every injection, so injecting the fragment again fetches all three
    // dependencies anew.
    injectPresenter(instance, presenterProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectRollCageMediator(instance, rollCageMediatorProvider.get());
  }

  public static void injectPresenter(SupplyListFragment instance, SupplyListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppMediator(SupplyListFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Touches only rollCageMediator; the presenter and appMediator fields keep whatever they held.
   */
  public static void injectRollCageMediator(SupplyListFragment instance,
      SupplyRollCageMediator rollCageMediator) {
    instance.rollCageMediator = rollCageMediator;
  }
}
