/*
 * Dagger factory for the Retrofit built by RetrofitModule.provideRetrofit, with null results
 * rejected.
 */
package com.branetor.apps.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
   @Override
   public Retrofit get() {
      // Called anew on every get(); nothing is cached here.
      Retrofit retrofit = RetrofitModule.INSTANCE.provideRetrofit();
      Preconditions.checkNotNullFromProvides(retrofit);
      return retrofit;
   }
}
