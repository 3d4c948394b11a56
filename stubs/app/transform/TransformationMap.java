/** Stand-in for Glide's map of transformations by resource class. */
package app.transform;

public interface TransformationMap {
}
