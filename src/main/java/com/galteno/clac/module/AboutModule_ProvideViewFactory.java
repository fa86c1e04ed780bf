/*
 * Factory that yields the BaseView<About> from an AboutModule. get() goes through the static
 * provideView, which reads the module's public view field on each call, so a reassigned field is
 * picked up and a null one fails in checkNotNull.
 */
package com.galteno.clac.module;

import com.galteno.clac.base.BaseView;
import com.galteno.clac.model.About;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideViewFactory implements Factory<BaseView<About>> {
  private final AboutModule module;

  public AboutModule_ProvideViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public BaseView<About> get() {
    return provideView(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static AboutModule_ProvideViewFactory create(AboutModule module) {
    return new AboutModule_ProvideViewFactory(module);
  }

  public static BaseView<About> provideView(AboutModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
