/*
 * Supplies CreateAssignmentChooseResponsiblePresenter objects through Dagger's Factory interface.
 * The constructor keeps the analytics and adapter providers. get() resolves both and passes the
 * values to newInstance, which calls the presenter constructor. create is a static route to the
 * factory itself.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter;

import javax.inject.Provider;

public final class CreateAssignmentChooseResponsiblePresenter_Factory implements Factory {
  private final Provider analyticsProvider;

  private final Provider fragmentAdapterProvider;

  public CreateAssignmentChooseResponsiblePresenter_Factory(Provider analyticsProvider,
      Provider fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public CreateAssignmentChooseResponsiblePresenter get() {
    // Each provider is resolved at this call, not at construction, so a provider's get() runs once
    // for every presenter built. A provider that yields the wrong type fails here with
    // ClassCastException.
    return newInstance((Analytics) analyticsProvider.get(),
        (CreateAssignmentChooseResponsibleAdapter) fragmentAdapterProvider.get());
  }

  public static CreateAssignmentChooseResponsiblePresenter_Factory create(
      Provider analyticsProvider, Provider fragmentAdapterProvider) {
    return new CreateAssignmentChooseResponsiblePresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }

  public static CreateAssignmentChooseResponsiblePresenter newInstance(Analytics analytics,
      CreateAssignmentChooseResponsibleAdapter fragmentAdapter) {
    return new CreateAssignmentChooseResponsiblePresenter(analytics, fragmentAdapter);
  }
}
