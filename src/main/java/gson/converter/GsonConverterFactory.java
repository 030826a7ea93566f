/*
 * Plugs Gson into Retrofit. For each request or response type Retrofit asks about, it looks up the
 * Gson TypeAdapter for that type and wraps it, together with the shared Gson instance, in a
 * converter: object to JSON body for requests, JSON body to object for responses. The single Gson
 * given to the constructor configures every converter made here.
 */
package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

/**
 * 转换器工厂类，包含了Json解析与反解析
 */
public final class GsonConverterFactory extends Converter.Factory {


    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Annotations are ignored, and a converter is returned for every type, so only the
        // declared type decides the JSON encoding.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // 自定义每一个GsonRequestBodyConverter（java -> json）
        return new GsonRequestBodyConverter<>(gson, adapter);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // 自定义每一个GsonResponseBodyConverter（json -> java）
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
