/*
 * Logs each OkHttp call through L.i as one text block. The block holds the request line, then
 * headers and body as the level allows, then the response line with the elapsed milliseconds, its
 * headers and its body. A failed call is logged with its exception and then rethrown. The level is
 * read once per call from a volatile field, so a change made mid-call does not alter that call's
 * output.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import jc.sky.modules.log.L;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 打印请求日志：NONE 不打印，BASIC 请求行和响应行，HEADERS 再加头部，BODY 再加内容
 */
public class LogggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        // Maps null to NONE, so intercept never has to check for a null level.
        this.level = level == null ? Level.NONE : level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        StringBuilder log = new StringBuilder();
        log.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        if (logHeaders) {
            appendHeaders(log, request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            Buffer buffer = new Buffer();
            // Copies the request body into an in-memory buffer and decodes it with the charset
            // from its content type, falling back to UTF-8.
            requestBody.writeTo(buffer);
            log.append(buffer.readString(charset(requestBody.contentType()))).append('\n');
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logs the request part gathered so far before rethrowing, so a failed call still
            // shows up once in the log.
            log.append("<-- HTTP FAILED: ").append(e);
            L.i(log.toString());
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)").append('\n');
        if (logHeaders) {
            appendHeaders(log, response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            BufferedSource source = responseBody.source();
            // Asks the source to buffer the whole response body. Reading from a clone of that
            // buffer leaves the bytes in place, so the caller can still read the body after it has
            // been logged.
            source.request(Long.MAX_VALUE);
            log.append(source.buffer().clone().readString(charset(responseBody.contentType())));
        }
        L.i(log.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder log, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n');
        }
    }

    private static Charset charset(MediaType contentType) {
        // Uses the content type's charset, or UTF-8 when there is no content type or it names
        // none. For example, "application/json" without a charset parameter is decoded as UTF-8.
        Charset charset = contentType == null ? null : contentType.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
