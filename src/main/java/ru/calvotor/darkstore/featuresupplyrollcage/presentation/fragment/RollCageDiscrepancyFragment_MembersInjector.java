/*
 * Injects the discrepancy fragment's collaborators. The holders passed to the constructor or to
 * create() are kept for the injector's lifetime. injectMembers reads each one once per call, in
 * the order mediator, discrepancy adapter, view-model factory, image loader, and hands the result
 * to a static setter that writes one fragment field. Those setters are public, so a single field
 * can be set directly without building Providers.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDiscrepancyAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four fields of the discrepancy fragment from the supplied Provider holders. This class assigns
 * them directly, so they must not be private in the fragment.
 */
public final class RollCageDiscrepancyFragment_MembersInjector implements MembersInjector<RollCageDiscrepancyFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<RollCageDiscrepancyAdapter> discrepancyAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps references only; the holders are not queried here, so a failing binding surfaces on the
   * first injectMembers call rather than at construction.
   */
  public RollCageDiscrepancyFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<RollCageDiscrepancyAdapter> discrepancyAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.discrepancyAdapterProvider = discrepancyAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same as the constructor, returning the instance as MembersInjector.
   */
  public static MembersInjector<RollCageDiscrepancyFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<RollCageDiscrepancyAdapter> discrepancyAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RollCageDiscrepancyFragment_MembersInjector(appMediatorProvider, discrepancyAdapterProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RollCageDiscrepancyFragment instance) {
    // The fragment must already exist; this method assigns into it but never creates it. A get()
    // that throws stops the sequence, so fields before it keep their new values and those after it
    // are left unassigned.
    injectAppMediator(instance, appMediatorProvider.get());
    injectDiscrepancyAdapter(instance, discrepancyAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectAppMediator(RollCageDiscrepancyFragment instance,
      AppMediator appMediator) {
    // Writes the argument as is; null is accepted and stored, and passing a null fragment throws
    // NullPointerException.
    instance.appMediator = appMediator;
  }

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
