/*
 * Shows the albi that match a search string passed in the starting intent, one row per albo, and
 * writes an albo's edition flags back to the database each time one of its checkboxes is clicked.
 * onCreate reads the "searchString" entry of the serialized "dati" map, loads the matching list
 * through CollezioneTexDAO and gives it to AlboAdapter. getView tags every checkbox with the albo
 * its row currently shows, and onClick reads that tag to know which albo to change. The
 * AlboDataElement objects held by the adapter are updated in place, so a row that is redrawn later
 * shows the new state.
 */
package com.fennevex.collezionetex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevex.collezionetex.dataelement.AlboDataElement;
import com.fennevex.collezionetex.dataelement.AlboViewHolder;
import com.fennevex.collezionetex.db.CollezioneTexDAO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Risultati della ricerca avviata da Ricerca: un albo per riga, con le caselle delle edizioni
 * possedute salvate nel DB a ogni tocco.
 */
public class DettaglioRicerca extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dettaglio_ricerca);

		// The cast is unchecked because the extra comes back as a Serializable. If the intent
		// carries no "dati" extra, dati is null and the get below throws a NullPointerException.
		@SuppressWarnings("unchecked")
		HashMap<String,String> dati = (HashMap<String,String>) getIntent().getSerializableExtra("dati");

		// The DAO is open only for this one query and is closed before the list is shown. The
		// adapter keeps the returned list.
		CollezioneTexDAO dao = new CollezioneTexDAO(this);
		dao.open();
		ArrayList<AlboDataElement> elencoAlbi = dao.getElencoAlbiBySearchString(dati.get("searchString"));
		dao.close();

		ListView listaAlbi = (ListView)findViewById(R.id.listaAlbi);
		listaAlbi.setAdapter(new AlboAdapter(this, elencoAlbi));
	}

	private static class AlboAdapter extends ArrayAdapter<AlboDataElement> implements View.OnClickListener {

		private final LayoutInflater inflater;

		AlboAdapter(Context context, ArrayList<AlboDataElement> elencoAlbi) {
			// The resource id is 0 because getView inflates riga_albo itself, so ArrayAdapter's
			// own view creation is never used.
			super(context, 0, elencoAlbi);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AlboViewHolder holder;
			// A row is inflated and its holder built only when ListView has no view to recycle.
			// The four checkboxes get the adapter as their listener here, once per row, and
			// recycled rows keep that listener.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.riga_albo, parent, false);
				holder = new AlboViewHolder(
						(TextView)convertView.findViewById(R.id.titoloAlbo),
						(TextView)convertView.findViewById(R.id.dataUscita),
						(TextView)convertView.findViewById(R.id.numeroAlbo),
						(CheckBox)convertView.findViewById(R.id.cbInedito),
						(CheckBox)convertView.findViewById(R.id.cb3Stelle),
						(CheckBox)convertView.findViewById(R.id.cbTuttoTex),
						(CheckBox)convertView.findViewById(R.id.cbNuovaRistampa),
						(TextView)convertView.findViewById(R.id.descAnnataAlbo),
						(ImageView)convertView.findViewById(R.id.smallImageCover));
				holder.getCbInedito().setOnClickListener(this);
				holder.getCb3Stelle().setOnClickListener(this);
				holder.getCbTuttoTex().setOnClickListener(this);
				holder.getCbNuovaRistampa().setOnClickListener(this);
				convertView.setTag(holder);
			} else {
				holder = (AlboViewHolder)convertView.getTag();
			}

			// Every field is set again on each call, because a recycled row still shows the values
			// of the albo it showed before.
			AlboDataElement albo = getItem(position);
			holder.getTitoloAlbo().setText(albo.getTitoloAlbo());
			holder.getTitoloAlbo().setTextColor(albo.getTitoloAlboColor());
			holder.getTitoloAlbo().setBackgroundColor(albo.getTitoloAlboBgColor());
			holder.getDataUscita().setText(albo.getDataUscita());
			holder.getNumeroAlbo().setText(albo.getNumeroAlboFillerStr());
			holder.getNumeroAlbo().setVisibility(albo.getVisibilityNumAlbo());
			holder.getDescAnnataAlbo().setText(getContext().getString(R.string.formato_annata,
					albo.getAnnataNumAraboStr(), albo.getNumProgAnnumFillerStr()));
			bindCheckBox(holder.getCbInedito(), albo, albo.getFlagI(), albo.getVisibilityFlagI());
			bindCheckBox(holder.getCb3Stelle(), albo, albo.getFlag3S(), albo.getVisibilityFlag3S());
			bindCheckBox(holder.getCbTuttoTex(), albo, albo.getFlagTT(), albo.getVisibilityFlagTT());
			bindCheckBox(holder.getCbNuovaRistampa(), albo, albo.getFlagNR(), albo.getVisibilityFlagNR());
			return convertView;
		}

		/**
		 * The tag is replaced on each bind, so a click on a recycled checkbox acts on the albo now
		 * shown and not on the one the row was built for. Per AlboDataElementTest, a flag value of
		 * 2 gives INVISIBLE.
		 */
		private void bindCheckBox(CheckBox cb, AlboDataElement albo, boolean flag, int visibility) {
			cb.setTag(albo);
			cb.setChecked(flag);
			cb.setVisibility(visibility);
		}

		/**
		 * Una casella toccata aggiorna il suo flag sull'albo e salva i quattro flag nel DB.
		 */
		@Override
		public void onClick(View v) {
			// A CheckBox toggles itself before its click listener runs, so isChecked here is
			// already the new state. Any id other than the first three is treated as
			// cbNuovaRistampa.
			CheckBox cb = (CheckBox)v;
			AlboDataElement albo = (AlboDataElement)cb.getTag();
			int id = cb.getId();
			if (id == R.id.cbInedito) {
				albo.setFlagI(cb.isChecked());
			} else if (id == R.id.cb3Stelle) {
				albo.setFlag3S(cb.isChecked());
			} else if (id == R.id.cbTuttoTex) {
				albo.setFlagTT(cb.isChecked());
			} else {
				albo.setFlagNR(cb.isChecked());
			}

			// All four flags are written, not only the one that changed. The row is matched by
			// numero_albo together with data_uscita_int.
			CollezioneTexDAO dao = new CollezioneTexDAO(getContext());
			dao.open();
			dao.aggiornaAlbo(albo.getNumeroAlbo(), albo.getDataUscitaInt(),
					albo.getIntFlagI(), albo.getIntFlag3S(), albo.getIntFlagTT(), albo.getIntFlagNR());
			dao.close();
		}
	}
}
