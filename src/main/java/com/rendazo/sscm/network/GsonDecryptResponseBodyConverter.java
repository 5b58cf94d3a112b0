/*
 * Turns an encrypted response body into a typed object: HttpHandler decrypts the body to text,
 * then the adapter from the factory parses it.
 */
package com.rendazo.sscm.network;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonDecryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;

    GsonDecryptResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        String respString = HttpHandler.decryptResponseBodyString(value, "GsonDecryptResponseBodyConverter", null);
        try {
            com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(new StringReader(respString));
            T result = adapter.read(jsonReader);
            // Content after the first JSON value is an error; for example "{}{}" reads one object
            // and then fails here.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (Throwable e) {
            throw new IOException(new Throwable("http gson convert failed with type=" + type, e));
        } finally {
            // Closed once parsing ends, on success or failure.
            value.close();
        }
    }
}
