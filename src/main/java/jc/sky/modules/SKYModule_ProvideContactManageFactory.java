/*
 * Supplies ContactManage instances for Dagger by calling the module's provideContactManage method
 * with the application taken from the injected provider. Each get call asks the module again, and
 * a null result makes Preconditions.checkNotNull throw with the given message.
 */
package jc.sky.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jc.sky.modules.contact.ContactManage;

public final class SKYModule_ProvideContactManageFactory
    implements Factory<ContactManage> {
  private final SKYModule module;
  private final Provider<Application> applicationProvider;

  public SKYModule_ProvideContactManageFactory(
      SKYModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactManage get() {
    return Preconditions.checkNotNull(
        module.provideContactManage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that returns a new factory wrapping the given module and provider on each call.
   */
  public static Factory<ContactManage> create(
      SKYModule module, Provider<Application> applicationProvider) {
    return new SKYModule_ProvideContactManageFactory(module, applicationProvider);
  }
}
