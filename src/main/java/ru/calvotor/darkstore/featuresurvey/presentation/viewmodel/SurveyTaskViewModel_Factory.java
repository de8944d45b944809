/*
 * Builds SurveyTaskViewModel objects from five Providers captured at construction. The four
 * use-case Providers (get task, start, update question, finish) go to the view model unresolved,
 * leaving it to decide when to obtain each use case. Only the IAccount Provider is resolved, once
 * per get(). newInstance can be called directly with an account already obtained, skipping the
 * factory.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

public final class SurveyTaskViewModel_Factory implements Factory<SurveyTaskViewModel> {
  private final Provider getSurveyTaskUseCaseProvider;

  private final Provider startSurveyUseCaseProvider;

  private final Provider updateQuestionUseCaseProvider;

  private final Provider finishSurveyUseCaseProvider;

  /**
   * Its value is fetched on every get(), not cached between builds.
   */
  private final Provider<IAccount> accountProvider;

  public SurveyTaskViewModel_Factory(Provider getSurveyTaskUseCaseProvider,
      Provider startSurveyUseCaseProvider,
      Provider updateQuestionUseCaseProvider,
      Provider finishSurveyUseCaseProvider,
      Provider<IAccount> accountProvider) {
    this.getSurveyTaskUseCaseProvider = getSurveyTaskUseCaseProvider;
    this.startSurveyUseCaseProvider = startSurveyUseCaseProvider;
    this.updateQuestionUseCaseProvider = updateQuestionUseCaseProvider;
    this.finishSurveyUseCaseProvider = finishSurveyUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SurveyTaskViewModel get() {
    // The arguments are positional, and the four Providers share one raw type, so swapping two
    // here would compile yet wire the wrong use case into the view model.
    return newInstance(getSurveyTaskUseCaseProvider, startSurveyUseCaseProvider, updateQuestionUseCaseProvider, finishSurveyUseCaseProvider, accountProvider.get());
  }

  public static SurveyTaskViewModel_Factory create(
      Provider getSurveyTaskUseCaseProvider,
      Provider startSurveyUseCaseProvider,
      Provider updateQuestionUseCaseProvider,
      Provider finishSurveyUseCaseProvider,
      Provider<IAccount> accountProvider) {
    return new SurveyTaskViewModel_Factory(getSurveyTaskUseCaseProvider, startSurveyUseCaseProvider, updateQuestionUseCaseProvider, finishSurveyUseCaseProvider, accountProvider);
  }

  public static SurveyTaskViewModel newInstance(Provider getSurveyTaskUseCaseProvider,
      Provider startSurveyUseCaseProvider, Provider updateQuestionUseCaseProvider,
      Provider finishSurveyUseCaseProvider, IAccount account) {
    return new SurveyTaskViewModel(getSurveyTaskUseCaseProvider, startSurveyUseCaseProvider, updateQuestionUseCaseProvider, finishSurveyUseCaseProvider, account);
  }
}
