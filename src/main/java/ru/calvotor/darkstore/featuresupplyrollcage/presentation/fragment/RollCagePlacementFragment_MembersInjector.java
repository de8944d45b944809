package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCagePlacementAdapter;

import v3.b_2;

import w3.a_2;

/**
 * Fills four fields of the placement fragment. They are written from this class, so they must stay
 * non-private.
 */
public final class RollCagePlacementFragment_MembersInjector implements b_2<RollCagePlacementFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<RollCagePlacementAdapter> placementAdapterProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the holders. Resolution waits for injectMembers.
   */
  public RollCagePlacementFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<RollCagePlacementAdapter> placementAdapterProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<ImageLoader> imageLoaderProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.placementAdapterProvider = placementAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same as the constructor, returned as b_2.
   */
  public static b_2<RollCagePlacementFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<RollCagePlacementAdapter> placementAdapterProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<ImageLoader> imageLoaderProvider) {
    return new RollCagePlacementFragment_MembersInjector(appMediatorProvider, placementAdapterProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * All holders are read on every call. A second call replaces all four fields.
   */
  @Override
  public void injectMembers(RollCagePlacementFragment instance) {
    // Order of assignment. An exception from a later get() leaves earlier fields set and later
    // ones unchanged.
    injectAppMediator(instance, appMediatorProvider.get());
    injectPlacementAdapter(instance, placementAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectAppMediator(RollCagePlacementFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Direct assignment with no null check.
   */
  public static void injectPlacementAdapter(RollCagePlacementFragment instance,
      RollCagePlacementAdapter placementAdapter) {
    instance.placementAdapter = placementAdapter;
  }

  public static void injectViewModelFactory(RollCagePlacementFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(RollCagePlacementFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
