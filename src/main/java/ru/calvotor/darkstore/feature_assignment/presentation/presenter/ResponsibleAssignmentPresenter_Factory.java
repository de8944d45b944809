/*
 * Builds ResponsibleAssignmentPresenter objects on demand by asking an Analytics provider and a
 * ResponsibleAssignmentAdapter provider for instances and passing both into the presenter
 * constructor. The two providers are set once and never replaced, so whether dependencies are
 * shared across presenters depends entirely on what those providers return.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.presentation.adapter.ResponsibleAssignmentAdapter;

public final class ResponsibleAssignmentPresenter_Factory implements Factory<ResponsibleAssignmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ResponsibleAssignmentAdapter> fragmentAdapterProvider;

  public ResponsibleAssignmentPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<ResponsibleAssignmentAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public ResponsibleAssignmentPresenter get() {
    return new ResponsibleAssignmentPresenter(analyticsProvider.get(), fragmentAdapterProvider.get());
  }

  /**
   * Wrapper around the constructor; it performs no resolution or checks.
   */
  public static Factory<ResponsibleAssignmentPresenter> create(Provider<Analytics> analyticsProvider,
      Provider<ResponsibleAssignmentAdapter> fragmentAdapterProvider) {
    return new ResponsibleAssignmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider);
  }
}
