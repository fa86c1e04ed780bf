/*
 * Factory for the BaseView<ContactList> held by a CooperationModule. get() delegates to the static
 * provideView, which calls the module's package-private provider directly and rejects a null view
 * through Preconditions.checkNotNull.
 */
package com.galteno.clac.module;

import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.ContactList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CooperationModule_ProvideViewFactory implements Factory<BaseView<ContactList>> {
  private final CooperationModule module;

  public CooperationModule_ProvideViewFactory(CooperationModule module) {
    this.module = module;
  }

  @Override
  public BaseView<ContactList> get() {
    return provideView(module);
  }

  /**
   * Static alternative to the constructor; the module must not be null, or the first get() fails.
   */
  public static CooperationModule_ProvideViewFactory create(CooperationModule module) {
    return new CooperationModule_ProvideViewFactory(module);
  }

  public static BaseView<ContactList> provideView(CooperationModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
