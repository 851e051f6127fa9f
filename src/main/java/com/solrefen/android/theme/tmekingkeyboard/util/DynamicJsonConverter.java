/*
 * Retrofit 1 converter that reads a whole response body as text, returns it as is when the target
 * type is String, and otherwise parses it with Gson into the target type; it produces no request
 * bodies.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DynamicJsonConverter implements Converter {
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream in = body.in();
            String string = fromStream(in);
            in.close();

            // Only an exact String target skips parsing, so a CharSequence or Object target still
            // goes through Gson.
            if (String.class.equals(type)) {
                return string;
            } else {
                return new Gson().fromJson(string, type);
            }
        } catch (Exception e) {
            // I/O errors and Gson parse errors are both wrapped, so Retrofit reports either one as
            // a conversion failure.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // Always null, so this converter cannot serialize request bodies.
        return null;
    }

    private static String fromStream(InputStream in) throws IOException {
        // With no charset given, InputStreamReader uses the platform default, which is UTF-8 on
        // Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder out = new StringBuilder();
        String newLine = "\r\n";
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line);
            // Every line, including the last, gets CRLF appended, so a body "a\nb" comes back as
            // "a\r\nb\r\n"; a String caller sees that trailing break, while Gson ignores the
            // whitespace.
            out.append(newLine);
        }
        return out.toString();
    }
}
