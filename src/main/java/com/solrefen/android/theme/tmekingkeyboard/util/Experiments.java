/*
 * Keeps one shared instance holding the current experiment list and the events already reported.
 * Lookups by type scan the list and use the first match. trackView and trackClick map a type to
 * its variant id and send each action once per variant through NetService's harvester API.
 * trackEvent passes the stored context to that call, so the context is null until setContext runs.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.api.NetService;
import com.solrefen.android.theme.tmekingkeyboard.api.response.Experiment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Experiments {

    /**
     * Starts empty; setExperiments stores the given reference, possibly null, and the lookups
     * below treat null as no experiments.
     */
    private List<Experiment> experiments = new ArrayList<Experiment>();
    /**
     * Nothing here removes entries, so the once-per-variant rule lasts as long as the singleton.
     */
    private List<ExperimentTrackEvent> events = new ArrayList<ExperimentTrackEvent>();
    public static final String EVENT_VIEW = "view";
    public static final String EVENT_CLICK = "click";
    private static Experiments instance = null;

    private Experiments() {
    }

    public void setExperiments(List<Experiment> experiments) {
        this.experiments = experiments;
    }

    /**
     * Synchronized so that two threads making the first call at the same time still get one
     * instance.
     */
    public static synchronized Experiments getInstance() {
        if (instance == null) {
            instance = new Experiments();
        }
        return instance;
    }

    public Experiment getExperiment(String type) {
        if (experiments == null) {
            return null;
        }
        for (Experiment exp : experiments) {
            // A null type argument matches nothing, since equals(null) is false; when types are
            // duplicated, the earliest entry wins.
            if (exp.type.equals(type)) {
                return exp;
            }
        }
        return null;
    }

    public String getValue(String type) {
        Experiment exp = getExperiment(type);
        return exp == null ? null : exp.value;
    }

    /**
     * Returns 0 both when there is no list and when nothing matches; trackEvent below reads 0 as
     * nothing to report.
     */
    protected int getVariantId(String type) {
        if (experiments == null) {
            return 0;
        }
        for (Experiment exp : experiments) {
            if (exp.type.equals(type)) {
                return exp.variant_id;
            }
        }
        return 0;
    }

    protected void trackEvent(String action, String type) {
        int variant_id = getVariantId(type);
        // Because 0 means no experiment here, an experiment whose real variant_id is 0 is never
        // reported.
        if (variant_id == 0) {
            return;
        }
        trackEvent(action, variant_id);
    }

    public void trackEvent(String action, int variant_id) {
        // each action is reported only once per variant
        for (ExperimentTrackEvent e : events) {
            // TextUtils.equals also matches two null actions. For example, a second trackClick on
            // the same type finds "click" with the same variant, logs, and returns.
            if (TextUtils.equals(e.action, action) && e.variant_id == variant_id) {
                Log.d("Experiments", "already tracked [" + action + "] for variant " + variant_id);
                return;
            }
        }
        Log.d("Experiments", "track [" + action + "] for variant " + variant_id);
        ExperimentTrackEvent e = new ExperimentTrackEvent(action, variant_id);
        // Recorded before the request and whatever its outcome, so a failed send is never retried
        // for that pair.
        events.add(e);
        // Both callbacks are empty, so the server's reply and any error are dropped.
        NetService.getRestApi("harvester", context).trackEvent(action, variant_id, new Callback<Object>() {
            @Override
            public void success(Object experiments, Response response) {
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    public void trackView(String type) {
        trackEvent(EVENT_VIEW, type);
    }

    public void trackClick(String type) {
        trackEvent(EVENT_CLICK, type);
    }

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
