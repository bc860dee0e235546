/*
 * Serializes a request value to JSON through its Gson adapter and wraps the bytes in a RequestBody
 * typed as UTF-8 JSON.
 */
package com.rendatro.scdjc_java.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class CustomGsonRequestBodyConverter <T> implements Converter<T, RequestBody> {

    private MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private Charset UTF_8 = Charset.forName("UTF-8");
    private Gson gson;
    private TypeAdapter<T> adapter;

    public CustomGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading the buffer before this could
        // miss characters still held by the writer.
        jsonWriter.close();
        // The body is built from an immutable ByteString copy, so it can be written more than
        // once.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }


}
