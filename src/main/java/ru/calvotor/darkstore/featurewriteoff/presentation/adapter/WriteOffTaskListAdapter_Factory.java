/*
 * Builds WriteOffTaskListAdapter objects for Dagger. The only dependency, a date formatter
 * provider, is passed on unresolved, so the adapter receives the provider and decides when to
 * fetch a formatter.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteOffTaskListAdapter_Factory implements Factory {
  private final Provider dateFormatterProvider;

  /**
   * Only stores the provider; this factory never calls get() on it.
   */
  public WriteOffTaskListAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static WriteOffTaskListAdapter_Factory create(Provider dateFormatterProvider) {
    return new WriteOffTaskListAdapter_Factory(dateFormatterProvider);
  }

  /**
   * The argument is a Provider, not a formatter, so a caller holding a plain formatter must wrap
   * it first.
   */
  public static WriteOffTaskListAdapter newInstance(Provider dateFormatter) {
    return new WriteOffTaskListAdapter(dateFormatter);
  }

  @Override
  public WriteOffTaskListAdapter get() {
    // the adapter takes the provider itself
    return newInstance(dateFormatterProvider);
  }
}
