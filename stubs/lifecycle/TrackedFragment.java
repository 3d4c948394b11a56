/** Stand-in for the fragment a Glide RequestManagerTreeNode belongs to. */
package lifecycle;

public class TrackedFragment {
}
