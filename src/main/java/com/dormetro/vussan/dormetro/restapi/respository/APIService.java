package com.dormetro.vussan.dormetro.restapi.respository;

import android.content.Context;

import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. Every request goes through NetworkConnectionInterceptor, which
 * fails offline requests and adds the stored login token.
 */
public class APIService {

    public static Retrofit getRemoteInstance(Context context) {
        return getInstance(context, CONSTANTS.REST.REMOTE_BASE_URL);
    }

    public static Retrofit getLocalInstance(Context context) {
        return getInstance(context, CONSTANTS.REST.LOCAL_BASE_URL);
    }

    private static Retrofit getInstance(Context context, String baseUrl) {
        // Every call builds a new client. The application context keeps the interceptor from
        // holding on to an activity.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkConnectionInterceptor(context.getApplicationContext()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Adds the stored token as header "Authorization: Bearer <token>", not to the URL (unless no
     * token is stored or the URL has one already). When the system property dormetro.server is
     * set (e.g. http://127.0.0.1:8080), every request, the absolute URLs included, goes to that
     * scheme, host and port instead.
     */
    public static class NetworkConnectionInterceptor implements Interceptor {

        private final Context context;

        public NetworkConnectionInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Fails before any network I/O. Being an IOException, it reaches the caller the way a
            // failed call does.
            if (!MSharePreference.isConnected(context))
                throw new NoInternetConnectivityException();

            HttpUrl url = chain.request().url();
            HttpUrl.Builder builder = url.newBuilder();
            Request.Builder request = chain.request().newBuilder();
            String token = MSharePreference.getToken(context);
            // The string "null" means no token is stored. A URL that already has a token query
            // parameter gets no header.
            if (!token.equals("null") && url.queryParameter("token") == null)
                request.header("Authorization", "Bearer " + token);
            String server = System.getProperty("dormetro.server");
            if (server != null) {
                // HttpUrl.get throws IllegalArgumentException on a malformed value. With no
                // explicit port the scheme default is used, e.g. 80 for http, while path and query
                // stay as they were.
                HttpUrl target = HttpUrl.get(server);
                builder.scheme(target.scheme()).host(target.host()).port(target.port());
            }
            return chain.proceed(request.url(builder.build()).build());
        }

        public static class NoInternetConnectivityException extends IOException {

            public NoInternetConnectivityException() {
                super(CONSTANTS.MSG.ERROR.NO_INTERNET);
            }
        }
    }
}
