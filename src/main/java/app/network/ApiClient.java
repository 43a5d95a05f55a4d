/*
 * Builds one Retrofit-backed PushService with a 30-second OkHttp client, Gson conversion and
 * RxJava2 Observable return types, and keeps it in the static apiService field. The base URL comes
 * from the api.base.url system property when that is set, and otherwise from a built-in default.
 */
package app.network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Null until the first ApiClient is constructed, and replaced by a new service each time the
     * constructor runs.
     */
    public static PushService apiService;

    public ApiClient() {
        // 30 second timeouts on the HTTP client
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();

        String baseUrl = System.getProperty("api.base.url", "http://203.0.113.10:8080/");
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PushService.class);

    }

    public static ApiClient instance;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

}
