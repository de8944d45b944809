/*
 * Injects the roll-cage list fragment with a mediator, a view-model factory and a list adapter.
 * Providers are captured once, and injectMembers reads them in that order on each call. Each value
 * goes to a static setter that assigns one fragment field, which is why those fields cannot be
 * private.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageListFragment_MembersInjector implements MembersInjector<RollCageListFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RollCageListAdapter> fragmentAdapterProvider;

  /**
   * Holders are stored, not resolved; the bindings are first exercised by injectMembers.
   */
  public RollCageListFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageListAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Mirrors the constructor, typed as MembersInjector.
   */
  public static MembersInjector<RollCageListFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageListAdapter> fragmentAdapterProvider) {
    return new RollCageListFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(RollCageListFragment instance) {
    // Called on an existing fragment; it never creates one. A throwing holder halts the sequence
    // and leaves later fields unassigned, while repeated calls overwrite all three.
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(RollCageListFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(RollCageListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(RollCageListFragment instance,
      RollCageListAdapter fragmentAdapter) {
    // No null check, so a null adapter is stored as is.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
