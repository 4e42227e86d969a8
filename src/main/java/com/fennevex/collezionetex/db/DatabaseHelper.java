/*
 * Creates the annate, albi and note tables on first open and fills the first two from the ANNATE
 * and ALBI arrays. The inner arrays are bound, element by element, as the insert parameters.
 * onUpgrade drops all three tables and calls onCreate, so any version change discards the owned
 * flags and the notes and reloads the sample catalogue. The database name and version come from
 * CollezioneTexMetadata.
 */
package com.fennevex.collezionetex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static com.fennevex.collezionetex.db.CollezioneTexMetadata.*;

/**
 * Crea lo schema letto da CollezioneTexDAO e carica un piccolo catalogo di esempio.
 * anno_num sta solo in t_tex_annate e flag_nota solo in t_tex_albi: le query del DAO li nominano
 * senza tabella.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	//Catalogo ANNATE: id_annata, desc_annata, num_annata, anno_pub, anno_num
	private static final Object[][] ANNATE = {
		{1, "PRIMA SERIE", 1, "1958", 1},
		{2, "SECONDA SERIE", 2, "1964", 2},
		{3, "ANNO XII", 12, "1975", 3},
		{4, "ANNO XXXVIII", 38, "9999", 4},
	};

	//Catalogo ALBI: titolo_albo, numero_albo, num_prog_annata, data_uscita, data_uscita_int, id_bonelli,
	//flagi, flag3s, flagtt, flagnr, url_cover, id_annata (flag 2: edizione non esistente)
	private static final Object[][] ALBI = {
		{"Il sentiero del falco", 1, 1, "01/10/1958", 19581001, 1001, 1, 1, 0, 1, "cover/001.jpg", 1},
		{"Ombre sul canyon", 2, 2, "01/11/1958", 19581101, 1002, 0, 1, 0, 0, "cover/002.jpg", 1},
		{"La diligenza perduta", 3, 3, "01/12/1958", 19581201, 1003, 0, 0, 0, 0, "cover/003.jpg", 1},
		{"Fuoco a Mesa Rossa", 7, 7, "01/04/1959", 19590401, 1007, 1, 0, 0, 0, "cover/007.jpg", 1},
		{"Il ritorno del falco", 12, 12, "01/09/1959", 19590901, 1012, 0, 0, 0, 0, "cover/012.jpg", 1},
		{"Polvere e piombo", 120, 1, "01/01/1964", 19640101, 1120, 0, 0, 1, 0, "cover/120.jpg", 2},
		{"Il canyon dei lupi", 260, 2, "01/02/1964", 19640201, 1260, 1, 1, 1, 1, "cover/260.jpg", 2},
		{"La valle silenziosa", 300, 3, "01/03/1964", 19640301, 1300, 0, 0, 0, 0, "cover/300.jpg", 2},
		{"Il patto del falco nero", 512, 1, "01/01/1975", 19750101, 1512, 0, 1, 1, 2, "cover/512.jpg", 3},
		{"Tempesta sul ranch", 620, 2, "01/02/1975", 19750201, 1620, 1, 2, 2, 2, "cover/620.jpg", 3},
		{"Le miniere di Sierra Blanca", 777, 1, "01/01/1995", 19950101, 1777, 1, 2, 2, 2, "cover/777.jpg", 4},
		{"L'ultimo convoglio", 999, 2, "01/02/1995", 19950201, 1999, 0, 2, 2, 2, "cover/999.jpg", 4},
	};

	public DatabaseHelper(Context context) {
		// A null CursorFactory makes SQLite return its default cursors.
		super(context, DATABASE, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Albi reach their annata only by holding the same id_annata value. No foreign key is
		// declared, so nothing checks that the value exists in t_tex_annate.
		db.execSQL("CREATE TABLE " + TABLE_ANNATE + " (" + ID_ANNATA + " INTEGER PRIMARY KEY, "
				+ DESC_ANNATA + " TEXT, " + NUM_ANNATA + " INTEGER, " + ANNO_PUB + " TEXT, " + ANNO_NUM + " INTEGER)");
		// Because of AUTOINCREMENT, the albi ids follow the order of the ALBI array. The insert
		// below never sets flag_nota, so every sample albo starts with its DEFAULT of 0.
		db.execSQL("CREATE TABLE " + TABLE_ALBI + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ TITOLO_ALBO + " TEXT, " + NUMERO_ALBO + " INTEGER, " + NUM_PROG_ANNATA + " INTEGER, "
				+ DATA_USCITA + " TEXT, " + DATA_USCITA_INT + " INTEGER, " + ID_BONELLI + " INTEGER, "
				+ FLAG_I + " INTEGER DEFAULT 0, " + FLAG_3S + " INTEGER DEFAULT 0, " + FLAG_TT + " INTEGER DEFAULT 0, "
				+ FLAG_NR + " INTEGER DEFAULT 0, " + URL_COVER + " TEXT, " + ID_ANNATA + " INTEGER, "
				+ FLAG_NOTA + " INTEGER DEFAULT 0)");
		// Notes are keyed only by data_uscita_int, with no primary key or unique constraint, so
		// the same date can hold several notes.
		db.execSQL("CREATE TABLE " + TABLE_NOTE + " (" + DATA_USCITA_INT + " INTEGER, " + DESC_NOTA + " TEXT)");

		for (Object[] annata : ANNATE) {
			// Binding is positional: the five elements of each ANNATE row must follow the five
			// columns listed here, in the order of the catalogue comment above.
			db.execSQL("INSERT INTO " + TABLE_ANNATE + " (" + ID_ANNATA + "," + DESC_ANNATA + "," + NUM_ANNATA + ","
					+ ANNO_PUB + "," + ANNO_NUM + ") VALUES (?,?,?,?,?)", annata);
		}
		for (Object[] albo : ALBI) {
			// Each ALBI row needs exactly twelve elements, one for each placeholder, in the column
			// order named here.
			db.execSQL("INSERT INTO " + TABLE_ALBI + " (" + TITOLO_ALBO + "," + NUMERO_ALBO + "," + NUM_PROG_ANNATA + ","
					+ DATA_USCITA + "," + DATA_USCITA_INT + "," + ID_BONELLI + "," + FLAG_I + "," + FLAG_3S + ","
					+ FLAG_TT + "," + FLAG_NR + "," + URL_COVER + "," + ID_ANNATA + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)", albo);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping all three tables erases user data. IF EXISTS lets the upgrade run even when a
		// table is absent, and onCreate then rebuilds the schema and the sample rows.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALBI);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANNATE);
		onCreate(db);
	}
}
