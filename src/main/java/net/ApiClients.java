/*
 * Caches one Retrofit client per base url, built with a Gson converter and an RxJava 2 call
 * adapter.
 */
package net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit per base url (Gson bodies, RxJava 2 calls).
 */
public final class ApiClients {

    /**
     * The map is keyed by the exact string, so the same url written with and without a trailing
     * slash counts as two keys.
     */
    private static final Map<String, Retrofit> CLIENTS = new HashMap<>();

    private ApiClients() {
    }

    /**
     * The method is synchronized, so two threads can never build two clients for the same url.
     */
    public static synchronized Retrofit of(String baseUrl) {
        Retrofit retrofit = CLIENTS.get(baseUrl);
        if (retrofit == null) {
            // Retrofit rejects a base url whose path does not end in a slash, and then nothing is
            // cached.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            CLIENTS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
