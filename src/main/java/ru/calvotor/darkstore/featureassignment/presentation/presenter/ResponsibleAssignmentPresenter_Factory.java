/*
 * Builds ResponsibleAssignmentPresenter objects through Dagger's Factory interface from three
 * stored providers. get() resolves analytics and the adapter into values but hands over the date
 * formatter as its Provider. The presenter, not this factory, therefore chooses when a formatter
 * is obtained. create and newInstance are static paths to the factory and the presenter.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.ResponsibleAssignmentAdapter;

import javax.inject.Provider;

public final class ResponsibleAssignmentPresenter_Factory implements Factory {
  private final Provider analyticsProvider;

  private final Provider fragmentAdapterProvider;

  private final Provider dateFormatterProvider;

  public ResponsibleAssignmentPresenter_Factory(Provider analyticsProvider,
      Provider fragmentAdapterProvider, Provider dateFormatterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ResponsibleAssignmentPresenter get() {
    // dateFormatterProvider is passed without calling get(), because newInstance takes the
    // Provider itself, unlike the other two arguments.
    return newInstance((Analytics) analyticsProvider.get(),
        (ResponsibleAssignmentAdapter) fragmentAdapterProvider.get(), dateFormatterProvider);
  }

  public static ResponsibleAssignmentPresenter_Factory create(Provider analyticsProvider,
      Provider fragmentAdapterProvider, Provider dateFormatterProvider) {
    return new ResponsibleAssignmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider, dateFormatterProvider);
  }

  public static ResponsibleAssignmentPresenter newInstance(Analytics analytics,
      ResponsibleAssignmentAdapter fragmentAdapter, Provider dateFormatterProvider) {
    return new ResponsibleAssignmentPresenter(analytics, fragmentAdapter, dateFormatterProvider);
  }
}
