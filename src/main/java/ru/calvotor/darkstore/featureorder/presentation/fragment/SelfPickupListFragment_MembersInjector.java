/*
 * Fills five fields of a SelfPickupListFragment: analytics, app mediator, list adapter, view-model
 * factory and account. injectMembers resolves every provider in that order and hands each value to
 * a matching static setter. The setters only assign and can be called alone with values from
 * elsewhere. The fragment receives its adapter object from injection rather than building it.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing SelfPickupListFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class SelfPickupListFragment_MembersInjector implements MembersInjector<SelfPickupListFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Whether repeated injection yields a new adapter or a shared one depends on how this provider
   * is bound.
   */
  private final Provider<SelfPickupListAdapter> fragmentAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Last to resolve, so an exception from any earlier get leaves account unset.
   */
  private final Provider<IAccount> accountProvider;

  public SelfPickupListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SelfPickupListAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IAccount> accountProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Same as calling the constructor; it gives callers a static factory for the injector.
   */
  public static MembersInjector<SelfPickupListFragment> create(Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SelfPickupListAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IAccount> accountProvider) {
    return new SelfPickupListFragment_MembersInjector(analyticsProvider, appMediatorProvider, fragmentAdapterProvider, viewModelFactoryProvider, accountProvider);
  }

  /**
   * Five gets run in field order. If the third throws, analytics and appMediator are set while
   * fragmentAdapter, viewModelFactory and account keep their prior values.
   */
  @Override
  public void injectMembers(SelfPickupListFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectAnalytics(SelfPickupListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(SelfPickupListFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectFragmentAdapter(SelfPickupListFragment instance, SelfPickupListAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(SelfPickupListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A null instance throws NullPointerException, and a null account is stored as given.
   */
  public static void injectAccount(SelfPickupListFragment instance, IAccount account) {
    instance.account = account;
  }
}
