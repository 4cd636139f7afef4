/*
 * Adds an Accept-Language header to every request that passes through an OkHttp client. It uses a
 * single shared instance, and the header value comes from OkHttpProvider.getPreferLanguage.
 */
package com.ixbetro.mblt.repo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class LanguageHeaderInterceptor implements Interceptor {

    private static final LanguageHeaderInterceptor INSTANCE = new LanguageHeaderInterceptor();

    public static Interceptor getInstance() {
        return INSTANCE;
    }

    private LanguageHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The language is read on each request, so a locale change applies from the next call
        // onward.
        Request request = chain.request().newBuilder().addHeader("Accept-Language",
                OkHttpProvider.getPreferLanguage()).build();
        return chain.proceed(request);
    }
}
