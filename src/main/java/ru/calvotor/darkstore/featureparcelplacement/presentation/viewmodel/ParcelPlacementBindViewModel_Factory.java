/*
 * Dagger factory for ParcelPlacementBindViewModel. create stores providers for the place and
 * unplace use cases and for a SimpleDateFormat. Each get() builds a new view model that receives
 * those providers rather than resolved values.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;
import javax.inject.Provider;

import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.PlaceParcelUseCase;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.UnplaceParcelUseCase;

public final class ParcelPlacementBindViewModel_Factory implements Factory<ParcelPlacementBindViewModel> {
  private final Provider<PlaceParcelUseCase> placeParcelUseCaseProvider;

  private final Provider<UnplaceParcelUseCase> unplaceParcelUseCaseProvider;

  /**
   * The formatter is passed on as a provider too, so no date format is built when the view model
   * is.
   */
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public ParcelPlacementBindViewModel_Factory(Provider<PlaceParcelUseCase> placeParcelUseCaseProvider,
      Provider<UnplaceParcelUseCase> unplaceParcelUseCaseProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.placeParcelUseCaseProvider = placeParcelUseCaseProvider;
    this.unplaceParcelUseCaseProvider = unplaceParcelUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ParcelPlacementBindViewModel get() {
    // Nothing is resolved here; a provider that throws does so only when the view model calls it,
    // not during construction.
    return newInstance(placeParcelUseCaseProvider, unplaceParcelUseCaseProvider, dateFormatterProvider);
  }

  public static ParcelPlacementBindViewModel_Factory create(Provider<PlaceParcelUseCase> placeParcelUseCaseProvider,
      Provider<UnplaceParcelUseCase> unplaceParcelUseCaseProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new ParcelPlacementBindViewModel_Factory(placeParcelUseCaseProvider, unplaceParcelUseCaseProvider, dateFormatterProvider);
  }

  /**
   * Public so a component holding its own providers can build the view model without a factory
   * instance.
   */
  public static ParcelPlacementBindViewModel newInstance(Provider<PlaceParcelUseCase> placeParcelUseCase,
      Provider<UnplaceParcelUseCase> unplaceParcelUseCase,
      Provider<SimpleDateFormat> dateFormatter) {
    return new ParcelPlacementBindViewModel(placeParcelUseCase, unplaceParcelUseCase, dateFormatter);
  }
}
