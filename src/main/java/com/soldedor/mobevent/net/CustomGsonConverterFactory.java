/*
 * Builds each response converter from a Gson delegate and wraps it in a lambda that reads the body
 * text first, passing only non-blank text on to Gson. Request converters come from the delegate
 * untouched.
 */
package com.soldedor.mobevent.net;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converter that tolerates an empty reply body (the report endpoint may answer with
 * nothing): such a body converts to "" instead of failing the upload.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final GsonConverterFactory delegate;

    private CustomGsonConverterFactory(Gson gson) {
        this.delegate = GsonConverterFactory.create(gson);
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Built once when Retrofit asks for this type's converter, then reused by the lambda for
        // each response.
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        return (Converter<ResponseBody, Object>) body -> {
            // string() consumes the body, so a fresh ResponseBody with the same content type is
            // rebuilt from the text before Gson parses it.
            String text = body.string();
            if (text.trim().isEmpty()) {
                // A body of only spaces trims to empty, and that untrimmed text is returned
                // whatever type the call declared.
                return text;
            }
            return converter.convert(ResponseBody.create(text, body.contentType()));
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
