/*
 * Fills the three injectable fields of a SupplyDefectsProductRecordFragment for Dagger: an
 * AppMediator, a ViewModelProvider.Factory and a record list adapter. injectMembers asks each held
 * Provider once and writes the results through the static inject methods, which also allow one
 * field to be set directly. Unlike the categories and reasons injectors, this one sets no
 * permission array.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsProductRecordFragment_MembersInjector implements MembersInjector<SupplyDefectsProductRecordFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyDefectsProductRecordAdapter> fragmentAdapterProvider;

  public SupplyDefectsProductRecordFragment_MembersInjector(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyDefectsProductRecordAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Same as the constructor; a new injector is returned on every call.
   */
  public static MembersInjector<SupplyDefectsProductRecordFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyDefectsProductRecordAdapter> fragmentAdapterProvider) {
    return new SupplyDefectsProductRecordFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsProductRecordFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyDefectsProductRecordFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyDefectsProductRecordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyDefectsProductRecordFragment instance,
      SupplyDefectsProductRecordAdapter fragmentAdapter) {
    // Plain field write with no null check.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
