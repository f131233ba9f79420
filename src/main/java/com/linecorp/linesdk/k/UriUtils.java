package com.linecorp.linesdk.k;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.trace.MethodTrace;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UriUtils {
    public static Uri.Builder appendQueryParameters(@NonNull Uri.Builder builder, @NonNull Map<String, String> params) {
        MethodTrace.enter(95910);
        // Parameters are appended in the map's iteration order, and maps from buildParams keep insertion
        // order. Keys already in the builder gain another value rather than being replaced.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        MethodTrace.exit(95910);
        return builder;
    }

    public static Uri.Builder buildUponWithPaths(@NonNull Uri uri, @NonNull String... pathSegments) {
        MethodTrace.enter(95909);
        Uri.Builder builder = uri.buildUpon();
        for (String pathSegment : pathSegments) {
            // appendEncodedPath does no escaping, so each segment must arrive already
            // percent-encoded.
            builder.appendEncodedPath(pathSegment);
        }
        MethodTrace.exit(95909);
        return builder;
    }

    public static Uri appendPaths(@NonNull Uri baseUri, @NonNull String... paths) {
        MethodTrace.enter(95914);
        Uri uri = buildUponWithPaths(baseUri, paths).build();
        MethodTrace.exit(95914);
        return uri;
    }

    public static Uri withQueryParameters(@NonNull Uri uri, @NonNull Map<String, String> params) {
        MethodTrace.enter(95919);
        // With no segments, buildUponWithPaths only copies uri into a builder.
        Uri.Builder builder = buildUponWithPaths(uri);
        appendQueryParameters(builder, params);
        Uri build = builder.build();
        MethodTrace.exit(95919);
        return build;
    }

    public static Map<String, String> buildParams(String... keyAndValue) {
        MethodTrace.enter(95925);
        // Arguments alternate key and value, so buildParams("a", "1", "b", "2") gives {a=1, b=2}. A repeated
        // key keeps its first position but takes the last value.
        if (keyAndValue.length % 2 != 0) {
            IllegalArgumentException exception = new IllegalArgumentException("Odd number of key and Value");
            MethodTrace.exit(95925);
            throw exception;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyAndValue.length; i += 2) {
            map.put(keyAndValue[i], keyAndValue[i + 1]);
        }
        MethodTrace.exit(95925);
        return map;
    }

    public static Uri parseWithQueryParameters(@NonNull String uri, @NonNull Map<String, String> params) {
        MethodTrace.enter(95916);
        Uri buildUri = withQueryParameters(Uri.parse(uri), params);
        MethodTrace.exit(95916);
        return buildUri;
    }
}
