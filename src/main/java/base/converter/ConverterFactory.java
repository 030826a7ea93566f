/*
 * Chooses a converter per declared type. usesGson walks the type and its generic arguments, and a
 * JsonElement found anywhere sends the whole type to the wrapped Gson factory. Otherwise responses
 * are returned as raw byte[] or parsed by fastjson into the declared type, and request bodies are
 * serialized by fastjson as UTF-8 JSON.
 */
package base.converter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import gson.converter.GsonConverterFactory;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON converter for the service: payloads typed with fastjson (JSON, JSONObject, JSONArray, entities) are
 * read and written by fastjson; a type that holds a Gson JsonElement is handed to the Gson converter; a byte[]
 * reply (an image) is the raw body.
 */
public class ConverterFactory extends Converter.Factory {
  private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
  private final GsonConverterFactory gsonFactory = new GsonConverterFactory(new Gson());

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    if (usesGson(type)) {
      return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
    if (type == byte[].class) {
      // ResponseBody.bytes reads the whole body into memory and closes it.
      return ResponseBody::bytes;
    }
    return body -> {
      try {
        return JSON.parseObject(body.string(), type);
      } finally {
        body.close();
      }
    };
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    if (usesGson(type)) {
      return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
    // Every non-Gson value, whatever its type, is written by fastjson with the UTF-8 JSON media
    // type.
    return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
  }

  private static boolean usesGson(Type type) {
    if (type instanceof Class) {
      // isAssignableFrom also matches subclasses such as JsonObject and JsonArray.
      return com.google.gson.JsonElement.class.isAssignableFrom((Class<?>) type);
    }
    if (type instanceof ParameterizedType) {
      for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
        // One Gson argument is enough: List<JsonObject> or Map<String, JsonElement> both go to
        // Gson.
        if (usesGson(arg)) return true;
      }
      return false;
    }
    if (type instanceof GenericArrayType) {
      return usesGson(((GenericArrayType) type).getGenericComponentType());
    }
    if (type instanceof WildcardType) {
      // Only the first upper bound is checked, so ? extends JsonElement counts, while ? super
      // JsonElement has upper bound Object and does not.
      return usesGson(((WildcardType) type).getUpperBounds()[0]);
    }
    return false;
  }
}
