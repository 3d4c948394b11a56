/*
 * Keeps one SQLite connection to the cynoren file in the app's databases directory and shares it
 * through the static database field. Static helpers query and update the artists and artworks
 * tables on that connection. The expected order is to construct the helper, which fixes
 * databasePath, and run installDatabase when the file is absent so the bundled zip is unpacked
 * there. After that, call openDatabase or ensureOpen before any query. Every query helper checks
 * isOpen first, and both a closed connection and a failed query give null.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.velvoria.cynoren.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.cynoren.util.ArtAppUtils;

public final class CynorenDatabase extends SQLiteOpenHelper {

	/**
	 * Passed to SQLiteOpenHelper as an int; raising it makes the helper call onUpgrade on the
	 * database it opens itself.
	 */
	private static final long DATABASE_VERSION = 9;
	private static final String DATABASE_NAME = "cynoren";
	private static final String TABLE_ARTISTS = "artists";
	private static final String TABLE_ARTWORKS = "artworks";

	/**
	 * Assigned only by openDatabase and closed by close, so it can still refer to a closed
	 * connection, which isOpen checks for.
	 */
	public static SQLiteDatabase database = null;
	public static CynorenDatabase instance = null;
	public final Context context;
	public String databasePath = "";

	/**
	 * Lazily creates the single helper; synchronized so concurrent first calls build only one, and
	 * later calls ignore ctx.
	 */
	public static synchronized CynorenDatabase getInstance(Context ctx) {
		if (instance == null) {
			instance = new CynorenDatabase(ctx);
		}
		return instance;
	}

	public CynorenDatabase(Context context) {
		super(context, DATABASE_NAME, null, (int) DATABASE_VERSION);
		this.context = context;
		ArtAppUtils.setupDirectories();
		// Ends with the separator so file names can be appended directly, as openDatabase and
		// installDatabase do.
		databasePath = ArtAppUtils.databasesDir.toString() + File.separator ;
	}

	/**
	 * Creates no tables; the queried tables are read from the file that openDatabase opens by
	 * path.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {}

	/**
	 * Drops the main and ressources tables when the version rises; any SQL failure is caught so
	 * the upgrade still completes.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		File logFile = ArtAppUtils.logFile;
		try {
			db.execSQL("DROP TABLE IF EXISTS main");
			db.execSQL("DROP TABLE IF EXISTS ressources");
		} catch (Exception e) {
			e.toString();
			logFile = ArtAppUtils.logFile;
		}
	}

	@Override
	public final synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	public final synchronized void openDatabase() {
		String dbPath = "";
		// Opened by full path rather than through the helper and without CREATE_IF_NECESSARY, so
		// the file must already exist; if it can't be opened the exception is caught and database
		// keeps its previous value.
		dbPath = databasePath + DATABASE_NAME;
		try {
			// With no read-only flag the connection is read-write, which updateArtworks needs;
			// NO_LOCALIZED_COLLATORS skips setting up the locale collator.
			database = SQLiteDatabase.openDatabase(dbPath, null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (SQLiteCantOpenDatabaseException e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;
		}
	}

	/**
	 * Opens only when isOpen is false, and returns true even when openDatabase caught a failure,
	 * so callers that need a connection should check isOpen afterwards.
	 */
	public final boolean ensureOpen() {

		try {
			if (!isOpen())
				openDatabase();
			return true;
		} catch (Exception e) {
			File logFile = ArtAppUtils.logFile;
		}
		return false;
	}

	/**
	 * Copies README.txt and cynoren.zip from the assets into the databases directory. It then
	 * writes every zip entry to that directory under its stored name, replacing existing files,
	 * and deletes the zip. Unzip errors are logged and rethrown, so false is returned when the
	 * copy stage, the unzip stage or the toast throws.
	 */
	public final boolean installDatabase() {
		boolean success = false;
		String databasepath = databasePath;
		Context ctx = context;

		try {
			// Set before the work starts, so only the outer catch turns it false.
			success = true;
			InputStream in;
			InputStream in2;
			String cynorenPath = databasepath + DATABASE_NAME + ".zip";
			String readmePath = databasepath + "README" + ".txt";
			OutputStream cynorenOutput = new FileOutputStream(cynorenPath);
			OutputStream readmeOutput = new FileOutputStream(readmePath);
			byte[] bufi = new byte[1024];
			int x;

			in = ctx.getAssets().open("databases/cynoren.zip");
			in2 = ctx.getAssets().open("databases/README.txt");

			while ((x = in2.read(bufi)) > 0) {
				readmeOutput.write(bufi, 0, x);
			}
			while ((x = in.read(bufi)) > 0) {
				cynorenOutput.write(bufi, 0, x);
			}

			cynorenOutput.flush();
			in.close();
			readmeOutput.flush();
			in2.close();
			cynorenOutput.close();
			readmeOutput.close();

			String databases_dir = ArtAppUtils.databasesDir.toString();
			// The same file as cynorenPath, rebuilt from databasesDir so the unzip reads the copy
			// just written.
			File ergsartdb_zip = new File(ArtAppUtils.databasesDir, "/cynoren.zip");
			String archive = ergsartdb_zip.toString();
			String location = databases_dir;

			// decompression
			try {
				FileInputStream fin = new FileInputStream(archive);
				ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
				ZipEntry ze;
				int size;
				// Entries are unpacked in 4 KB chunks, and each entry is read until the zip stream
				// returns -1 at its end.
				byte[] contenu = new byte[4096];

				fin.available();
				while ((ze = zin.getNextEntry()) != null) {
					String cheminfichier = ze.getName();
					// Entry names are used as relative paths under databasesDir; a name whose
					// folders don't exist makes FileOutputStream throw, which ends the install
					// with false.
					File destinationfichier = new File(location + "/"
							+ cheminfichier);
					FileOutputStream fout = new FileOutputStream(
							destinationfichier);
					BufferedOutputStream bufout = new BufferedOutputStream(
							fout, contenu.length);
					while ((size = zin.read(contenu, 0, contenu.length)) != -1) {
						bufout.write(contenu, 0, size);
					}

					bufout.flush();
					bufout.close();

				}

				zin.close();

			} catch (FileNotFoundException e) {
				e.toString();
				File logFile = ArtAppUtils.logFile;
				// Rethrown so the outer catch sets success to false and the zip is kept.
				throw e;
			} catch (IOException e) {
				e.toString();
				File logFile = ArtAppUtils.logFile;
				throw e;
			}

			// The zip is deleted once unpacking has succeeded.
			File dbfile = new File(ergsartdb_zip.toString());
			if (dbfile.exists())
				dbfile.delete();

			// Both outcomes show a Toast, so this method needs a thread with a Looper, normally
			// the main thread.
			Toast.makeText(ctx, ctx.getString(R.string.database_installed), Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			success = false;
			e.toString();
			File logFile = ArtAppUtils.logFile;

			Toast.makeText(ctx, ctx.getString(R.string.error), Toast.LENGTH_SHORT).show();

		}

		return success;
	}

	/**
	 * Runs SELECT DISTINCT on artists with no selection arguments, so selection must carry its
	 * values inline; a null columns array selects every column.
	 */
	public static Cursor queryArtists(String selection,
									  String sortOrder,
									  String[] columns) {

		if (!isOpen()) return null;

		Cursor cursor = null;
		try {
			cursor = database.query(true,
					TABLE_ARTISTS,
					columns, selection,
					null, null, null,
					sortOrder, null);
		} catch (Exception e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;
		}
		return cursor;
	}

	/**
	 * The limit is sent as text, so 20 becomes LIMIT 20.
	 */
	public static Cursor queryArtistsLimited(String[] columns,
											 String selection,
											 String sortOrder,
											 int limit) {

		if (!isOpen()) return null;

		Cursor cursor = null;
		try {
			cursor = database.query(true,
					TABLE_ARTISTS,
					columns, selection,
					null, null, null,
					sortOrder, String.valueOf(limit));
		} catch (Exception e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;
		}

		return cursor;
	}

	/**
	 * ORDER BY random() with LIMIT 1 returns at most one artist picked by SQLite, or an empty
	 * cursor when selection matches nothing.
	 */
	public static Cursor queryRandomArtist(String selection, String[] columns) {

		if (!isOpen()) return null;
		Cursor cursor = null;
		try {
			cursor = database.query(true,
					TABLE_ARTISTS,
					columns, selection,
					null, null, null,
					"random()", String.valueOf(1));

		} catch (Exception e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;
		}
		return cursor;
	}

	public static Cursor queryArtworks(String[] columns,
									   String selection,
									   String sortOrder,
									   int limit) {

		if (!isOpen()) return null;

		Cursor cursor = null;
		try {
			cursor = database.query(true,
					TABLE_ARTWORKS,
					columns, selection,
					null, null, null,
					sortOrder, String.valueOf(limit));

		} catch (Exception e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;

		}
		return cursor;
	}

	/**
	 * Takes the limit as a string, so null means no LIMIT and forms such as offset,count pass
	 * straight to SQLite.
	 */
	public static Cursor queryArtworksOrdered(String[] columns,
											  String selection,
											  String sortOrder,
											  String limit) {

		if (!isOpen()) return null;
		Cursor cursor = null;

		try {
			cursor = database.query(true,
					TABLE_ARTWORKS,
					columns, selection,
					null, null, null,
					sortOrder, limit);
		} catch (Exception e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;

		}

		return cursor;
	}

	public static boolean isOpen() {
		if (database == null) return false;
		if (!database.isOpen()) {
			return false;
		}
		return true;
	}

	public static Cursor queryRandomArtworks(final int num,
											 final String selection,
											 final String[] columns) {

		if (!isOpen()) return null;

		Cursor cursor = null;

		String limit = null;
		// -1 means no limit: num 5 gives LIMIT 5 in random order, while -1 returns every matching
		// artwork shuffled.
		if (num != -1) {
			limit = String.valueOf(num);
		}
		try {
			cursor = database.query(true,
					TABLE_ARTWORKS,
					columns, selection,
					null, null, null,
					"random()", limit);

		} catch (Exception e) {
			e.toString();
			File logFile = ArtAppUtils.logFile;

		}

		return cursor;
	}

	/**
	 * Not wrapped in try, so SQL errors reach the caller, and a null whereClause updates every
	 * row; the result is true only when at least one row changed.
	 */
	public static boolean updateArtworks(final String whereClause,
										 final ContentValues values){

		if (!isOpen()) return false;

		boolean success = false;
		int updated = database.update(CynorenDatabase.TABLE_ARTWORKS,
				values, whereClause, null);

		if (updated > 0) {
			success = true;
		}
		return success;
	}

}
