/*
 * Fills four fields of a RollCageAccountingFragment from providers. The public constructor and the
 * static create method both store one Provider per dependency, in the same order. injectMembers
 * asks each provider for a value and passes it to the matching static inject method, which writes
 * it straight into the fragment field. The static inject methods need no injector instance, so the
 * same field writes can be made with values obtained any other way. The fields stay unset until
 * injectMembers runs, so fragment code that reads them has to run after that call.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageAccountingFragment_MembersInjector implements MembersInjector<RollCageAccountingFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<RollCageAccountingAdapter> accountingAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RollCageAccountingFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<RollCageAccountingAdapter> accountingAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.accountingAdapterProvider = accountingAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RollCageAccountingFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<RollCageAccountingAdapter> accountingAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new RollCageAccountingFragment_MembersInjector(appMediatorProvider, accountingAdapterProvider, viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RollCageAccountingFragment instance) {
    // Providers are asked in a fixed order: app mediator, adapter, view model factory, then image
    // loader. Each get() happens once per injectMembers call, so injecting the same fragment again
    // asks every provider anew and overwrites all four fields.
    injectAppMediator(instance, appMediatorProvider.get());
    injectAccountingAdapter(instance, accountingAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectAppMediator(RollCageAccountingFragment instance, AppMediator appMediator) {
    // A plain field assignment with no check, so a null argument leaves the field null. The field
    // must be visible from this package for the write to compile.
    instance.appMediator = appMediator;
  }

  public static void injectAccountingAdapter(RollCageAccountingFragment instance,
      RollCageAccountingAdapter accountingAdapter) {
    instance.accountingAdapter = accountingAdapter;
  }

  public static void injectViewModelFactory(RollCageAccountingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(RollCageAccountingFragment instance,
      ImageLoader imageLoader) {
    // Like the other inject methods, this assigns the value exactly as given and returns nothing.
    instance.imageLoader = imageLoader;
  }
}
