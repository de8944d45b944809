/*
 * Builds SurveyTaskInfoAdapter objects from a date-formatter Provider stored at construction;
 * create() makes a new factory on each call, and each get() builds a fresh adapter.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyTaskInfoAdapter_Factory implements Factory<SurveyTaskInfoAdapter> {
  private final Provider dateFormatterProvider;

  public SurveyTaskInfoAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SurveyTaskInfoAdapter get() {
    // Hands over the Provider itself, not its value, so the adapter decides when and how often to
    // call get().
    return newInstance(dateFormatterProvider);
  }

  public static SurveyTaskInfoAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new SurveyTaskInfoAdapter_Factory(dateFormatterProvider);
  }

  public static SurveyTaskInfoAdapter newInstance(Provider dateFormatterProvider) {
    return new SurveyTaskInfoAdapter(dateFormatterProvider);
  }
}
