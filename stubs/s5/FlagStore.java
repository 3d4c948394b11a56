package s5;

/** Stand-in for the ads SDK's flag store: every flag reads its default value. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader reader = new Reader();

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final class Reader {
        public Object read(Object flag) {
            return flag instanceof Flag ? ((Flag) flag).defaultValue : Boolean.FALSE;
        }
    }
}
