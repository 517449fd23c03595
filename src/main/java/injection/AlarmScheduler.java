package injection;

import android.content.Context;

/**
 * Built by ProviderFactory from a context, a name and a number.
 */
public class AlarmScheduler {
    private final Context context;
    private final String name;
    private final int code;

    public AlarmScheduler(Context context, String name, int code) {
        this.context = context;
        this.name = name;
        this.code = code;
    }
}
