package com.vallabex.android.network

import ff.a_2
import ff.c_2
import retrofit2.Retrofit
import se.g0_2
import se.h0_2
import vb.m_2

public class ApiClient  {

    companion object {
        /**
         * This getter has no backing field, so every read builds a new logging interceptor, HTTP
         * client and Retrofit instance.
         */
        private val retrofit: Retrofit
            get() {
                val logging = c_2()
                logging.c = a_2.BODY

                val httpClient: g0_2 = g0_2()

                httpClient.c.add(logging)

                val client: h0_2 = h0_2(httpClient)

                // The base URL ends in a slash so that relative endpoint paths resolve under the
                // v1 prefix and are not dropped.
                return Retrofit.Builder()
                    .baseUrl("https://vallabex.app/api/v1/")
                    .client(client)
                    .addConverterFactory(jf.a_2(m_2()))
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
