/*
 * Produces CreateAssignmentTaskDurationPresenter objects for Dagger. The factory holds providers
 * for analytics and the task-duration adapter. get() resolves them and forwards the values through
 * newInstance to the presenter constructor. create offers a static way to obtain the factory.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentTaskDurationAdapter;

import javax.inject.Provider;

public final class CreateAssignmentTaskDurationPresenter_Factory implements Factory {
  private final Provider analyticsProvider;

  private final Provider fragmentAdapterProvider;

  public CreateAssignmentTaskDurationPresenter_Factory(Provider analyticsProvider,
      Provider fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public CreateAssignmentTaskDurationPresenter get() {
    // The fields are raw Provider types, so these casts are the only type check. A provider bound
    // to some other class fails here with ClassCastException.
    return newInstance((Analytics) analyticsProvider.get(),
        (CreateAssignmentTaskDurationAdapter) fragmentAdapterProvider.get());
  }

  public static CreateAssignmentTaskDurationPresenter_Factory create(
      Provider analyticsProvider, Provider fragmentAdapterProvider) {
    return new CreateAssignmentTaskDurationPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static CreateAssignmentTaskDurationPresenter newInstance(Analytics analytics,
      CreateAssignmentTaskDurationAdapter fragmentAdapter) {
    return new CreateAssignmentTaskDurationPresenter(analytics, fragmentAdapter);
  }
}
