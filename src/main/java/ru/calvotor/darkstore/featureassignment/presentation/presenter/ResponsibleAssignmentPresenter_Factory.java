package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.ResponsibleAssignmentAdapter;

import provider.DateFormatProvider;

/**
 * Unlike the other presenter factories, this one takes three providers. The date formatter
 * provider is forwarded whole rather than resolved.
 */
public final class ResponsibleAssignmentPresenter_Factory implements Factory {
  private final DateFormatProvider analyticsProvider;

  private final DateFormatProvider fragmentAdapterProvider;

  private final DateFormatProvider dateFormatterProvider;

  public ResponsibleAssignmentPresenter_Factory(DateFormatProvider analyticsProvider,
      DateFormatProvider fragmentAdapterProvider, DateFormatProvider dateFormatterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ResponsibleAssignmentPresenter get() {
    // Analytics and the adapter are fetched and cast now. dateFormatterProvider reaches the
    // presenter untouched, so this factory never looks up a formatter itself.
    return newInstance((Analytics) analyticsProvider.get(),
        (ResponsibleAssignmentAdapter) fragmentAdapterProvider.get(), dateFormatterProvider);
  }

  public static ResponsibleAssignmentPresenter_Factory create(DateFormatProvider analyticsProvider,
      DateFormatProvider fragmentAdapterProvider, DateFormatProvider dateFormatterProvider) {
    return new ResponsibleAssignmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider, dateFormatterProvider);
  }

  public static ResponsibleAssignmentPresenter newInstance(Analytics analytics,
      ResponsibleAssignmentAdapter fragmentAdapter, DateFormatProvider dateFormatterProvider) {
    return new ResponsibleAssignmentPresenter(analytics, fragmentAdapter, dateFormatterProvider);
  }
}
