/*
 * Factory for the HistoryContract.View of a HistoryModule. Each get() re-reads the module through
 * the static provideView, with no cache. Because view is a public field, a value set to null after
 * construction makes checkNotNull throw.
 */
package com.galteno.clac.module;

import com.galteno.clac.presenter.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideViewFactory implements Factory<HistoryContract.View> {
  private final HistoryModule module;

  public HistoryModule_ProvideViewFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryContract.View get() {
    return provideView(module);
  }

  public static HistoryModule_ProvideViewFactory create(HistoryModule module) {
    return new HistoryModule_ProvideViewFactory(module);
  }

  public static HistoryContract.View provideView(HistoryModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
