package com.fennevex.collezionetex;

import android.app.Activity;
import android.os.Bundle;

import com.fennevex.collezionetex.db.CollezioneTexDAO;

/**
 * Mostra il grafico della collezione (VisualCollection) con i conteggi delle quattro edizioni.
 */
public class Grafico extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CollezioneTexDAO dao = new CollezioneTexDAO(this);
		dao.open();
		// index 0: I; 1: 3S; 2: TT; 3: NR
		VisualCollection grafico = new VisualCollection(this, dao.getChartPoint(), new int[]{
				dao.countInediti(), dao.count3Stelle(), dao.countTuttoTex(), dao.countNuovaRistampa()});
		dao.close();

		setContentView(grafico);
	}
}
