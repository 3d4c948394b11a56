package j3;

/** Stand-in for the image-loading library's drawable cross-fade transition options, obfuscated name used by the overview grid. */
public class f_2 {
}
