/*
 * Dagger factory returning the OkHttpClient from RetrofitModule.getHttpClient.
 */
package com.branetor.apps.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_GetHttpClientFactory implements Factory<OkHttpClient> {
   /**
    * Static path shared with get(); a null client makes checkNotNullFromProvides throw
    * NullPointerException.
    */
   public static OkHttpClient getHttpClient() {
      OkHttpClient httpClient = RetrofitModule.INSTANCE.getHttpClient();
      Preconditions.checkNotNullFromProvides(httpClient);
      return httpClient;
   }

   @Override
   public OkHttpClient get() {
      return getHttpClient();
   }
}
