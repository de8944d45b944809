/*
 * Fills the four dependency fields of a RollCageProductPieceFragment that was created elsewhere:
 * an AppMediator, an ImageLoader, a RollCageProductAcceptAdapter and a ViewModelProvider.Factory.
 * The four providers are captured once at construction. Each injectMembers call asks every
 * provider for one value and writes it into the matching field through a static setter. The
 * injector keeps no state beyond the providers, so one instance can fill any number of fragments.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's raw MembersInjector, so callers reach the Object overload and the cast there
 * fixes the target type.
 */
public final class RollCageProductPieceFragment_MembersInjector implements MembersInjector {
  private final Provider appMediatorProvider;

  private final Provider imageLoaderProvider;

  private final Provider fragmentAdapterProvider;

  private final Provider viewModelFactoryProvider;

  public RollCageProductPieceFragment_MembersInjector(
      Provider appMediatorProvider,
      Provider imageLoaderProvider,
      Provider fragmentAdapterProvider,
      Provider viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The providers are raw, so passing them in the wrong order still compiles and only fails at the
   * casts in injectMembers with a ClassCastException.
   */
  public static MembersInjector create(
      Provider appMediatorProvider,
      Provider imageLoaderProvider,
      Provider fragmentAdapterProvider,
      Provider viewModelFactoryProvider) {
    return new RollCageProductPieceFragment_MembersInjector(appMediatorProvider, imageLoaderProvider, fragmentAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a RollCageProductPieceFragment throws here, before any field is
    // written.
    injectMembers((RollCageProductPieceFragment) instance);
  }

  public void injectMembers(RollCageProductPieceFragment instance) {
    // Fields are set one after another. If a later provider's get throws, the fields already set
    // keep their new values. No null check is made, so a null from a provider is stored as is.
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectFragmentAdapter(instance, (RollCageProductAcceptAdapter) fragmentAdapterProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Static, so a field can be written directly without building an injector.
   */
  public static void injectAppMediator(RollCageProductPieceFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(RollCageProductPieceFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFragmentAdapter(RollCageProductPieceFragment instance,
      RollCageProductAcceptAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(RollCageProductPieceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
