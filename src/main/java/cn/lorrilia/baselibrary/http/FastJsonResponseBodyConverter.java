/*
 * Reads the whole response body as text and parses it with fastjson into the type Retrofit asks
 * for, using the settings passed in by the factory.
 */
package cn.lorrilia.baselibrary.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 应答body转换：把整个应答文本用 fastjson 解析成接口声明的类型
 */
final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Shared zero-length array used when no features were given, because the parse call takes the
     * array directly.
     */
    private static final Feature[] EMPTY_FEATURES = new Feature[0];

    private Type mType;
    private ParserConfig config;
    private int featureValues;
    private Feature[] features;

    FastJsonResponseBodyConverter(Type type, ParserConfig config, int featureValues, Feature... features) {
        mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return JSON.parseObject(value.string(), mType, config, featureValues,
                    features != null ? features : EMPTY_FEATURES);
        } finally {
            // Closed in finally so the body is released even when reading or parsing throws.
            value.close();
        }
    }
}
