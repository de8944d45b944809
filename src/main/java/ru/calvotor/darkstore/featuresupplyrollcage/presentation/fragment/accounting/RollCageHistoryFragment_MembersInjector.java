/*
 * Sets three fields of a RollCageHistoryFragment: the app mediator, the view model factory and the
 * history adapter. Each field has its own stored provider. injectMembers resolves the providers
 * and hands each value to a static inject method that does nothing but assign the fragment field.
 * create is a static shortcut for the constructor with the same three providers in the same order.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageHistoryFragment_MembersInjector implements MembersInjector<RollCageHistoryFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RollCageHistoryAdapter> fragmentAdapterProvider;

  public RollCageHistoryFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageHistoryAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<RollCageHistoryFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageHistoryAdapter> fragmentAdapterProvider) {
    return new RollCageHistoryFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(RollCageHistoryFragment instance) {
    // Resolution follows the order mediator, factory, adapter, one get() each per call. Fragment
    // code that depends on these fields can use them only after this method has returned.
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(RollCageHistoryFragment instance, AppMediator appMediator) {
    // Direct assignment: whatever value is passed, null included, ends up in the field.
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(RollCageHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(RollCageHistoryFragment instance,
      RollCageHistoryAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
