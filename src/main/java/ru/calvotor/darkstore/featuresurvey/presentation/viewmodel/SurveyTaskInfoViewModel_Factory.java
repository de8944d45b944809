/*
 * Builds SurveyTaskInfoViewModel objects from three Providers. The get-task and dismiss use-case
 * Providers are passed through unresolved. The account Provider is resolved on every get(), so
 * each view model receives whatever IAccount that Provider returns at build time.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

public final class SurveyTaskInfoViewModel_Factory implements Factory<SurveyTaskInfoViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider dismissSurveyTaskUseCaseProvider;

  /**
   * The only typed Provider here and the only one whose value is fetched by this factory.
   */
  private final Provider<IAccount> accountProvider;

  public SurveyTaskInfoViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider dismissSurveyTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.dismissSurveyTaskUseCaseProvider = dismissSurveyTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SurveyTaskInfoViewModel get() {
    // Argument order matters: newInstance takes the two use-case Providers first and the resolved
    // account last, matching the view model constructor.
    return newInstance(getTaskUseCaseProvider, dismissSurveyTaskUseCaseProvider, accountProvider.get());
  }

  public static SurveyTaskInfoViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider dismissSurveyTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    return new SurveyTaskInfoViewModel_Factory(getTaskUseCaseProvider, dismissSurveyTaskUseCaseProvider, accountProvider);
  }

  public static SurveyTaskInfoViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider dismissSurveyTaskUseCaseProvider, IAccount account) {
    return new SurveyTaskInfoViewModel(getTaskUseCaseProvider, dismissSurveyTaskUseCaseProvider, account);
  }
}
