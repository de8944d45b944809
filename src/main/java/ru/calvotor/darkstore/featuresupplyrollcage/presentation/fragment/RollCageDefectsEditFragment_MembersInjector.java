/*
 * Wires the defects-edit fragment's dependencies. The constructor or create() captures the four
 * Provider holders once. Each injectMembers call then pulls a value from every holder and passes
 * it to the matching static inject method, in the order adapter, view-model factory, image loader,
 * mediator. The static methods can also be called on their own to set one field without any
 * Provider.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDefectsEditAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields of the defects-edit fragment from the supplied Provider holders. The fields are
 * written from this class, so they must stay visible within the package; making them private
 * breaks these assignments.
 */
public final class RollCageDefectsEditFragment_MembersInjector implements MembersInjector<RollCageDefectsEditFragment> {
  private final Provider<RollCageDefectsEditAdapter> editDefectsAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Only stores the holders; no get() is called until injectMembers, so nothing is built at
   * construction time.
   */
  public RollCageDefectsEditFragment_MembersInjector(
      Provider<RollCageDefectsEditAdapter> editDefectsAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppMediator> appMediatorProvider) {
    this.editDefectsAdapterProvider = editDefectsAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  /**
   * Same as the constructor. Callers get the instance typed as MembersInjector.
   */
  public static MembersInjector<RollCageDefectsEditFragment> create(
      Provider<RollCageDefectsEditAdapter> editDefectsAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppMediator> appMediatorProvider) {
    return new RollCageDefectsEditFragment_MembersInjector(editDefectsAdapterProvider, viewModelFactoryProvider, imageLoaderProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(RollCageDefectsEditFragment instance) {
    // Each get() runs on every injectMembers call, and the binding decides whether it yields a new
    // or a shared object. If one throws, the fields already assigned stay set and the later ones
    // are left untouched.
    injectEditDefectsAdapter(instance, editDefectsAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectEditDefectsAdapter(RollCageDefectsEditFragment instance,
      RollCageDefectsEditAdapter editDefectsAdapter) {
    // The value is stored without a null check, so a Provider that returns null leaves the field
    // null; a null instance throws NullPointerException here.
    instance.editDefectsAdapter = editDefectsAdapter;
  }

  public static void injectViewModelFactory(RollCageDefectsEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(RollCageDefectsEditFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppMediator(RollCageDefectsEditFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
