/*
 * Checks that CommonParamsInterceptor adds its fixed header and query parameter to every request
 * and runs its params callback again for each request, so a token the callback puts in can later
 * be taken out. send builds a client whose second interceptor records the request as
 * CommonParamsInterceptor passed it on and answers with an empty 200 itself, so no connection is
 * made. The test sends two requests through the same interceptor and changes the callback's token
 * between them.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsInterceptorTest {

    /**
     * Set by the recording interceptor on each send and overwritten by the next, so it is read
     * right after the call.
     */
    private Request sent;

    /**
     * OkHttp runs interceptors in the order they are added, so the recording one sees the request
     * after CommonParamsInterceptor has changed it.
     */
    private Request send(CommonParamsInterceptor interceptor, Request request) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) {
                        sent = chain.request();
                        // The response is built here rather than fetched, which ends the chain
                        // without touching the network.
                        return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200)
                                .message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), ""))
                                .build();
                    }
                })
                .build();
        // The response only needs closing; the result is the captured request.
        client.newCall(request).execute().close();
        return sent;
    }

    @Test
    public void everyRequestCarriesTheCommonParamsAndTheCallbacksToken() throws IOException {
        // A one-element array lets the anonymous callback read a value the test changes later,
        // since captured locals must be effectively final.
        final String[] token = {"t1"};
        CommonParamsInterceptor interceptor = new CommonParamsInterceptor.Builder()
                .addHeader("Accept-Encoding", "gzip, deflate")
                .addQueryParam("device_type", "1")
                .setParamsCallback(new CommonParamsInterceptor.ParamsCallback() {
                    @Override
                    public void apply(Map<String, String> params) {
                        if (token[0] == null) {
                            params.remove("token");
                        } else {
                            params.put("token", token[0]);
                        }
                    }
                })
                .build();

        // The URL already carries action=init, so the first assertion shows existing query
        // parameters are kept beside the added ones.
        Request first = send(interceptor, new Request.Builder()
                .url("http://localhost/community/api.go?action=init").build());
        assertEquals("init", first.url().queryParameter("action"));
        assertEquals("1", first.url().queryParameter("device_type"));
        assertEquals("t1", first.url().queryParameter("token"));
        assertEquals("gzip, deflate", first.header("Accept-Encoding"));

        // With the token null the callback removes the key; the second request checks that the
        // token is gone while device_type is still added.
        token[0] = null;
        Request second = send(interceptor, new Request.Builder()
                .url("http://localhost/community/api.go?action=init").build());
        assertNull(second.url().queryParameter("token"));
        assertEquals("1", second.url().queryParameter("device_type"));
    }
}
