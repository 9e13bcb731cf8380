package com.vallabex.android.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class ApiClient  {

    companion object {
        /**
         * This getter has no backing field, so every read builds a new logging interceptor, HTTP
         * client and Retrofit instance.
         */
        private val retrofit: Retrofit
            get() {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY

                val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()

                httpClient.addInterceptor(logging)

                val client: OkHttpClient = httpClient.build()

                // The base URL ends in a slash so that relative endpoint paths resolve under the
                // v1 prefix and are not dropped. The system property api.base.url, when set, points
                // the app at another server.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://vallabex.app/api/v1/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }

        /**
         * Each access creates a new service proxy on a new client; callers that need one client
         * should keep the returned instance.
         */
        val api: ApiInterface
            get() {
                return retrofit.create(ApiInterface::class.java)
            }
    }



}
