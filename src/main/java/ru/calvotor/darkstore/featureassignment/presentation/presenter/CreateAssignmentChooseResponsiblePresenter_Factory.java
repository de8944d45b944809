package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter;

import provider.DateFormatProvider;

/**
 * Creates a CreateAssignmentChooseResponsiblePresenter on demand. The two providers are stored and
 * read only inside get().
 */
public final class CreateAssignmentChooseResponsiblePresenter_Factory implements Factory {
  private final DateFormatProvider analyticsProvider;

  private final DateFormatProvider fragmentAdapterProvider;

  public CreateAssignmentChooseResponsiblePresenter_Factory(DateFormatProvider analyticsProvider,
      DateFormatProvider fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public CreateAssignmentChooseResponsiblePresenter get() {
    // The providers are queried on every call, so each presenter gets whatever instances they hand
    // out at that moment. A wrongly typed binding throws ClassCastException here.
    return newInstance((Analytics) analyticsProvider.get(),
        (CreateAssignmentChooseResponsibleAdapter) fragmentAdapterProvider.get());
  }

  public static CreateAssignmentChooseResponsiblePresenter_Factory create(
      DateFormatProvider analyticsProvider, DateFormatProvider fragmentAdapterProvider) {
    return new CreateAssignmentChooseResponsiblePresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static CreateAssignmentChooseResponsiblePresenter newInstance(Analytics analytics,
      CreateAssignmentChooseResponsibleAdapter fragmentAdapter) {
    return new CreateAssignmentChooseResponsiblePresenter(analytics, fragmentAdapter);
  }
}
