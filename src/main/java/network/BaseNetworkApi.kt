/*
 * Base for API holders. One lazily built OkHttp client with 10-second connect and read timeouts
 * serves every Retrofit service made here. Headers are copied onto each request when it is sent,
 * so a change affects later requests, even through services created earlier. Gson honours @Expose
 * separately for sending and reading.
 */
package network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services over one OkHttp client that adds the headers set here to every request.
 */
abstract class BaseNetworkApi {

    /**
     * A concurrent map, because headers may change while requests run on OkHttp's threads.
     */
    private val headers = ConcurrentHashMap<String, String>()

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any header of the same name that the call already set.
                headers.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
    }

    /**
     * Fields marked @Expose(serialize = false) are not sent, those marked deserialize = false are
     * not read; unmarked fields go both ways.
     */
    private val gson = GsonBuilder()
        .addSerializationExclusionStrategy(exposeStrategy { it.serialize })
        .addDeserializationExclusionStrategy(exposeStrategy { it.deserialize })
        .create()

    /**
     * Each call builds a new Retrofit instance, but all of them share the same client and Gson.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(serviceClass)

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }

    fun removeHeader(name: String) {
        headers.remove(name)
    }

    private fun exposeStrategy(allowed: (Expose) -> Boolean) = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) =
            f.getAnnotation(Expose::class.java)?.let { !allowed(it) } ?: false

        override fun shouldSkipClass(clazz: Class<*>) = false
    }
}
