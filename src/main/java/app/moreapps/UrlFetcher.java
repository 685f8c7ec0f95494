/*
 * Fetches a URL's response body with a blocking HTTP GET through OkHttp, with timing recorded by
 * Firebase Performance. fetchBody calls sendRequest, which builds a fresh client and fresh headers
 * and stores the Response in a field. fetchBody then reads that body into responseBody and logs
 * it. The Callable call method does no fetching.
 */
package app.moreapps;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class UrlFetcher implements Callable<String> {

  public URL url;
  public String responseBody;
  public Response response;

  /**
   * An unparsable URL string throws MalformedURLException here, before any request is made.
   */
  public UrlFetcher(String url) throws MalformedURLException {
    this.url = new URL(url);
  }

  public static UrlFetcher create(String url) throws MalformedURLException {
    return new UrlFetcher(url);
  }

  public final OkHttpClient buildClient() {

    // Two 60 second timeouts and an in-memory cookie jar
    return new OkHttpClient().newBuilder()
        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        .cookieJar(new CookieJar() {

          // The jar is created anew with each client and keyed by the exact URL, so cookies carry
          // over only between calls to that same URL on this client.
          private final Map<HttpUrl, List<Cookie>> cookies = new HashMap<HttpUrl, List<Cookie>>();

          @Override public void saveFromResponse(HttpUrl url, List<Cookie> unmodifiableCookieList) {
            cookies.put(url, unmodifiableCookieList);
          }

          @Override public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = this.cookies.get(url);
            return cookies != null ? cookies : new ArrayList<Cookie>();
          }
        })
        .build();
  }

  public final Headers buildHeaders() {
    Headers.Builder headerBuilder = new Headers.Builder();

    headerBuilder.add("Content-Type", "application/json; charset=utf-8");

    return headerBuilder.build();
  }

  public String fetchBody() throws IOException {
    sendRequest();

    Logger.d(UrlFetcher.class.getName(), "request url => " + url);
    // An OkHttp response body can be read only once, so responseBody keeps the text for later use.
    responseBody = response.body().string();
    Logger.d(UrlFetcher.class.getName(), "response url  => " + url);
    Logger.d(UrlFetcher.class.getName(), "response body  => " + responseBody);

    return responseBody;
  }

  public final void sendRequest() throws IOException {
    OkHttpClient client = buildClient();

    Request request = new Request.Builder().url(this.url)
        .headers(buildHeaders())
        .get()
        .build();
    Logger.d(UrlFetcher.class.getName(), "header => " + request.headers().toString());

    // Blocks the calling thread until a response arrives; failures such as hitting a 60-second
    // timeout surface as IOException.
    response = FirebasePerfOkHttpClient.execute(client.newCall(request));
  }

  @Override public String call() {
    return "Not supported.";
  }
}
