// Stand-in for an object-preferences helper (short name a_2 in the recovered code): stores objects
// as Gson JSON strings in a SharedPreferences file.
package a.a.a.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class a_2 {

    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private a_2(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /** Opens the preferences file name with mode. */
    public static a_2 a(Context context, String name, int mode) {
        return new a_2(context.getSharedPreferences(name, mode));
    }

    /** Puts obj under key as JSON (written on a()). */
    public void a(String key, Object obj) {
        editor.putString(key, GSON.toJson(obj));
    }

    /** Commits the puts. */
    public void a() {
        editor.commit();
    }

    /** Reads the object under key, null when absent. */
    public <T> T a(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
