/*
 * Creates CreateAssignmentChooseTaskPresenter instances under Dagger's Factory contract. It stores
 * the analytics and adapter providers at construction and resolves them only in get(). The static
 * create and newInstance methods mirror the factory constructor and the presenter constructor.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseTaskAdapter;

import javax.inject.Provider;

public final class CreateAssignmentChooseTaskPresenter_Factory implements Factory {
  private final Provider analyticsProvider;

  private final Provider fragmentAdapterProvider;

  public CreateAssignmentChooseTaskPresenter_Factory(Provider analyticsProvider,
      Provider fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public CreateAssignmentChooseTaskPresenter get() {
    // Each call builds a separate presenter from fresh provider lookups. The raw Provider results
    // are cast, so a mismatched binding shows up as ClassCastException at this point rather than
    // at compile time.
    return newInstance((Analytics) analyticsProvider.get(),
        (CreateAssignmentChooseTaskAdapter) fragmentAdapterProvider.get());
  }

  public static CreateAssignmentChooseTaskPresenter_Factory create(
      Provider analyticsProvider, Provider fragmentAdapterProvider) {
    return new CreateAssignmentChooseTaskPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static CreateAssignmentChooseTaskPresenter newInstance(Analytics analytics,
      CreateAssignmentChooseTaskAdapter fragmentAdapter) {
    return new CreateAssignmentChooseTaskPresenter(analytics, fragmentAdapter);
  }
}
