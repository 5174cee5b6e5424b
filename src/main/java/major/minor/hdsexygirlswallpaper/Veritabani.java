/*
 * Keeps one persistent text flag in table DAT of data.db. onCreate builds the table with a single
 * row, ID 1 and VAL 'FALSE'; change sets that row to 'TRUE', and deger reads it back.
 */
package major.minor.hdsexygirlswallpaper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Veritabani extends SQLiteOpenHelper {
	SQLiteDatabase db;

	public Veritabani(Context context) {
		super(context, "data.db", null, 1);
		// Opening once here makes SQLite run onCreate at construction.
		db = getWritableDatabase();
		db.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String data = "CREATE TABLE DAT (ID INTEGER PRIMARY KEY, VAL TEXT)";
		db.execSQL(data);
		db.execSQL("INSERT INTO DAT (VAL) VALUES ('FALSE')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public String deger() {
		db = getReadableDatabase();
		String result = "";
		Cursor cursor = db.rawQuery("SELECT * FROM DAT", null);
		// Keeps the VAL (column 1) of the last row read; an empty table returns "".
		while (cursor.moveToNext()) {
			result = cursor.getString(1);
		}
		cursor.close();
		return result;

	}

	public void change() {
		db = getWritableDatabase();
		db.execSQL("UPDATE DAT SET VAL = 'TRUE' WHERE ID = 1");
		db.close();

	}

}
