/** Stand-in for Glide's DecodeHelper: the per-request settings of a decode job. */
package app.engine;

import app.key.LoadOptions;
import app.key.RequestKey;
import app.load.LoadContext;
import app.load.LoadPriority;
import app.transform.TransformationMap;

/**
 * These are bare fields; Glide's DecodeHelper fills them in init and resets them in clear.
 */
public class DecodeSettings {
    public LoadContext context;
    public Object model;
    public RequestKey signature;
    public int width;
    public int height;
    public CacheStrategy cacheStrategy;
    public Class resourceClass;
    public com.google.android.gms.common.j_2 cacheProvider;
    public Class transcodeClass;
    public LoadPriority priority;
    public LoadOptions options;
    public TransformationMap transformations;
    public boolean transformRequired;
    public boolean scaleOnly;
}
