package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEvaluationAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills three fields of the evaluation fragment. Unlike the other fragments here, it takes
 * SupplyMediator instead of AppMediator. Fields are written directly, so they must not be private.
 */
public final class RollCageEvaluationFragment_MembersInjector implements b_2<RollCageEvaluationFragment> {
  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<RollCageEvaluationAdapter> evaluationAdapterProvider;

  private final a_2<SupplyMediator> supplyMediatorProvider;

  /**
   * Only stores the holders. Their get() is deferred until injection.
   */
  public RollCageEvaluationFragment_MembersInjector(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<RollCageEvaluationAdapter> evaluationAdapterProvider,
      a_2<SupplyMediator> supplyMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.evaluationAdapterProvider = evaluationAdapterProvider;
    this.supplyMediatorProvider = supplyMediatorProvider;
  }

  /**
   * Same as the constructor, returning b_2.
   */
  public static b_2<RollCageEvaluationFragment> create(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<RollCageEvaluationAdapter> evaluationAdapterProvider,
      a_2<SupplyMediator> supplyMediatorProvider) {
    return new RollCageEvaluationFragment_MembersInjector(viewModelFactoryProvider, evaluationAdapterProvider, supplyMediatorProvider);
  }

  /**
   * Reads all three holders on each call. Repeating it replaces every field.
   */
  @Override
  public void injectMembers(RollCageEvaluationFragment instance) {
    // Set in this order. A failure in a later get() leaves earlier fields assigned.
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

  /**
   * Direct assignment with no null check.
   */
  public static void injectSupplyMediator(RollCageEvaluationFragment instance,
      SupplyMediator supplyMediator) {
    instance.supplyMediator = supplyMediator;
  }
}
