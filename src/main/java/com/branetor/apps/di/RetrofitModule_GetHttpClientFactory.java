package com.branetor.apps.di;

import providers.ValueFactory;

import com.bumptech.glide.c_2;

import okhttp3.OkHttpClient;

public final class RetrofitModule_GetHttpClientFactory implements ValueFactory {
   /**
    * Shared static path so get() and direct callers receive the same checked client.
    */
   public static OkHttpClient getHttpClient() {
      OkHttpClient httpClient = RetrofitModule.INSTANCE.getHttpClient();
      // Checks the module result before returning it, so a missing client surfaces here.
      c_2.g(httpClient);
      return httpClient;
   }

   @Override
   public OkHttpClient get() {
      return getHttpClient();
   }
}
