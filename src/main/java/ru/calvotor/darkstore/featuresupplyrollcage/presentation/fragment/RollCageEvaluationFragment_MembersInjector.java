/*
 * Injects the evaluation fragment, which receives a SupplyMediator rather than the AppMediator the
 * other fragment injectors here supply, and no image loader. Three Providers are kept from
 * construction. injectMembers resolves them in order (view-model factory, evaluation adapter,
 * supply mediator) and passes each to a static setter that writes one non-private fragment field.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEvaluationAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageEvaluationFragment_MembersInjector implements MembersInjector<RollCageEvaluationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RollCageEvaluationAdapter> evaluationAdapterProvider;

  private final Provider<SupplyMediator> supplyMediatorProvider;

  /**
   * Only stores the three holders; none is asked for a value until injectMembers.
   */
  public RollCageEvaluationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageEvaluationAdapter> evaluationAdapterProvider,
      Provider<SupplyMediator> supplyMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.evaluationAdapterProvider = evaluationAdapterProvider;
    this.supplyMediatorProvider = supplyMediatorProvider;
  }

  /**
   * Same as the constructor, returning MembersInjector.
   */
  public static MembersInjector<RollCageEvaluationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RollCageEvaluationAdapter> evaluationAdapterProvider,
      Provider<SupplyMediator> supplyMediatorProvider) {
    return new RollCageEvaluationFragment_MembersInjector(viewModelFactoryProvider, evaluationAdapterProvider, supplyMediatorProvider);
  }

  @Override
  public void injectMembers(RollCageEvaluationFragment instance) {
    // Each holder is queried on every call, so repeated injection overwrites all three fields; a
    // throwing holder leaves the fields after it untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEvaluationAdapter(instance, evaluationAdapterProvider.get());
    injectSupplyMediator(instance, supplyMediatorProvider.get());
  }

  public static void injectViewModelFactory(RollCageEvaluationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEvaluationAdapter(RollCageEvaluationFragment instance,
      RollCageEvaluationAdapter evaluationAdapter) {
    instance.evaluationAdapter = evaluationAdapter;
  }

  public static void injectSupplyMediator(RollCageEvaluationFragment instance,
      SupplyMediator supplyMediator) {
    // Stores whatever it receives, null included; a null fragment throws NullPointerException.
    instance.supplyMediator = supplyMediator;
  }
}
