package com.branetor.apps.di;

import providers.ValueFactory;

import com.bumptech.glide.c_2;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements ValueFactory {
   @Override
   public Retrofit get() {
      Retrofit retrofit = RetrofitModule.INSTANCE.provideRetrofit();
      // Same check as the other Retrofit factory, applied to the default instance.
      c_2.g(retrofit);
      return retrofit;
   }
}
