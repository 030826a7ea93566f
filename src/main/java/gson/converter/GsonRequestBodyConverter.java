/*
 * Turns an outgoing Java object into a JSON request body. The adapter writes the value through a
 * Gson-configured JsonWriter into an in-memory Okio buffer as UTF-8, and the buffered bytes become
 * the body.
 */
package gson.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Gson settings reach the output through gson.newJsonWriter. The JsonWriter must be closed before
 * the buffer is read, so that the OutputStreamWriter flushes its pending characters into the
 * buffer.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    // 媒体类型
    public static final MediaType jsonMediaType =
            MediaType.parse("application/json; charset=UTF-8");

    /**
     * Must match the charset declared in jsonMediaType, or the receiver would decode the bytes
     * with the wrong encoding.
     */
    public static final Charset utf8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter; // 解析泛型（java -> json）

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // java -> json
    @Override
    public RequestBody convert(T value) throws IOException {

        // 缓冲区，相当于水桶，有水管流进 而且 流出
        Buffer buffer = new Buffer();
        // 打开水管流进桶
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8);
        // 流向水桶中的水有不同的形式，可以通过gson配置进行转换
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // 流转换成json格式
        adapter.write(jsonWriter, value);
        // 关闭 JsonWriter
        jsonWriter.close();

        // 最后内容 --> 请求体
        return RequestBody.create(jsonMediaType, buffer.readByteString());
    }
}
