package j3;

/** Stand-in for the image-loading library's default (no) transition, obfuscated name used by the overview grid. */
public final class k_2 {
    public static final j_2 a = new j_2();
}
