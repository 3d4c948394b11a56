package j3;

/** Stand-in for the image-loading library's transition factory type, obfuscated name used by the overview grid. */
public class j_2 {
}
