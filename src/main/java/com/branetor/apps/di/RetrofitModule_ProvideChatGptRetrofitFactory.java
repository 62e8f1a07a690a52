package com.branetor.apps.di;

import providers.ValueFactory;

import com.bumptech.glide.c_2;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideChatGptRetrofitFactory implements ValueFactory {
   @Override
   public Retrofit get() {
      Retrofit retrofit = RetrofitModule.INSTANCE.provideChatGptRetrofit();
      // Checks the Retrofit instance before handing it to consumers.
      c_2.g(retrofit);
      return retrofit;
   }
}
