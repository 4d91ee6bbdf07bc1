/*
 * Gzip-compresses outgoing OkHttp request bodies and marks them with a Content-Encoding: gzip
 * header. The body is first wrapped in a streaming gzip body, then written in full into an
 * in-memory buffer, so the compressed request carries a known length.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestInterceptor
        implements Interceptor
{

    @Override
    public Response intercept(Chain chain)
            throws IOException
    {
        Request request = chain.request();
        // Requests without a body, or ones already declaring an encoding, are sent unchanged, so a
        // body is never compressed twice.
        if(request.body() ==null || request.header("Content-Encoding") != null)
        {
            return chain.proceed(request);
        }
        Request compressedRequest = request.newBuilder().header("Content-Encoding","gzip").method(request.method(),bufferBody(gzipBody(request.body()))).build();
        return chain.proceed(compressedRequest);
    }

    private RequestBody bufferBody(RequestBody body)
            throws IOException
    {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new RequestBody()
        {
            @Override
            public MediaType contentType()
            {
                return body.contentType();
            }

            @Override
            public long contentLength()
            {
                return buffer.size();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException
            {
                // snapshot copies the buffer without consuming it, so the body can be written more
                // than once, for example on a retry.
                sink.write(buffer.snapshot());
            }
        };
    }

    private RequestBody gzipBody(final RequestBody body)
    {
        return new RequestBody()
        {
            @Override
            public MediaType contentType()
            {
                return body.contentType();
            }

            @Override
            public long contentLength()
            {
                // -1 reports the length as unknown, because the compressed size is only known
                // after writing.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException
            {
                 BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                 // Closing flushes the deflater and writes the gzip trailer; without it the stream
                 // would end truncated.
                 gzipSink.close();
            }
        };
    }

}
