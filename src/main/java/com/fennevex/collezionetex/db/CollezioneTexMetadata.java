/*
 * Gathers, as public static final constants, the application and database names, a version number,
 * the table and column names of three tables, three numeric limits and the two parts of the export
 * file name.
 */
package com.fennevex.collezionetex.db;

public class CollezioneTexMetadata {
	//Costanti applicativo
	public static final String APP_NAME = "CollezioneTex";
	public static final String DATABASE = "collezionetex";
	public static final int VERSION = 9;
	
	//Costanti tabella ANNATE
	public static final String TABLE_ANNATE = "t_tex_annate";
	public static final String ID_ANNATA = "id_annata";
	public static final String DESC_ANNATA = "desc_annata";
	public static final String NUM_ANNATA = "num_annata";
	public static final String ANNO_PUB = "anno_pub";
	
	//Costanti tabella ALBI
	public static final String TABLE_ALBI = "t_tex_albi";
	public static final String ID = "_id";
	public static final String TITOLO_ALBO = "titolo_albo";
	public static final String NUMERO_ALBO = "numero_albo";
	public static final String NUM_PROG_ANNATA = "num_prog_annata";
	public static final String ANNO_NUM = "anno_num";
	public static final String DATA_USCITA = "data_uscita";
	/**
	 * Integer counterpart of DATA_USCITA; ExportDataElement keeps both a String and an int of this
	 * value and writes both into its CSV record.
	 */
	public static final String DATA_USCITA_INT = "data_uscita_int";
	public static final String ID_BONELLI = "id_bonelli";
	public static final String FLAG_I = "flagi";
	public static final String FLAG_3S = "flag3s";
	public static final String FLAG_TT = "flagtt";
	public static final String FLAG_NR = "flagnr";
	public static final String URL_COVER = "url_cover";
	
	//Costanti tabella NOTE
	public static final String TABLE_NOTE = "t_tex_albi_note";
	/**
	 * These two columns belong to TABLE_NOTE, yet ExportDataElement puts them at the end of its
	 * record, after the album fields.
	 */
	public static final String FLAG_NOTA = "flag_nota";
	public static final String DESC_NOTA = "desc_nota";
	
	//Limiti temporali collane Tex
	public static final int LAST_3S_PUB = 618;
	public static final int LAST_NR_PUB = 378;
	public static final int LAST_TT_PUB = 532;
	
	//Costanti esportazione/Importazione dati
	public static final String EXPORT_FILE_NAME = "ExportData";
	/**
	 * The dot is part of this constant, so appending it to EXPORT_FILE_NAME gives ExportData.csv
	 * with no extra separator.
	 */
	public static final String EXPORT_FILE_EXT = ".csv";
}
