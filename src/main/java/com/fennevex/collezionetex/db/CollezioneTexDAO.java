/*
 * Data-access layer over the app's SQLite database of albi, their annate and free-text notes,
 * turning cursor rows into AlboDataElement, ExportDataElement, ChartPoint or map lists for the
 * screens. A caller builds the object with a Context, calls open() to obtain the shared database
 * handle that every query and update uses, and calls close() when done. Albi are keyed by
 * data_uscita_int, which also links them to notes in t_tex_albi_note and orders most listings. The
 * four ownership flags (flagi, flag3s, flagtt, flagnr) drive the chart, the missing-albi list, the
 * counters and the update methods. Next/previous navigation wraps around to a first or last albo
 * when nothing further is found.
 */
package com.fennevex.collezionetex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennevex.collezionetex.dataelement.AlboDataElement;
import com.fennevex.collezionetex.dataelement.AnnataDataElement;
import com.fennevex.collezionetex.dataelement.ChartPoint;
import com.fennevex.collezionetex.dataelement.ExportDataElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no data of its own beyond the open handles, so one instance can serve many queries between
 * a single open() and close().
 */
public class CollezioneTexDAO  {

    private static final long serialVersionUID = 1L;

    /**
     * Created in open(); close() dereferences it, so calling close() before open() throws a
     * NullPointerException.
     */
    DatabaseHelper helper;
    /**
     * Shared by every query and update below; it stays null until open() runs, so any data method
     * called earlier fails with a NullPointerException.
     */
    SQLiteDatabase database;
    Context context;

    public CollezioneTexDAO(Context context){
        this.context = context;
    }

    public void open(){
        // A new helper is created on each call, so calling open() twice without close() leaves the
        // first helper unclosed but unreferenced.
        helper =  new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    public void close(){
        helper.close();
    }


    /**
     *
     * Carica tutti gli albi raggruppati in Inediti, 3Stelle, Tutto Tex, Nuova Ristampa da DB per creare il grafico
     *
     * @return array con tutti i punti per il grafico
     */
    public ChartPoint[] getChartPoint() {
        // Collects one point per set flag rather than one per row, so a single albo can contribute
        // up to four points.
        ArrayList<ChartPoint> chartPointArray = new ArrayList<ChartPoint>();

        // Rows with all four flags at 0, or with numero_albo 0 or negative, never reach the loop.
        // The ascending order means points for the same number stay adjacent.
        String sql = "SELECT numero_albo,flagi,flag3s,flagtt,flagnr FROM t_tex_albi WHERE (flagi = 1 OR flag3s = 1 OR flagtt = 1 OR flagnr = 1 ) AND numero_albo > 0  ORDER BY numero_albo ASC";
        Cursor c = database.rawQuery(sql, new String[]{});
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            int numAlbo = c.getInt(0);
            // The four checks are independent, not else-if. For example, numero_albo 5 with flagi
            // = 1 and flagnr = 1 yields ("I", 5) and then ("NR", 5), in that fixed I, 3S, TT, NR
            // order.
            if (c.getInt(1) == 1) { // inediti
                ChartPoint cp = new ChartPoint("I", numAlbo);
                chartPointArray.add(cp);
            }


            if (c.getInt(2) == 1) { // 3stelle
                ChartPoint cp = new ChartPoint("3S", numAlbo);
                chartPointArray.add(cp);
            }

            if (c.getInt(3) == 1) { // tutto tex
                ChartPoint cp = new ChartPoint("TT", numAlbo);
                chartPointArray.add(cp);
            }

            if (c.getInt(4) == 1) { // nuova ristampa
                ChartPoint cp = new ChartPoint("NR", numAlbo);
                chartPointArray.add(cp);
            }
        }

        c.close();
        // An empty result gives a zero-length array, never null.
        return chartPointArray.toArray(new ChartPoint[chartPointArray.size()]);
    }




    /**
     * Builds one export record per albo-and-note combination, joining each albo to its annata and,
     * optionally, to its notes.
     */
    public ArrayList<ExportDataElement> getExportAlbi() {
        ArrayList<ExportDataElement> retExportLista = new ArrayList<ExportDataElement>();

        // Because of the LEFT OUTER JOIN, an albo without a note still appears, with desc_nota
        // null. An albo with several notes appears once per note. Sorting is only by anno_num, so
        // the order of albi inside the same annata is not fixed by the query.
        String sql = "SELECT desc_annata,anno_pub,anno_num,data_uscita,A.data_uscita_int,titolo_albo,numero_albo,num_prog_annata,flagi,flag3s,flagtt,flagnr,flag_nota,desc_nota " +
                "FROM t_tex_albi A,t_tex_annate B " +
                " LEFT OUTER JOIN t_tex_albi_note C  ON A.data_uscita_int = C.data_uscita_int " +
                "WHERE A.id_annata = B.id_annata " +
                "ORDER BY B.anno_num ASC";

        Cursor c = database.rawQuery(sql, new String[]{});

        // The column indexes below follow the SELECT list position by position; adding or
        // reordering a column in the SQL requires shifting every getter index after it.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            ExportDataElement exportElement = new ExportDataElement();

            exportElement.setDescAnnata(c.getString(0));
            exportElement.setAnnoPub(c.getString(1));
            exportElement.setAnnoNum(c.getInt(2));
            exportElement.setDataUscita(c.getString(3));
            exportElement.setDataUscitaInt(c.getInt(4));
            exportElement.setTitoloAlbo(c.getString(5));
            exportElement.setNumeroAlbo(c.getInt(6));
            exportElement.setNumProgAnnata(c.getInt(7));

            exportElement.setFlagI(c.getInt(8));
            exportElement.setFlag3S(c.getInt(9));
            exportElement.setFlagTT(c.getInt(10));
            exportElement.setFlagNR(c.getInt(11));
            exportElement.setFlagNota(c.getInt(12));
            exportElement.setDescNota(c.getString(13));

            retExportLista.add(exportElement);
        }

        // close cursor
        c.close();

        return retExportLista;
    }

    /**
     *
     * Carica tutti gli albi de database
     *
     * @return lista di albi
     */
    public ArrayList<AlboDataElement> getElencoAlbi() {
        // Unlike the navigation queries, this SELECT places flagnr at index 12, after flag_nota
        // and id_annata, so index mapping cannot be copied between the two query shapes.
        ArrayList<AlboDataElement> retAlboListaElement = new ArrayList<AlboDataElement>();

        // The inner join keeps only albi whose id_annata matches a row in t_tex_annate. Rows come
        // back in release order by data_uscita_int.
        String sql = "SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,flagnr,url_cover,id_bonelli FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata ORDER BY data_uscita_int ASC";
        Cursor c = database.rawQuery(sql, new String[]{});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AlboDataElement alboElement = new AlboDataElement();

            alboElement.setTitoloAlbo(c.getString(0));
            alboElement.setDataUscita(c.getString(1));
            alboElement.setNumeroAlbo(c.getInt(2));

            alboElement.setIntFlagI(c.getInt(3));
            alboElement.setIntFlag3S(c.getInt(4));
            alboElement.setIntFlagTT(c.getInt(5));

            alboElement.setDescAnnata(c.getString(6));
            alboElement.setAnnoPub(c.getString(7));
            alboElement.setNumProgAnnum(c.getInt(8));

            alboElement.setDataUscitaInt(c.getInt(9));
            alboElement.setIntFlagNotaAlbo(c.getInt(10));
            alboElement.setIdAnnata(c.getString(11));
            alboElement.setIntFlagNR(c.getInt(12));
            alboElement.setUrlCover(c.getString(13));
            alboElement.setIdBonelli(c.getInt(14));

            retAlboListaElement.add(alboElement);
        }

        c.close();
        return retAlboListaElement;
    }

    /**
     *
     * Carica tutti gli albi mancanti de database (ovvero che non hanno nessun flag)
     *
     * @return lista di albi
     */
    public ArrayList<AlboDataElement> getElencoAlbiMancanti() {
        // Produces the same element layout as getElencoAlbi, so both lists can feed the same
        // consumer.
        ArrayList<AlboDataElement> retAlboListaElement = new ArrayList<AlboDataElement>();

        // Only albi with all four ownership flags at 0 are returned; flag_nota plays no part in
        // the filter.
        String sql = "SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,flagnr,url_cover,id_bonelli FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata AND t_tex_albi.flagi = 0  AND t_tex_albi.flag3s = 0  AND t_tex_albi.flagtt = 0  AND t_tex_albi.flagnr = 0  ORDER BY data_uscita_int ASC";
        Cursor c = database.rawQuery(sql, new String[]{});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AlboDataElement alboElement = new AlboDataElement();

            alboElement.setTitoloAlbo(c.getString(0));
            alboElement.setDataUscita(c.getString(1));
            alboElement.setNumeroAlbo(c.getInt(2));

            alboElement.setIntFlagI(c.getInt(3));
            alboElement.setIntFlag3S(c.getInt(4));
            alboElement.setIntFlagTT(c.getInt(5));

            alboElement.setDescAnnata(c.getString(6));
            alboElement.setAnnoPub(c.getString(7));
            alboElement.setNumProgAnnum(c.getInt(8));

            alboElement.setDataUscitaInt(c.getInt(9));
            alboElement.setIntFlagNotaAlbo(c.getInt(10));
            alboElement.setIdAnnata(c.getString(11));
            alboElement.setIntFlagNR(c.getInt(12));
            alboElement.setUrlCover(c.getString(13));
            alboElement.setIdBonelli(c.getInt(14));

            retAlboListaElement.add(alboElement);
        }

        c.close();
        return retAlboListaElement;
    }

    /**
     * Cerca un albo in base ad una String
     * @param searchString Testo da cercare
     * @return ArrayList di Albi
     */
    public ArrayList<AlboDataElement> getElencoAlbiBySearchString(String searchString) {
        // Matches the text against five columns at once, with the same element layout as
        // getElencoAlbi.
        ArrayList<AlboDataElement> retAlboListaElement = new ArrayList<AlboDataElement>();

        String sql = " SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,flagnr,url_cover,id_bonelli " +
                "FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata " +
                "AND ( titolo_albo like ? " +
                "      OR data_uscita like ? " +
                "      OR anno_pub like ? " +
                "      OR numero_albo like ? " +
                "      OR desc_annata like ? )  " +
                "ORDER BY data_uscita_int ASC";

        // The same value is bound to each of the five placeholders, wrapped in % on both sides for
        // a substring match. An empty string becomes "%%" and matches every non-null value. A null
        // argument is concatenated as the text "null". Any % or _ typed by the user acts as a LIKE
        // wildcard, and numero_albo is compared as text.
        Cursor c = database.rawQuery(sql, new String[]{"%"+searchString+"%","%"+searchString+"%","%"+searchString+"%","%"+searchString+"%","%"+searchString+"%"});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AlboDataElement alboElement = new AlboDataElement();

            alboElement.setTitoloAlbo(c.getString(0));
            alboElement.setDataUscita(c.getString(1));
            alboElement.setNumeroAlbo(c.getInt(2));

            alboElement.setIntFlagI(c.getInt(3));
            alboElement.setIntFlag3S(c.getInt(4));
            alboElement.setIntFlagTT(c.getInt(5));

            alboElement.setDescAnnata(c.getString(6));
            alboElement.setAnnoPub(c.getString(7));
            alboElement.setNumProgAnnum(c.getInt(8));

            alboElement.setDataUscitaInt(c.getInt(9));
            alboElement.setIntFlagNotaAlbo(c.getInt(10));
            alboElement.setIdAnnata(c.getString(11));
            alboElement.setIntFlagNR(c.getInt(12));
            alboElement.setUrlCover(c.getString(13));
            alboElement.setIdBonelli(c.getInt(14));

            retAlboListaElement.add(alboElement);
        }

        c.close();
        return retAlboListaElement;
    }

    /**
     * Cerca un albo in base all'idAnnata
     * @param idAnnata
     * @return ArrayList di Albi
     */
    public ArrayList<AlboDataElement> getElencoAlbiByAnnata(String idAnnata) {
        // Returns the albi of a single annata, in release order.
        ArrayList<AlboDataElement> retAlboListaElement = new ArrayList<AlboDataElement>();

        String sql = " SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,flagnr,url_cover,id_bonelli " +
                "FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata " +
                "AND t_tex_albi.id_annata = ?  " +
                "ORDER BY data_uscita_int ASC";

        // idAnnata is bound as a parameter rather than concatenated into the SQL; no match gives
        // an empty list.
        Cursor c = database.rawQuery(sql, new String[]{idAnnata});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AlboDataElement alboElement = new AlboDataElement();

            alboElement.setTitoloAlbo(c.getString(0));
            alboElement.setDataUscita(c.getString(1));
            alboElement.setNumeroAlbo(c.getInt(2));

            alboElement.setIntFlagI(c.getInt(3));
            alboElement.setIntFlag3S(c.getInt(4));
            alboElement.setIntFlagTT(c.getInt(5));

            alboElement.setDescAnnata(c.getString(6));
            alboElement.setAnnoPub(c.getString(7));
            alboElement.setNumProgAnnum(c.getInt(8));

            alboElement.setDataUscitaInt(c.getInt(9));
            alboElement.setIntFlagNotaAlbo(c.getInt(10));
            alboElement.setIdAnnata(c.getString(11));
            alboElement.setIntFlagNR(c.getInt(12));
            alboElement.setUrlCover(c.getString(13));
            alboElement.setIdBonelli(c.getInt(14));

            retAlboListaElement.add(alboElement);
        }

        c.close();
        return retAlboListaElement;
    }


    /**
     *
     * Aggiorna un albo identificato data uscita integer e numero albo
     *
     * @param dataUscitaAlboInt data di uscita integer dell'albo
     * @param numeroAlbo numero dell'albo
     * @return albo aggiornato correttamente
     */
    public boolean aggiornaAlbo(int numeroAlbo, int dataUscitaAlboInt,int flagI,int flag3S,int flagTT, int flagNR){

        // aggiornare DB per i flag
        ContentValues values = new ContentValues();
        values.put("flagi", flagI);
        values.put("flag3s", flag3S);
        values.put("flagtt", flagTT);
        values.put("flagnr", flagNR);

        // The row is identified by both data_uscita_int and numero_albo. The result is true only
        // when exactly one row changed. Zero matches return false with no change; several matches
        // are all updated, yet still return false.
        return database.update("t_tex_albi", values, "data_uscita_int = ? and numero_albo = ? ", new String[]{""+dataUscitaAlboInt,""+numeroAlbo}) == 1;
    }

    /**
     *
     * Aggiorna i flag di un albo in import csv
     *
     * @param dataUscitaAlboInt data di uscita integer dell'albo
     * @param flagNota flag flagNota
     * @return albo aggiornato correttamente
     */
    public boolean aggiornaAlboImport(int dataUscitaAlboInt, int flagI, int flag3S, int flagTT, int flagNR, int flagNota){

        // aggiornare DB per i flag
        ContentValues values = new ContentValues();
        values.put("flagi", flagI);
        values.put("flag3s", flag3S);
        values.put("flagtt", flagTT);
        values.put("flagnr", flagNR);
        values.put("flag_nota", flagNota);

        // Keyed on data_uscita_int alone. If two albi shared a date, both would receive the same
        // flags and the method would return false.
        return database.update("t_tex_albi", values, "data_uscita_int = ? ", new String[]{""+dataUscitaAlboInt}) == 1;
    }


    /**
     *
     * Carica tutte le annate da DB
     *
     * @return lista di annate
     */
    public List<Map<String, String>> getElencoAnnate() {
        // Returns plain maps with the keys idAnnata, descAnnata and annoPub, in the shape a
        // map-based adapter expects, ordered by anno_num.
        List<Map<String, String>> retListaAnnate = new ArrayList<Map<String, String>>();

        String sql = "SELECT id_annata,desc_annata,anno_pub FROM t_tex_annate ORDER BY anno_num ASC";
        Cursor c = database.rawQuery(sql, new String[]{});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            // Each row is first loaded into an AnnataDataElement and then copied into a map
            // through its getters.
            AnnataDataElement annataElement = new AnnataDataElement();
            annataElement.setIdAnnata(c.getString(0));
            annataElement.setDescAnnata(c.getString(1));
            annataElement.setAnnoPub(c.getString(2));

            // An anonymous HashMap subclass with an instance initializer fills the three entries.
            // annataElement is captured from the loop body, so each map reads its own element.
            retListaAnnate.add(new HashMap<String, String>() {
                private static final long serialVersionUID = 1L;
                {
                    put("idAnnata", annataElement.getIdAnnata());
                    put("descAnnata", annataElement.getDescAnnata());
                    put("annoPub", annataElement.getAnnoPub());
                }
            });
        }

        c.close();
        return retListaAnnate;
    }


    /**
     *
     * Insert di una nuova nota di testo con la data integer di riferimento
     *
     * @return l'id della riga inserita
     */
    public long inserisciNota(int dataUscitaInt,String nota) {
        // Only writes the note row; the albo's flag_nota in t_tex_albi is not changed here, so
        // callers set it separately through aggiornaFlagNota. No existing note is checked, so
        // repeated calls create several notes for the same date.
        ContentValues values = new ContentValues();
        values.put("data_uscita_int", dataUscitaInt);
        values.put("desc_nota", nota);
        // Returns the new row id as reported by SQLiteDatabase.insert, which is -1 on failure.
        return database.insert("t_tex_albi_note", null, values);
    }


    /**
     *
     * Carica una nota in base alla data integer usata come chiave
     *
     * @return il testo della nota
     */
    public String getNota(int dataUscitaInt) {
        // Stays null when no note exists for the date, which callers can use as the no-note
        // signal.
        String retNote = null;

        Cursor c = database.query("t_tex_albi_note", new String[]{"desc_nota"},
                "data_uscita_int=?", new String[]{String.valueOf(dataUscitaInt)}, null, null, null, null);

        if (c != null) {
            // If several notes share the date, each iteration overwrites the result, so the last
            // row visited wins; the query gives no ordering.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                retNote = c.getString(0);
            }
            c.close();
        }

        return retNote;
    }


    /**
     *
     * Aggiorna una nota in base alla data integer usata come chiave
     *
     * @return true se ha aggiornato un record
     */
    public boolean aggiornaNota(int dataUscitaInt,String nota){

        // aggiornare DB della nota
        ContentValues values = new ContentValues();
        values.put("desc_nota", nota);

        // Only updates an existing note and never inserts one. Zero matches or more than one both
        // return false.
        return database.update("t_tex_albi_note", values, "data_uscita_int = ?", new String[]{""+dataUscitaInt}) == 1;
    }


    /**
     * Elimina una nota dal DB
     * @param dataUscitaInt
     */
    public void eliminaNota(int dataUscitaInt) {
        // Removes every note for that date. flag_nota on the albo is left as it was, so clearing
        // it is a separate call.
        database.delete("t_tex_albi_note", "data_uscita_int = ?",
                new String[]{""+dataUscitaInt});
    }


    /**
     * Aggiorna il flag_nota di un albo
     * @param dataUscitaInt
     * @param flagNota
     * @return true se ha aggiornato un record
     */
    public boolean aggiornaFlagNota(int dataUscitaInt,int flagNota){

        // aggiornare DB per il flag
        ContentValues values = new ContentValues();
        values.put("flag_nota", flagNota);

        // Same exactly-one-row rule as the other updates: true only when a single albo carries
        // this data_uscita_int.
        return database.update("t_tex_albi", values, "data_uscita_int = ? ", new String[]{""+dataUscitaInt}) == 1;
    }

    /**
     * Carica il flag nota relativo all'albo
     * @param dataUscitaInt
     * @return il flag del DB
     */
    public int getFlagNota(int dataUscitaInt) {
        // Defaults to 0 when no albo has the given date.
        int retFlagNota = 0;

        Cursor c = database.query("t_tex_albi", new String[]{"flag_nota"},
                "data_uscita_int = ? ", new String[]{String.valueOf(dataUscitaInt)}, null, null, null, null);

        if (c != null) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                retFlagNota = c.getInt(0);
            }
            c.close();
        }

        return retFlagNota;
    }


    /**
     * Conta le note collegate ad un albo
     * @param dataUscitaInt
     * @return numero di nota collegate all'albo (data di uscita integer)
     */
    public int countNota(int dataUscitaInt) {
        int retCountNota = 0;

        // Only the row count is used; the single selected column just keeps the query small.
        Cursor c = database.query("t_tex_albi_note", new String[]{"data_uscita_int"},
                "data_uscita_int = ? ", new String[]{String.valueOf(dataUscitaInt)}, null, null, null, null);

        if (c != null) {
            retCountNota = c.getCount();
            c.close();
        }

        return retCountNota;
    }


    /**
     * Carica il prossimo albo (data di uscita successiva) indicando l'attuale data di uscita
     * @param idDataUscita
     * @return AlboDataElement
     */
    public AlboDataElement getNextAlbo(int idDataUscita) {
        // Starts empty and is filled only if a following albo with a non-null title is found.
        AlboDataElement retNextAlbo = new AlboDataElement();
        boolean retFlagRow = false;


        // In this SELECT flagnr sits at index 6, right after flagtt, which is why the setter
        // indexes below differ from getElencoAlbi.
        String sql = " SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,flagnr,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,url_cover,id_bonelli " +
                "FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata " +
                "AND t_tex_albi.data_uscita_int > ?  " +
                "AND t_tex_albi.url_cover <> 'xxxx'  " +
                "ORDER BY data_uscita_int ASC" +
                "  LIMIT 1 ";

        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(idDataUscita)});
        if (c != null) {
            // LIMIT 1 means this loop body runs at most once.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                // flag = true se è stata trovata una riga con titolo
                retFlagRow = (stringNullToBoolean(c.getString(0)) == true);

                if (retFlagRow == true) {
                    retNextAlbo.setTitoloAlbo(c.getString(0));
                    retNextAlbo.setDataUscita(c.getString(1));

                    retNextAlbo.setNumeroAlbo(c.getInt(2));

                    retNextAlbo.setIntFlagI(c.getInt(3));
                    retNextAlbo.setIntFlag3S(c.getInt(4));
                    retNextAlbo.setIntFlagTT(c.getInt(5));
                    retNextAlbo.setIntFlagNR(c.getInt(6));

                    retNextAlbo.setDescAnnata(c.getString(7));
                    retNextAlbo.setAnnoPub(c.getString(8));
                    retNextAlbo.setNumProgAnnum(c.getInt(9));

                    retNextAlbo.setDataUscitaInt(c.getInt(10));
                    retNextAlbo.setIntFlagNotaAlbo(c.getInt(11));
                    retNextAlbo.setIdAnnata(c.getString(12));

                    retNextAlbo.setUrlCover(c.getString(13));
                    retNextAlbo.setIdBonelli(c.getInt(14));
                }
            }
            c.close();
        }


        // nessun albo successivo: si riparte dal primo albo
        if (retFlagRow == false) {
            // A fixed date key, not the result of getPrimoAlbo(). If no albo has this exact key,
            // getSingoloAlbo returns an empty element.
            int idPrimoAlbo = 19581001;
            retNextAlbo = getSingoloAlbo(idPrimoAlbo);
        }

        return retNextAlbo;
    }

    /**
     * Carica il precedente albo (data di uscita precendente) indicando l'attuale data di uscita
     * @param idDataUscita
     * @return AlboDataElement
     */
    public AlboDataElement getPrevAlbo(int idDataUscita) {
        AlboDataElement retPrevAlbo = new AlboDataElement();
        boolean retFlagRow = false;

        // Mirror of getNextAlbo: the largest data_uscita_int strictly smaller than the current
        // one, with the same url_cover filter, sorted descending so LIMIT 1 keeps the nearest.
        // From 100 with candidates 90, 80 and 110 it returns 90.
        String sql = " SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,flagnr,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,url_cover,id_bonelli " +
                "FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata " +
                "AND t_tex_albi.data_uscita_int < ?  " +
                "AND t_tex_albi.url_cover <> 'xxxx'  " +
                "ORDER BY data_uscita_int DESC" +
                "  LIMIT 1 ";

        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(idDataUscita)});
        if (c != null) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                // flag = true se è stata trovata una riga con titolo
                retFlagRow = (stringNullToBoolean(c.getString(0)) == true);

                if (retFlagRow == true) {
                    retPrevAlbo.setTitoloAlbo(c.getString(0));
                    retPrevAlbo.setDataUscita(c.getString(1));

                    retPrevAlbo.setNumeroAlbo(c.getInt(2));

                    retPrevAlbo.setIntFlagI(c.getInt(3));
                    retPrevAlbo.setIntFlag3S(c.getInt(4));
                    retPrevAlbo.setIntFlagTT(c.getInt(5));
                    retPrevAlbo.setIntFlagNR(c.getInt(6));

                    retPrevAlbo.setDescAnnata(c.getString(7));
                    retPrevAlbo.setAnnoPub(c.getString(8));
                    retPrevAlbo.setNumProgAnnum(c.getInt(9));

                    retPrevAlbo.setDataUscitaInt(c.getInt(10));
                    retPrevAlbo.setIntFlagNotaAlbo(c.getInt(11));
                    retPrevAlbo.setIdAnnata(c.getString(12));

                    retPrevAlbo.setUrlCover(c.getString(13));
                    retPrevAlbo.setIdBonelli(c.getInt(14));
                }
            }
            c.close();
        }

        // nessun albo precedente: si riparte dall'ultimo albo
        if (retFlagRow == false) {
            // Wraps to the latest qualifying date, so stepping back from the earliest albo lands
            // on the last one.
            int idUltimoAlbo = getUltimoAlbo();
            retPrevAlbo = getSingoloAlbo(idUltimoAlbo);
        }

        return retPrevAlbo;
    }

    /**
     * Carica un singolo albo indicando l'data di uscita
     * @param idDataUscita
     * @return AlboDataElement
     */
    public AlboDataElement getSingoloAlbo(int idDataUscita) {
        // If no albo has this exact date, the freshly constructed element is returned unfilled
        // rather than null.
        AlboDataElement retSingoloAlbo = new AlboDataElement();

        // Unlike next/previous, there is no url_cover filter here, so an albo excluded from
        // navigation can still be loaded directly by its date.
        String sql = " SELECT titolo_albo,data_uscita,numero_albo,flagi,flag3s,flagtt,flagnr,desc_annata,anno_pub,num_prog_annata,data_uscita_int,flag_nota,t_tex_albi.id_annata,url_cover,id_bonelli " +
                "FROM t_tex_albi,t_tex_annate WHERE t_tex_albi.id_annata = t_tex_annate.id_annata " +
                "AND t_tex_albi.data_uscita_int = ?  " +
                "ORDER BY data_uscita_int ASC" +
                " LIMIT 1 ";

        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(idDataUscita)});
        if (c != null) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                retSingoloAlbo.setTitoloAlbo(c.getString(0));
                retSingoloAlbo.setDataUscita(c.getString(1));

                retSingoloAlbo.setNumeroAlbo(c.getInt(2));

                retSingoloAlbo.setIntFlagI(c.getInt(3));
                retSingoloAlbo.setIntFlag3S(c.getInt(4));
                retSingoloAlbo.setIntFlagTT(c.getInt(5));
                retSingoloAlbo.setIntFlagNR(c.getInt(6));

                retSingoloAlbo.setDescAnnata(c.getString(7));
                retSingoloAlbo.setAnnoPub(c.getString(8));
                retSingoloAlbo.setNumProgAnnum(c.getInt(9));

                retSingoloAlbo.setDataUscitaInt(c.getInt(10));
                retSingoloAlbo.setIntFlagNotaAlbo(c.getInt(11));
                retSingoloAlbo.setIdAnnata(c.getString(12));

                retSingoloAlbo.setUrlCover(c.getString(13));
                retSingoloAlbo.setIdBonelli(c.getInt(14));
            }
            c.close();
        }

        return retSingoloAlbo;
    }


    /**
     * Metodo di utilità per la Nota Vera/Falso in base all'esistenza
     * di una stringa
     * @param inputStr
     * @return Ritorna true se la stringa non è NULLA
     */
    private boolean stringNullToBoolean(String inputStr) {
        // An empty string counts as present; only null gives false.
        boolean retBoolean = false;
        if (inputStr != null)
            retBoolean = true;
        return retBoolean;
    }


    /**
     * Conta gli inediti all'interno del DB
     * @return il numero di inediti
     */
    public int countInediti() {
        int retCntInediti = 0;
        // The count is the number of matching rows in the cursor, so every albo with flagi equal
        // to 1 counts once.
        Cursor c = database.query("t_tex_albi", new String[]{"flagi"}, "flagi = ? ", new String[]{String.valueOf(1)}, null, null, null, null);
        if (c != null) {
            retCntInediti = c.getCount();
            c.close();
        }
        return retCntInediti;
    }

    /**
     * Conta gli albi 3 stelle all'interno del DB
     * @return il numero di albi 3 stelle
     */
    public int count3Stelle() {
        // Same counting pattern as countInediti, applied to flag3s.
        int retCnt3Stelle = 0;
        Cursor c = database.query("t_tex_albi", new String[]{"flag3s"}, "flag3s = ? ", new String[]{String.valueOf(1)}, null, null, null, null);
        if (c != null) {
            retCnt3Stelle = c.getCount();
            c.close();
        }
        return retCnt3Stelle;
    }

    /**
     * Conta gli albi Tutto Tex all'interno del DB
     * @return il numero di albi Tutto Tex
     */
    public int countTuttoTex() {
        // Same counting pattern as countInediti, applied to flagtt.
        int retCntTuttoTex = 0;
        Cursor c = database.query("t_tex_albi", new String[]{"flagtt"}, "flagtt = ? ", new String[]{String.valueOf(1)}, null, null, null, null);
        if (c != null) {
            retCntTuttoTex = c.getCount();
            c.close();
        }
        return retCntTuttoTex;
    }


    /**
     * Conta gli albi Nuova Ristampa all'interno del DB
     * @return il numero di albi Nuova Ristampa
     */
    public int countNuovaRistampa() {
        // Same counting pattern as countInediti, applied to flagnr.
        int retCntNuovaRistampa = 0;
        Cursor c = database.query("t_tex_albi", new String[]{"flagnr"}, "flagnr = ? ", new String[]{String.valueOf(1)}, null, null, null, null);
        if (c != null) {
            retCntNuovaRistampa = c.getCount();
            c.close();
        }
        return retCntNuovaRistampa;
    }

    /**
     * primo albo
     * @return il primo albo
     */
    public int getPrimoAlbo() {
        int retIdPrimoAlbo = 0;
        // An aggregate without GROUP BY yields a single row, so the loop reads one value: the
        // earliest date among albi whose url_cover is neither 'xxxx' nor NULL.
        Cursor c = database.query("t_tex_albi", new String[]{"MIN(data_uscita_int)"}, "url_cover <> ? ", new String[]{"xxxx"}, null, null, null, null);
        if (c != null) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                retIdPrimoAlbo = c.getInt(0);
            }
            c.close();
        }
        return retIdPrimoAlbo;
    }

    /**
     * ultimo albo
     * @return il ultimo albo
     */
    public int getUltimoAlbo() {
        int retIdUltimoAlbo = 0;
        // Same single-row aggregate as getPrimoAlbo, returning the latest qualifying date.
        // getPrevAlbo relies on it for its wrap-around.
        Cursor c = database.query("t_tex_albi", new String[]{"MAX(data_uscita_int)"}, "url_cover <> ? ", new String[]{"xxxx"}, null, null, null, null);
        if (c != null) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                retIdUltimoAlbo = c.getInt(0);
            }
            c.close();
        }
        return retIdUltimoAlbo;
    }
}
