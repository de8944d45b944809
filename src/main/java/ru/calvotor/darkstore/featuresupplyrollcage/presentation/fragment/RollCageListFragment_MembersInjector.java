package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageListAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills three fields of the list fragment. This class assigns them directly, so they need package
 * visibility.
 */
public final class RollCageListFragment_MembersInjector implements b_2<RollCageListFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<RollCageListAdapter> fragmentAdapterProvider;

  /**
   * Stores references only. Nothing is resolved here.
   */
  public RollCageListFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<RollCageListAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Mirrors the constructor, typed as b_2.
   */
  public static b_2<RollCageListFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<RollCageListAdapter> fragmentAdapterProvider) {
    return new RollCageListFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  /**
   * Each call fetches from all holders again and overwrites the fields.
   */
  @Override
  public void injectMembers(RollCageListFragment instance) {
    // Applied in sequence. If a later get() throws, fields already set remain set.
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

  /**
   * Plain assignment. A null adapter is stored as null.
   */
  public static void injectFragmentAdapter(RollCageListFragment instance,
      RollCageListAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
