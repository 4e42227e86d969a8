/*
 * Robolectric tests for the Ricerca activity. They cover the warning on an empty search, the exit
 * confirmation, new results replacing old ones, back navigation to the form, and saving a checkbox
 * click. Before each test, the static onAirClass is reset and Ricerca is started through its
 * launcher entry. cerca drives whichever form is active, either the embedded "ricerca" activity or
 * Ricerca itself, and returns the list of the embedded "dettaglioRicerca" activity. titoli reads
 * the titles from that list's adapter.
 */
package com.fennevex.collezionetex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevex.collezionetex.dataelement.AlboDataElement;
import com.fennevex.collezionetex.db.CollezioneTexDAO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RicercaTest {

	private Ricerca ricerca;

	@Before
	public void avvia() {
		// onAirClass is static and would carry over from the previous test
		ReflectionHelpers.setStaticField(Ricerca.class, "onAirClass", "ricerca");
		// Because the test starts through the launcher, it fails if the manifest does not declare
		// Ricerca as a MAIN/LAUNCHER activity.
		ricerca = avviaDalLauncher(Ricerca.class);
	}

	/**
	 * Starts the activity through its MAIN/LAUNCHER entry in the manifest.
	 */
	static <T extends Activity> T avviaDalLauncher(Class<T> classe) {
		// setPackage limits the query to this app. setClassName turns the matching entry into an
		// explicit intent, and setup() drives the activity through create, start and resume until
		// it is visible.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.fennevex.collezionetex");
		for (ResolveInfo avvio : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
			if (avvio.activityInfo.name.equals(classe.getName())) {
				return Robolectric.buildActivity(classe, launcher.setClassName(avvio.activityInfo.packageName, avvio.activityInfo.name)).setup().get();
			}
		}
		// GraficoTest uses this same helper, so a missing launcher entry fails there in the same
		// way.
		throw new AssertionError(classe.getName() + " is no launcher activity");
	}

	@Test
	public void avvio() {
		assertNotNull(ricerca.findViewById(R.id.inputSearch));
		// Searching with empty input only shows the warn_search toast and creates no
		// "dettaglioRicerca" activity.
		ricerca.findViewById(R.id.buttonSearch).performClick();
		assertEquals(ricerca.getString(R.string.warn_search), ShadowToast.getTextOfLatestToast());
		assertNull(ricerca.getLocalActivityManager().getActivity("dettaglioRicerca"));

		ricerca.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ricerca.getString(R.string.label_exit), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work posted by the button click before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ricerca.isFinishing());

		ricerca.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ricerca.isFinishing());
	}

	@Test
	public void ricercaSostituisceRisultatiEIndietroTornaAlModulo() {
		// "FALCO" matches titles written in lower case, so the search ignores case. The results
		// come in catalogue order, and the second search replaces the first list.
		assertEquals(List.of("Il sentiero del falco", "Il ritorno del falco", "Il patto del falco nero"), titoli(cerca(ricerca, "FALCO")));
		assertEquals(List.of("Ombre sul canyon", "Il canyon dei lupi"), titoli(cerca(ricerca, "canyon")));

		// After a search, back returns to the embedded "ricerca" form without showing the exit
		// dialog, and that form can still run a new search.
		ricerca.onBackPressed();
		Activity modulo = ricerca.getLocalActivityManager().getActivity("ricerca");
		assertTrue(modulo instanceof Ricerca);
		assertNotNull(modulo.findViewById(R.id.inputSearch));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(List.of("Il canyon dei lupi"), titoli(cerca(ricerca, "lupi")));
	}

	@Test
	public void casellaSpuntataVieneSalvata() {
		ListView lista = cerca(ricerca, "convoglio");
		// Passing null as convertView forces a freshly inflated row. "Annata 38 n. 02" comes from
		// ANNO XXXVIII and num_prog_annata 2, and 3 Stelle is hidden because its flag is 2 in the
		// catalogue.
		View riga = lista.getAdapter().getView(0, null, lista);
		assertEquals("L'ultimo convoglio", ((TextView) riga.findViewById(R.id.titoloAlbo)).getText().toString());
		assertEquals("999", ((TextView) riga.findViewById(R.id.numeroAlbo)).getText().toString());
		assertEquals("Annata 38 n. 02", ((TextView) riga.findViewById(R.id.descAnnataAlbo)).getText().toString());
		assertEquals(View.INVISIBLE, riga.findViewById(R.id.cb3Stelle).getVisibility());
		CheckBox cbInedito = (CheckBox) riga.findViewById(R.id.cbInedito);
		assertFalse(cbInedito.isChecked());
		cbInedito.performClick();

		CollezioneTexDAO dao = new CollezioneTexDAO(ricerca);
		dao.open();
		AlboDataElement albo = dao.getSingoloAlbo(19950201);
		dao.close();
		assertEquals(List.of(1, 2, 2, 2), List.of(albo.getIntFlagI(), albo.getIntFlag3S(), albo.getIntFlagTT(), albo.getIntFlagNR()));

		// A new search reloads from the database, so the checked state proves the flag was saved
		// and did not just stay in the old adapter.
		ListView nuovaLista = cerca(ricerca, "convoglio");
		assertTrue(((CheckBox) nuovaLista.getAdapter().getView(0, null, nuovaLista).findViewById(R.id.cbInedito)).isChecked());
	}

	static ListView cerca(Ricerca ricerca, String testo) {
		Activity form = ricerca.getLocalActivityManager().getActivity("ricerca");
		// The embedded "ricerca" activity is used when it exists; otherwise Ricerca itself is.
		// inputSearch and buttonSearch are read directly as fields.
		Ricerca modulo = form instanceof Ricerca ? (Ricerca) form : ricerca;
		modulo.inputSearch.setText(testo);
		modulo.buttonSearch.performClick();
		return (ListView) modulo.getLocalActivityManager().getActivity("dettaglioRicerca").findViewById(R.id.listaAlbi);
	}

	static List<String> titoli(ListView lista) {
		ListAdapter adapter = lista.getAdapter();
		List<String> titoli = new ArrayList<String>();
		// Each item is cast to AlboDataElement, the type the adapter holds.
		for (int i = 0; i < adapter.getCount(); i++) {
			titoli.add(((AlboDataElement) adapter.getItem(i)).getTitoloAlbo());
		}
		return titoli;
	}

}
