/*
 * Supplies the app's networking objects to Dagger: an OkHttpClient, and a RemoteAPI proxy that
 * Retrofit builds on top of that client. Each response passes through Retrofit's converter chain.
 * Plain scalar types are handled first, and every other body is parsed by Gson and then checked
 * for a failing envelope code. Both bindings are @Singleton, so a component with that scope builds
 * each one once and shares it.
 */
package com.belteto.injector.module;

import com.belteto.commonlibs.entity.ResponseDataBean;
import com.belteto.global.ApiException;
import com.belteto.global.RemoteAPI;
import com.google.gson.Gson;
import com.ralrorix.imagespickers.config.MyAppApiConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Network bindings. The base URL is the system property "belteto.api" when set (tests and the
 * start script point it at the local server stand-in), else MyAppApiConfig.HOST_ADDRESS.
 */
@Module
public class APIModule {

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // Only the connect timeout is set, to 15 seconds; read and write timeouts keep OkHttp's
        // defaults, and OkHttp itself retries failed connections.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Receives the shared client, so every RemoteAPI call uses the same connection pool and
     * timeouts.
     */
    @Provides
    @Singleton
    public RemoteAPI provideRemoteAPI(OkHttpClient client) {
        // Default Gson: JSON keys are matched to field names exactly as written, with no naming
        // policy.
        Gson gson = new Gson();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("belteto.api", MyAppApiConfig.HOST_ADDRESS))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(new EnvelopeConverterFactory(GsonConverterFactory.create(gson)))
                .build()
                .create(RemoteAPI.class);
    }

    /**
     * Gson for every body; an envelope whose code is not 200 reaches the subscriber's onError as
     * an ApiException instead of its onNext.
     */
    static class EnvelopeConverterFactory extends Converter.Factory {
        /**
         * The underlying Gson factory does the actual parsing; this class only adds the code check
         * on top of it.
         */
        private final Converter.Factory gson;

        EnvelopeConverterFactory(Converter.Factory gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Reached only for types the scalars factory declined, so Gson always decides how the
            // body is parsed.
            final Converter<ResponseBody, ?> delegate = gson.responseBodyConverter(type, annotations, retrofit);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // Parsing happens first, so a malformed body fails here with Gson's own
                    // exception before any code is checked.
                    Object result = delegate.convert(value);
                    // Example: a bean with code 200 is returned unchanged, while code 401 throws
                    // ApiException(401, codeMessage). Results that are not a ResponseDataBean pass
                    // through without any check.
                    if (result instanceof ResponseDataBean && ((ResponseDataBean) result).code != 200) {
                        ResponseDataBean bean = (ResponseDataBean) result;
                        throw new ApiException(bean.code, bean.codeMessage);
                    }
                    return result;
                }
            };
        }

    }
}
