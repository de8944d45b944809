/*
 * Fills the four dependency fields of a RollCageProductWeightFragment: a
 * ViewModelProvider.Factory, an AppMediator, an ImageLoader and a RollCageProductAcceptAdapter.
 * The providers are stored at construction. Each injectMembers call takes one value from every
 * provider and assigns it to the fragment through a static setter. The dependencies match the
 * piece-fragment injector, but the argument order differs, with the view-model factory first.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the four providers, so one instance can inject many fragments.
 */
public final class RollCageProductWeightFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider appMediatorProvider;

  private final Provider imageLoaderProvider;

  private final Provider fragmentAdapterProvider;

  public RollCageProductWeightFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider appMediatorProvider,
      Provider imageLoaderProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Argument order here starts with the view-model factory. Reusing the piece-fragment injector's
   * order compiles because the providers are raw, then fails at the first cast in injectMembers.
   */
  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider appMediatorProvider,
      Provider imageLoaderProvider,
      Provider fragmentAdapterProvider) {
    return new RollCageProductWeightFragment_MembersInjector(viewModelFactoryProvider, appMediatorProvider, imageLoaderProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong instance type throws ClassCastException here, and no field is touched.
    injectMembers((RollCageProductWeightFragment) instance);
  }

  public void injectMembers(RollCageProductWeightFragment instance) {
    // Values are fetched and assigned in constructor order. A failing get leaves the earlier
    // fields set and the later ones unchanged. Nulls are stored without a check.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectFragmentAdapter(instance, (RollCageProductAcceptAdapter) fragmentAdapterProvider.get());
  }

  /**
   * Static setter that lets a single field be set without an injector instance.
   */
  public static void injectViewModelFactory(RollCageProductWeightFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppMediator(RollCageProductWeightFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(RollCageProductWeightFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFragmentAdapter(RollCageProductWeightFragment instance,
      RollCageProductAcceptAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
