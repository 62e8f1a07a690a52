/*
 * Dagger factory for the Retrofit built by RetrofitModule.provideChatGptRetrofit.
 */
package com.branetor.apps.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideChatGptRetrofitFactory implements Factory<Retrofit> {
   @Override
   public Retrofit get() {
      // Each get() calls the module again, so any reuse depends on the module.
      Retrofit retrofit = RetrofitModule.INSTANCE.provideChatGptRetrofit();
      Preconditions.checkNotNullFromProvides(retrofit);
      return retrofit;
   }
}
