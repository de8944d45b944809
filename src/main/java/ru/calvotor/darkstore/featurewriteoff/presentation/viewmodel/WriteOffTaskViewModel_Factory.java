/*
 * Builds WriteOffTaskViewModel instances from nine stored providers. On each get() call the six
 * use-case providers and the settings provider go to the view model unresolved, while analytics
 * and account are read from their providers and cast, so each view model receives whatever those
 * providers return at that moment. create() wraps the providers into a factory without resolving
 * anything, and newInstance() builds the view model from already-resolved analytics and account
 * objects.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

/**
 * Raw Provider types are used throughout, so these warnings are silenced and the provided types
 * are checked only by the casts in get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteOffTaskViewModel_Factory implements Factory<WriteOffTaskViewModel> {
  // Handed to the view model as a provider, so obtaining the use case is left to the view model;
  // the fields down to settingsContractProvider work the same way.
  private final Provider fetchWriteOffTaskUseCaseProvider;

  private final Provider getWriteOffProductDataUseCaseProvider;

  private final Provider postProductByBarcodeUseCaseProvider;

  private final Provider postWriteOffTaskStartUseCaseProvider;

  private final Provider postWriteOffTaskFinishUseCaseProvider;

  private final Provider postWriteOffTaskCancelUseCaseProvider;

  private final Provider settingsContractProvider;

  // Resolved inside get() rather than passed on, together with accountProvider.
  private final Provider analyticsProvider;

  private final Provider accountProvider;

  // The compiler cannot catch two swapped arguments here because all nine share the raw Provider
  // type; the order must match the one used by create(), get() and the view model constructor.
  public WriteOffTaskViewModel_Factory(
      Provider fetchWriteOffTaskUseCaseProvider,
      Provider getWriteOffProductDataUseCaseProvider,
      Provider postProductByBarcodeUseCaseProvider,
      Provider postWriteOffTaskStartUseCaseProvider,
      Provider postWriteOffTaskFinishUseCaseProvider,
      Provider postWriteOffTaskCancelUseCaseProvider,
      Provider settingsContractProvider, Provider analyticsProvider,
      Provider accountProvider) {
    this.fetchWriteOffTaskUseCaseProvider = fetchWriteOffTaskUseCaseProvider;
    this.getWriteOffProductDataUseCaseProvider = getWriteOffProductDataUseCaseProvider;
    this.postProductByBarcodeUseCaseProvider = postProductByBarcodeUseCaseProvider;
    this.postWriteOffTaskStartUseCaseProvider = postWriteOffTaskStartUseCaseProvider;
    this.postWriteOffTaskFinishUseCaseProvider = postWriteOffTaskFinishUseCaseProvider;
    this.postWriteOffTaskCancelUseCaseProvider = postWriteOffTaskCancelUseCaseProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public WriteOffTaskViewModel get() {
    // A new view model is built on every call; a provider yielding a type other than Analytics or
    // IAccount makes the cast throw ClassCastException before the view model is constructed.
    return newInstance(fetchWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffTaskCancelUseCaseProvider, settingsContractProvider, (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
  }

  public static WriteOffTaskViewModel_Factory create(
      Provider fetchWriteOffTaskUseCaseProvider,
      Provider getWriteOffProductDataUseCaseProvider,
      Provider postProductByBarcodeUseCaseProvider,
      Provider postWriteOffTaskStartUseCaseProvider,
      Provider postWriteOffTaskFinishUseCaseProvider,
      Provider postWriteOffTaskCancelUseCaseProvider,
      Provider settingsContractProvider, Provider analyticsProvider,
      Provider accountProvider) {
    return new WriteOffTaskViewModel_Factory(fetchWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffTaskCancelUseCaseProvider, settingsContractProvider, analyticsProvider, accountProvider);
  }

  public static WriteOffTaskViewModel newInstance(Provider fetchWriteOffTaskUseCaseProvider,
      Provider getWriteOffProductDataUseCaseProvider,
      Provider postProductByBarcodeUseCaseProvider,
      Provider postWriteOffTaskStartUseCaseProvider,
      Provider postWriteOffTaskFinishUseCaseProvider,
      Provider postWriteOffTaskCancelUseCaseProvider,
      Provider settingsContractProvider, Analytics analytics, IAccount account) {
    return new WriteOffTaskViewModel(fetchWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffTaskCancelUseCaseProvider, settingsContractProvider, analytics, account);
  }
}
