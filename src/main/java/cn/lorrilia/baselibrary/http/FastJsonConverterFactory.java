/*
 * Gives Retrofit a fastjson converter for every response body and every request body, whatever the
 * declared type, and passes on the parser and serializer settings held in its fields.
 */
package cn.lorrilia.baselibrary.http;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 fastjson 转换请求体和应答体的 Retrofit 转换器工厂。
 * RequestBody/ResponseBody 类型的参数由 Retrofit 内置转换器处理，不经过这里。
 */
public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * Uses the shared global parser config and fastjson's default feature flags; features stays
     * null here, and the response converter swaps in an empty array.
     */
    private ParserConfig mParserConfig = ParserConfig.getGlobalInstance();
    private int featureValues = com.alibaba.fastjson.JSON.DEFAULT_PARSER_FEATURE;
    private Feature[] features;

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    /**
     * Never returns null, so Retrofit does not consult any converter factory added after this one
     * for responses.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type, mParserConfig, featureValues, features);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>(serializeConfig, serializerFeatures);
    }
}
