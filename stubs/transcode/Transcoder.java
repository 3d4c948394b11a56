/** Stand-in for Glide's ResourceTranscoder. */
package transcode;

public interface Transcoder {
    resource.ResourceHolder transcode(resource.ResourceHolder resource, options.LoadOptions options);
}
