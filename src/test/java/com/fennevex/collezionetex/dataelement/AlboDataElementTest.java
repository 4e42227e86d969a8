/*
 * Plain JUnit tests of the values AlboDataElement derives for a result row. They check zero-padded
 * numbers, hidden elements for albo 0 and for flag value 2, title colours driven by the note flag,
 * and annata descriptions turned into numbers. The albo helper sets only the number, the
 * progressive number and the annata description, and leaves everything else at its default.
 */
package com.fennevex.collezionetex.dataelement;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;

/**
 * The rules the result rows rest on.
 */
public class AlboDataElementTest {

	private static AlboDataElement albo(int numero, int numProg, String descAnnata) {
		AlboDataElement albo = new AlboDataElement();
		albo.setNumeroAlbo(numero);
		albo.setNumProgAnnum(numProg);
		albo.setDescAnnata(descAnnata);
		return albo;
	}

	@Test
	public void numeriConRiempimento() {
		AlboDataElement albo = albo(7, 12, "PRIMA SERIE");
		// Numbers are padded to two digits: 7 becomes "07", while 123 keeps its three digits. A
		// progressive number of 0 gives an empty string.
		assertEquals("07", albo.getNumeroAlboFillerStr());
		assertEquals("12", albo.getNumProgAnnumFillerStr());
		assertEquals(View.VISIBLE, albo.getVisibilityNumAlbo());
		assertEquals("123", albo(123, 0, "").getNumeroAlboFillerStr());
		assertEquals("", albo(123, 0, "").getNumProgAnnumString());

		// Albo number 0 hides the number and shows the asterisk instead.
		AlboDataElement speciale = albo(0, 3, "");
		assertEquals(View.INVISIBLE, speciale.getVisibilityNumAlbo());
		assertEquals(View.VISIBLE, speciale.getVisibilityAster());
	}

	@Test
	public void caselleEColori() {
		AlboDataElement albo = albo(1, 1, "");
		albo.setIntFlagI(1);
		// A flag of 2 reads as unchecked and hides the box. Setting the boolean to false
		// afterwards turns the flag into 0 and makes the box visible again.
		albo.setIntFlag3S(2);
		assertTrue(albo.getFlagI());
		assertFalse(albo.getFlag3S());
		assertEquals(View.VISIBLE, albo.getVisibilityFlagI());
		assertEquals(View.INVISIBLE, albo.getVisibilityFlag3S());
		albo.setFlag3S(false);
		assertEquals(View.VISIBLE, albo.getVisibilityFlag3S());

		// Without a note the title is yellow on transparent. A note flag of 1 turns it into black
		// on yellow.
		assertEquals(Color.YELLOW, albo.getTitoloAlboColor());
		assertEquals(Color.TRANSPARENT, albo.getTitoloAlboBgColor());
		albo.setIntFlagNotaAlbo(1);
		assertEquals(Color.BLACK, albo.getTitoloAlboColor());
		assertEquals(Color.YELLOW, albo.getTitoloAlboBgColor());
	}

	@Test
	public void annataDaRomanoAArabo() {
		// The series names map to "01" and "02", and the unrecognised description gives "20".
		// Roman numerals follow subtractive pairs (XLIV is 44, CDXC is 490), and results longer
		// than two digits, such as 1990, are neither padded nor cut.
		assertEquals("01", albo(1, 1, "PRIMA SERIE").getAnnataNumAraboStr());
		assertEquals("02", albo(1, 1, "SECONDA SERIE").getAnnataNumAraboStr());
		assertEquals("20", albo(1, 1, "IL GRANDE DIABOLIK").getAnnataNumAraboStr());
		assertEquals("09", albo(1, 1, "ANNO IX").getAnnataNumAraboStr());
		assertEquals("44", albo(1, 1, "ANNO XLIV").getAnnataNumAraboStr());
		assertEquals("38", albo(1, 1, "ANNO XXXVIII").getAnnataNumAraboStr());
		assertEquals("1990", albo(1, 1, "ANNO MCMXC").getAnnataNumAraboStr());
		assertEquals("490", albo(1, 1, "ANNO CDXC").getAnnataNumAraboStr());
	}
}
