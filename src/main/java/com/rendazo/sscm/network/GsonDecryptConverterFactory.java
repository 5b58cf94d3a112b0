/*
 * Supplies Retrofit with converters built on one shared Gson instance. Response bodies go to
 * GsonDecryptResponseBodyConverter, which decrypts the body text before Gson parses it into the
 * requested type; request bodies are serialized to JSON.
 */
package com.rendazo.sscm.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonDecryptConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static GsonDecryptConverterFactory create() {
        return create(new Gson());
    }

    public static GsonDecryptConverterFactory create(Gson gson) {
        // Rejecting null here makes a missing Gson fail at setup instead of at the first
        // conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonDecryptConverterFactory(gson);
    }

    private GsonDecryptConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter for the target type is looked up once here and reused by the returned
        // converter for every response it handles.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonDecryptResponseBodyConverter<>(gson, adapter, type);
    }

    // Request bodies go out as JSON: a String body is already JSON text, anything else is written by Gson
    @Override public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] annotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(MediaType.get("application/json; charset=UTF-8"), value instanceof String ? (String) value : gson.toJson(value, type));
    }
}
