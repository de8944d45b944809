/*
 * Builds AdminAssignmentListPresenter instances for Dagger from two providers: the use case
 * provider is passed through unresolved, while the adapter provider is resolved once per get()
 * call. Each call to get() constructs a fresh presenter and nothing is cached here, so any scoping
 * must come from whoever wraps this factory.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentAdminCollectionsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentListAdapter;

public final class AdminAssignmentListPresenter_Factory implements Factory<AdminAssignmentListPresenter> {
  private final Provider<GetAssignmentAdminCollectionsUseCase> getAssignmentAdminCollectionsUseCaseProvider;

  private final Provider<AdminAssignmentListAdapter> adapterProvider;

  public AdminAssignmentListPresenter_Factory(
      Provider<GetAssignmentAdminCollectionsUseCase> getAssignmentAdminCollectionsUseCaseProvider,
      Provider<AdminAssignmentListAdapter> adapterProvider) {
    this.getAssignmentAdminCollectionsUseCaseProvider = getAssignmentAdminCollectionsUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AdminAssignmentListPresenter get() {
    // The use case is handed over as a provider, the adapter as an instance
    return new AdminAssignmentListPresenter(getAssignmentAdminCollectionsUseCaseProvider, adapterProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored without being called or checked, so
   * a null adapter provider fails only when get() runs.
   */
  public static Factory<AdminAssignmentListPresenter> create(
      Provider<GetAssignmentAdminCollectionsUseCase> getAssignmentAdminCollectionsUseCaseProvider,
      Provider<AdminAssignmentListAdapter> adapterProvider) {
    return new AdminAssignmentListPresenter_Factory(getAssignmentAdminCollectionsUseCaseProvider, adapterProvider);
  }
}
