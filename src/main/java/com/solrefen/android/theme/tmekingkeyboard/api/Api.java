/*
 * Declares the app's server endpoints as a Retrofit 1 interface, where each void method with a
 * trailing Callback runs asynchronously and hands the parsed body to that callback. Paths are
 * relative to the endpoint of the RestAdapter that builds the implementation. register sends its
 * values as a form-encoded POST body; every other call is a GET whose parameters become
 * query-string entries under short keys such as t, l, c and ds. Calls typed Callback<Object> leave
 * the body unmapped, while getUpdates, getSettings, getHyperpush and getMultiKeyboard map it into
 * their response classes. Int and float parameters are primitives, so they are always sent.
 */
package com.solrefen.android.theme.tmekingkeyboard.api;

import com.solrefen.android.theme.tmekingkeyboard.api.response.HyperpushResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.MultiKeyboardResponse;
import com.solrefen.android.theme.tmekingkeyboard.api.response.ServerResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

public interface Api {
    @POST("/api/theme/register")
    @FormUrlEncoded
    void register(@Field("t") int theme_id, @Field("d") int is_debug,
                  @Field("r") String refferrer, @Field("u") String uniqueId,
                  @Field("l") String loc, @Field("c") String c,
                  @Field("cr") String cr, @Field("ds") String ds,
                  @Field("e") int extra, @Field("s") String sv, Callback<Object> response);

    /**
     * The two long values are written into the query string as plain decimal numbers.
     */
    @GET("/uninstall")
    void trackUninstall(@Query("c") String uidHash, @Query("m") long id,
                        @Query("t") long timestamp, @Query("d") String event,
                        Callback<Object> callback);

    @GET("/referrer")
    void logReferrer(@Query("id") String movesId,
                     @Query("r") String differentId,
                     Callback<Object> response);

    /**
     * The cdnUrl argument is passed as the c query value and is not used as the request host.
     */
    @GET("/download")
    void getRealTimeDownloads(@Query("c") String cdnUrl, @Query("l") String themeId,
                              @Query("t") int apikey, @Query("bv") int version,
                              @Query("ds") String downloadSource, @Query("aid") String adId,
                              Callback<Object> response);

    @GET("/experiments/event")
    void trackEvent(@Query("a") String adId, @Query("v") int value, Callback<Object> response);

    /**
     * Shares its first nine query keys with getSettings and getHyperpush, but sends no
     * Cache-Control header.
     */
    @GET("/api/theme/updates")
    void getUpdates(@Query("tv") int templateVersion,
                    @Query("t") int apiKey,
                    @Query("l") String theme_id,
                    @Query("c") String status,
                    @Query("cr") String cycle_time,
                    @Query("e") int etsy,
                    @Query("ds") String downloadSource,
                    @Query("dst") float downloadSourceTime,
                    @Query("s") String sv,
                    Callback<ServerResponse> response);

    /**
     * The no-store, no-cache header is added to this request; the p and sv keys are sent only
     * here.
     */
    @GET("/api/theme/settings")
    @Headers("Cache-Control: no-store, no-cache")
    void getSettings(@Query("tv") int templateVersion,
                     @Query("t") int apiKey,
                     @Query("l") String theme_id,
                     @Query("c") String status,
                     @Query("cr") String cycle_time,
                     @Query("e") int etsy,
                     @Query("ds") String downloadSource,
                     @Query("dst") float downloadSourceTime,
                     @Query("s") String sv,
                     @Query("p") String newParam,
                     @Query("sv") int isSplitTextView,
                     Callback<ServerResponse> response);

    /**
     * Same base query as getSettings; z is sent only here, and the body maps to HyperpushResponse.
     */
    @GET("/api/theme/hyperpush")
    @Headers("Cache-Control: no-store, no-cache")
    void getHyperpush(@Query("tv") int templateVersion,
                      @Query("t") int apiKey,
                      @Query("l") String theme_id,
                      @Query("c") String status,
                      @Query("cr") String cycle_time,
                      @Query("e") int etsy,
                      @Query("ds") String downloadSource,
                      @Query("dst") float downloadSourceTime,
                      @Query("s") String sv,
                      @Query("z") int hasLatinLetters,
                      Callback<HyperpushResponse> response);

    /**
     * Takes no parameters; the fixed path is requested with the same no-cache header.
     */
    @GET("/beta-api/multikeyboards.json")
    @Headers("Cache-Control: no-store, no-cache")
    void getMultiKeyboard(Callback<MultiKeyboardResponse> myCallback);
}
