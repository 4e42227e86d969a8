/*
 * Robolectric tests of CollezioneTexDAO against the sample catalogue that DatabaseHelper inserts.
 * They cover listing, navigation, notes, export and import, counts and chart points. A DAO is
 * opened on the application context before each test and closed after it. Every expected value is
 * traced from the ANNATE and ALBI rows, and each test assumes the catalogue exactly as it is
 * inserted.
 */
package com.fennevex.collezionetex.db;

import static org.junit.Assert.*;

import com.fennevex.collezionetex.dataelement.AlboDataElement;
import com.fennevex.collezionetex.dataelement.ChartPoint;
import com.fennevex.collezionetex.dataelement.ExportDataElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollezioneTexDAOTest {

	private CollezioneTexDAO dao;

	@Before
	public void apri() {
		dao = new CollezioneTexDAO(RuntimeEnvironment.getApplication());
		dao.open();
	}

	@After
	public void chiudi() {
		dao.close();
	}

	private static List<Integer> numeri(List<AlboDataElement> albi) {
		List<Integer> numeri = new ArrayList<Integer>();
		for (AlboDataElement albo : albi) {
			numeri.add(albo.getNumeroAlbo());
		}
		return numeri;
	}

	@Test
	public void catalogo() {
		ArrayList<AlboDataElement> albi = dao.getElencoAlbi();
		// There are twelve albi, in the order of their release dates.
		assertEquals(List.of(1, 2, 3, 7, 12, 120, 260, 300, 512, 620, 777, 999), numeri(albi));
		AlboDataElement ultimo = albi.get(11);
		assertEquals("ANNO XXXVIII", ultimo.getDescAnnata());
		assertEquals(2, ultimo.getIntFlagNR());
		assertEquals("cover/999.jpg", ultimo.getUrlCover());

		assertEquals(List.of(3, 12, 300), numeri(dao.getElencoAlbiMancanti()));

		List<Map<String, String>> annate = dao.getElencoAnnate();
		assertEquals(4, annate.size());
		assertEquals("PRIMA SERIE", annate.get(0).get("descAnnata"));
		assertEquals("1958", annate.get(0).get("annoPub"));
		// The fourth annata is stored with anno_pub "9999", and getElencoAnnate returns it as an
		// empty string.
		assertEquals("", annate.get(3).get("annoPub"));

		// The idAnnata map value is a string. "2" selects the three SECONDA SERIE albi.
		assertEquals(List.of(120, 260, 300), numeri(dao.getElencoAlbiByAnnata(annate.get(1).get("idAnnata"))));
	}

	@Test
	public void navigazione() {
		// Albi are looked up by data_uscita_int.
		AlboDataElement albo = dao.getSingoloAlbo(19640201);
		assertEquals("Il canyon dei lupi", albo.getTitoloAlbo());
		assertEquals(1, albo.getIntFlagNR());
		assertEquals("SECONDA SERIE", albo.getDescAnnata());
		assertEquals(2, albo.getNumProgAnnum());

		// Navigation wraps around: next after the last date gives albo 1, and previous before the
		// first date gives albo 999.
		assertEquals(2, dao.getNextAlbo(19581001).getNumeroAlbo());
		assertEquals(1, dao.getNextAlbo(19950201).getNumeroAlbo());
		assertEquals(1, dao.getPrevAlbo(19581101).getNumeroAlbo());
		assertEquals(999, dao.getPrevAlbo(19581001).getNumeroAlbo());
		assertEquals(19581001, dao.getPrimoAlbo());
		assertEquals(19950201, dao.getUltimoAlbo());
	}

	@Test
	public void note() {
		// Updating a note that does not exist returns false. The insert returns a positive value
		// on success.
		assertNull(dao.getNota(19581201));
		assertFalse(dao.aggiornaNota(19581201, "nessuna"));
		assertTrue(dao.inserisciNota(19581201, "prima nota") > 0);
		assertEquals("prima nota", dao.getNota(19581201));
		assertTrue(dao.aggiornaNota(19581201, "nota corretta"));
		assertEquals("nota corretta", dao.getNota(19581201));
		assertEquals(1, dao.countNota(19581201));

		assertTrue(dao.aggiornaFlagNota(19581201, 1));
		assertEquals(1, dao.getFlagNota(19581201));
		assertTrue(dao.getSingoloAlbo(19581201).isNotaAlbo());

		// Deleting the note leaves flag_nota at 1, because the flag is changed only through
		// aggiornaFlagNota.
		dao.eliminaNota(19581201);
		assertNull(dao.getNota(19581201));
		assertEquals(0, dao.countNota(19581201));
		assertEquals(1, dao.getFlagNota(19581201));
	}

	@Test
	public void esportazioneEImportazione() {
		dao.inserisciNota(19581001, "con dedica");
		dao.aggiornaFlagNota(19581001, 1);

		ArrayList<ExportDataElement> export = dao.getExportAlbi();
		assertEquals(12, export.size());
		String record = null;
		for (ExportDataElement riga : export) {
			if (riga.getDataUscitaInt() == 19581001) {
				record = riga.getExportCsvRecord();
			}
		}
		// The record has 14 fields joined by SEP, and the note added above is the last one.
		assertEquals("PRIMA SERIE;1958;1;01/10/1958;19581001;Il sentiero del falco;1;1;1;1;0;1;1;con dedica", record);
		assertEquals(14, record.split(ExportDataElement.SEP).length);
		assertEquals("ANNO XXXVIII", export.get(11).getDescAnnata());

		// Import finds the albo by data_uscita_int and also sets the note flag. A date that is not
		// in the catalogue returns false.
		assertTrue(dao.aggiornaAlboImport(19581201, 1, 1, 0, 1, 1));
		AlboDataElement albo = dao.getSingoloAlbo(19581201);
		assertEquals(List.of(1, 1, 0, 1, 1), List.of(albo.getIntFlagI(), albo.getIntFlag3S(),
				albo.getIntFlagTT(), albo.getIntFlagNR(), albo.getIntFlagNotaAlbo()));
		assertFalse(dao.aggiornaAlboImport(20000101, 1, 1, 1, 1, 0));
	}

	@Test
	public void conteggiEGrafico() {
		assertEquals(List.of(5, 4, 3, 2), List.of(dao.countInediti(), dao.count3Stelle(), dao.countTuttoTex(), dao.countNuovaRistampa()));
		assertEquals(14, dao.getChartPoint().length);

		assertTrue(dao.aggiornaAlbo(3, 19581201, 1, 0, 0, 1));
		assertFalse(dao.aggiornaAlbo(4, 19581201, 0, 0, 0, 0));
		assertTrue(dao.aggiornaAlbo(260, 19640201, 0, 1, 1, 1));
		assertEquals(List.of(5, 4, 3, 3), List.of(dao.countInediti(), dao.count3Stelle(), dao.countTuttoTex(), dao.countNuovaRistampa()));

		ChartPoint[] punti = dao.getChartPoint();
		assertEquals(15, punti.length);
		// ordered by numero_albo, one point per owned edition: albo 3 gives I and NR
		assertEquals(3, punti[4].getNumAlbo());
		assertEquals("I", punti[4].getEdizione());
		assertEquals("NR", punti[5].getEdizione());
	}
}
