package com.normevik.remote

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/** Cookies the service has set, by name, sent back with every later request. */
private val sessionCookies = LinkedHashMap<String, String>()

class AddCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookies = synchronized(sessionCookies) { sessionCookies.values.joinToString("; ") }
        if (cookies.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Cookie", cookies).build())
    }
}

class ReceivedCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers("Set-Cookie").forEach {
            val cookie = it.substringBefore(';')
            synchronized(sessionCookies) { sessionCookies[cookie.substringBefore('=')] = cookie }
        }
        return response
    }
}

/**
 * When the system property backend.url is set, sends each request to its scheme, host and port,
 * keeping the path and query. Unset, requests go where they are addressed.
 */
class BackendUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val backend = System.getProperty("backend.url")?.let { HttpUrl.get(it) }
            ?: return chain.proceed(chain.request())
        val url = chain.request().url().newBuilder()
            .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
