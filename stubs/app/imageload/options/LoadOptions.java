package app.imageload.options;

/** Stand-in for the image-loading library's request options under the name the detail screen uses. */
public class LoadOptions extends BaseLoadOptions {
}
