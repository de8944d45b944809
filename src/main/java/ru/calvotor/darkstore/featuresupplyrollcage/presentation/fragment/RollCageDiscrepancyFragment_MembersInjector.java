package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDiscrepancyAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills four fields of the discrepancy fragment from the supplied a_2 holders. This class assigns
 * them directly, so they must not be private in the fragment.
 */
public final class RollCageDiscrepancyFragment_MembersInjector implements b_2<RollCageDiscrepancyFragment> {
  /**
   * Holders are only stored. Each is read through get() when injection runs.
   */
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<RollCageDiscrepancyAdapter> discrepancyAdapterProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  /**
   * No work beyond storing references, so building this injector resolves none of its
   * dependencies.
   */
  public RollCageDiscrepancyFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<RollCageDiscrepancyAdapter> discrepancyAdapterProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<ImageLoader> imageLoaderProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.discrepancyAdapterProvider = discrepancyAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same as the constructor, returning the instance as b_2.
   */
  public static b_2<RollCageDiscrepancyFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<RollCageDiscrepancyAdapter> discrepancyAdapterProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<ImageLoader> imageLoaderProvider) {
    return new RollCageDiscrepancyFragment_MembersInjector(appMediatorProvider, discrepancyAdapterProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * Every holder is queried on each call. A repeat call replaces all four fields with the current
   * get() results.
   */
  @Override
  public void injectMembers(RollCageDiscrepancyFragment instance) {
    // Assignment follows this order. An exception from a later get() leaves the fields already
    // written in place and the remaining ones unchanged.
    injectAppMediator(instance, appMediatorProvider.get());
    injectDiscrepancyAdapter(instance, discrepancyAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct assignment with no null check. A null argument becomes the field value.
   */
  public static void injectAppMediator(RollCageDiscrepancyFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Direct assignment. The adapter passed here is used as given, with no copy made.
   */
  public static void injectDiscrepancyAdapter(RollCageDiscrepancyFragment instance,
      RollCageDiscrepancyAdapter discrepancyAdapter) {
    instance.discrepancyAdapter = discrepancyAdapter;
  }

  public static void injectViewModelFactory(RollCageDiscrepancyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(RollCageDiscrepancyFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
