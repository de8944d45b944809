/*
 * Populates three fields of a SupplyDefectsProductSummaryFragment: its summary list adapter, the
 * AppMediator and the view-model factory. The instance injectMembers reads the three providers in
 * that order and hands each value to the matching static setter. Each setter only assigns one
 * field, so it can also be used on its own with a ready value. Every injection asks the providers
 * again, so whether two fragments share an adapter or mediator depends on how those providers are
 * bound.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductSummaryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsProductSummaryFragment_MembersInjector implements MembersInjector {
  private final Provider fragmentAdapterProvider;

  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  public SupplyDefectsProductSummaryFragment_MembersInjector(
      Provider fragmentAdapterProvider, Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider fragmentAdapterProvider, Provider appMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new SupplyDefectsProductSummaryFragment_MembersInjector(fragmentAdapterProvider, appMediatorProvider, viewModelFactoryProvider);
  }

  /**
   * Casts the untyped argument, so passing any other object throws ClassCastException and leaves
   * all three fields untouched.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SupplyDefectsProductSummaryFragment) instance);
  }

  /**
   * Order is adapter, mediator, factory; if a later provider throws, the fields set before it stay
   * assigned.
   */
  public void injectMembers(SupplyDefectsProductSummaryFragment instance) {
    injectFragmentAdapter(instance, (SupplyDefectsProductSummaryAdapter) fragmentAdapterProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so the fragment's field must be reachable from
   * this package.
   */
  public static void injectFragmentAdapter(SupplyDefectsProductSummaryFragment instance,
      SupplyDefectsProductSummaryAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  /**
   * Same direct assignment as the other setters; a null mediator is stored as given.
   */
  public static void injectAppMediator(SupplyDefectsProductSummaryFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyDefectsProductSummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
