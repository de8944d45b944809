/*
 * Fills the injected fields of an AttachmentsActivity: the ViewModel factory, the supply mediator
 * and the roll cage mediator. injectMembers pulls one value from each provider and hands it to the
 * static inject methods, which write the activity's fields directly, so those fields cannot be
 * private. The fields stay null until injection runs, so the activity must be injected before it
 * reads them.
 */
package ru.calvotor.darkstore.featureattachments.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentsActivity_MembersInjector implements MembersInjector<AttachmentsActivity> {
  private final Provider viewModelFactoryProvider;

  private final Provider supplyMediatorProvider;

  private final Provider rollCageMediatorProvider;

  public AttachmentsActivity_MembersInjector(Provider viewModelFactoryProvider,
      Provider supplyMediatorProvider, Provider rollCageMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.supplyMediatorProvider = supplyMediatorProvider;
    this.rollCageMediatorProvider = rollCageMediatorProvider;
  }

  public static MembersInjector<AttachmentsActivity> create(Provider viewModelFactoryProvider,
      Provider supplyMediatorProvider, Provider rollCageMediatorProvider) {
    return new AttachmentsActivity_MembersInjector(viewModelFactoryProvider, supplyMediatorProvider, rollCageMediatorProvider);
  }

  @Override
  public void injectMembers(AttachmentsActivity instance) {
    // Each raw provider value is cast; a binding of the wrong type throws ClassCastException here,
    // leaving fields set by earlier lines in place and later ones still null.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectSupplyMediator(instance, (SupplyMediator) supplyMediatorProvider.get());
    injectRollCageMediator(instance, (SupplyRollCageMediator) rollCageMediatorProvider.get());
  }

  /**
   * The static setters allow one field to be injected alone, for example setting only the
   * ViewModel factory without the mediator providers.
   */
  public static void injectViewModelFactory(AttachmentsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSupplyMediator(AttachmentsActivity instance,
      SupplyMediator supplyMediator) {
    instance.supplyMediator = supplyMediator;
  }

  public static void injectRollCageMediator(AttachmentsActivity instance,
      SupplyRollCageMediator rollCageMediator) {
    instance.rollCageMediator = rollCageMediator;
  }
}
