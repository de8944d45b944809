/*
 * Builds SurveyTaskActivityViewModel objects, each given the same fetch-task use-case Provider
 * held by this factory; create() returns a new factory on each call.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyTaskActivityViewModel_Factory implements Factory<SurveyTaskActivityViewModel> {
  private final Provider fetchTaskUseCaseProvider;

  public SurveyTaskActivityViewModel_Factory(
      Provider fetchTaskUseCaseProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
  }

  @Override
  public SurveyTaskActivityViewModel get() {
    // Passes the Provider unresolved, so no use case is created here; the view model obtains one
    // only when it calls get().
    return newInstance(fetchTaskUseCaseProvider);
  }

  public static SurveyTaskActivityViewModel_Factory create(
      Provider fetchTaskUseCaseProvider) {
    return new SurveyTaskActivityViewModel_Factory(fetchTaskUseCaseProvider);
  }

  public static SurveyTaskActivityViewModel newInstance(Provider fetchTaskUseCaseProvider) {
    return new SurveyTaskActivityViewModel(fetchTaskUseCaseProvider);
  }
}
