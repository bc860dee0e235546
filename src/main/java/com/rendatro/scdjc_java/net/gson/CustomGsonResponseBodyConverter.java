/*
 * Decodes each response by first reading the body as text and checking the shared status and
 * message wrapper. A token-expired status opens the relogin screen and, like any status other than
 * success, ends the call with an ErrorException carrying the server status and message. Only on
 * success is the same text decoded again into the requested type through its Gson adapter.
 */
package com.rendatro.scdjc_java.net.gson;

import android.content.Intent;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.bean.BaseRsp;
import com.rendatro.scdjc_java.bean.ErrorException;
import com.rendatro.scdjc_java.module.TranslucentActivity;
import com.rendatro.scdjc_java.net.exception.ErrorStatus;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        // The body is read into a string once because a response body can be consumed only once,
        // yet it is parsed twice: here for the status, later for the full type.
        BaseRsp baseResponse = gson.fromJson(json, BaseRsp.class);
        // Example: status 201 opens the relogin screen and throws; status 500 throws without it;
        // status 200 goes on to full decoding.
        if (baseResponse.status == ErrorStatus.TOKEN_ERROR) {
            reLogin();
            //返回错误数据
            throw new ErrorException(baseResponse.status, baseResponse.message);
        } else if (baseResponse.status != ErrorStatus.SUCCESS) {
            value.close();
            //返回错误数据
            throw new ErrorException(baseResponse.status, baseResponse.message);
        } else {
            MediaType mediaType = value.contentType();
            // Uses the charset named in the content type, or UTF-8 when the type is missing or
            // names none; the text is encoded and decoded with that same charset.
            Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;

            assert charset != null;
            InputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    private void reLogin() {
        App.getTopActivity();
        Intent intent = new Intent(App.getInstance(), TranslucentActivity.class);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        App.getInstance().startActivity(intent);
    }
}
