/** Stand-in for Room's SQLiteCopyOpenHelper: copies a prepackaged database file into place before the first open. */
package roomdb;

public final class CopyOpenHelper implements sqlite.OpenHelper {
    public final android.content.Context context;
    public final String copyFromAssetPath;
    public final java.io.File copyFromFile;
    public final int databaseVersion;
    public final sqlite.OpenHelper delegate;
    private boolean verified;

    public CopyOpenHelper(android.content.Context context, String copyFromAssetPath, java.io.File copyFromFile, int databaseVersion, sqlite.OpenHelper delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.databaseVersion = databaseVersion;
        this.delegate = delegate;
    }

    @Override
    public synchronized android.database.sqlite.SQLiteDatabase getWritableDatabase() {
        return this.delegate.getWritableDatabase();
    }

    /** Copies the source (asset or file) to target unless target exists already. */
    public synchronized void copyIfMissing(java.io.File target) throws java.io.IOException {
        if (this.verified || target.exists()) {
            this.verified = true;
            return;
        }
        java.io.InputStream in = this.copyFromAssetPath != null
                ? this.context.getAssets().open(this.copyFromAssetPath)
                : new java.io.FileInputStream(this.copyFromFile);
        try {
            java.io.File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            java.io.OutputStream out = new java.io.FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        this.verified = true;
    }
}
