/*
 * Produces a new CreateAssignmentChooseTaskPresenter per get() call, resolving its Analytics and
 * CreateAssignmentChooseTaskAdapter dependencies from providers at that moment. The static create
 * method and the public constructor build identical factories, and neither touches the providers,
 * so resolution errors surface only on get().
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentChooseTaskAdapter;

public final class CreateAssignmentChooseTaskPresenter_Factory implements Factory<CreateAssignmentChooseTaskPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CreateAssignmentChooseTaskAdapter> fragmentAdapterProvider;

  public CreateAssignmentChooseTaskPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseTaskAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * No caching: repeated calls build separate presenters, each with freshly requested
   * dependencies.
   */
  @Override
  public CreateAssignmentChooseTaskPresenter get() {
    return new CreateAssignmentChooseTaskPresenter(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  public static Factory<CreateAssignmentChooseTaskPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<CreateAssignmentChooseTaskAdapter> fragmentAdapterProvider) {
    return new CreateAssignmentChooseTaskPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }
}
