/*
 * Holds the widgets of one albo row: title, release date, number, annata description and small
 * cover image, plus one CheckBox per edition (Inedito, 3 Stelle, Tutto TEX, Nuova Ristampa). The
 * constructor fills every field except descAster, and the accessors return and replace the stored
 * widget references.
 */
package com.fennevex.collezionetex.dataelement;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class AlboViewHolder {
	
	private TextView titoloAlbo;
	private TextView dataUscita;
	private TextView numeroAlbo;
	private TextView descAnnataAlbo;
	private CheckBox cbInedito;
	private CheckBox cb3Stelle;
	private CheckBox cbTuttoTex;
	private CheckBox cbNuovaRistampa;
	private ImageView smallImageCover;
	
	private TextView descAster;
	
	/**
	 * The annata description comes after the four checkboxes, not in field order, so callers must
	 * match parameter positions exactly.
	 */
	public AlboViewHolder(TextView titoloAlbo, 
						  TextView dataUscita,
						  TextView numeroAlbo,
						  CheckBox cbInedito,
						  CheckBox cb3Stelle, 
						  CheckBox cbTuttoTex,
						  CheckBox cbNuovaRistampa, 
						  TextView descAnnataAlbo,
						  ImageView smallImageCover) {
		this.titoloAlbo = titoloAlbo;
		this.dataUscita = dataUscita;
		this.numeroAlbo = numeroAlbo;
		this.cbInedito = cbInedito;
		this.cb3Stelle = cb3Stelle;
		this.cbTuttoTex = cbTuttoTex;
		this.cbNuovaRistampa = cbNuovaRistampa;
		this.descAnnataAlbo = descAnnataAlbo;
		this.smallImageCover = smallImageCover;
	}
	
	public TextView getTitoloAlbo() {
		return titoloAlbo;
	}
	
	public void setTitoloAlbo(TextView titoloAlbo) {
		this.titoloAlbo = titoloAlbo;
	}
	
	public TextView getDataUscita() {
		return dataUscita;
	}
	
	public void setDataUscita(TextView dataUscita) {
		this.dataUscita = dataUscita;
	}
	
	public TextView getNumeroAlbo() {
		return numeroAlbo;
	}
	
	public void setNumeroAlbo(TextView numeroAlbo) {
		this.numeroAlbo = numeroAlbo;
	}
	
	public TextView getDescAnnataAlbo() {
		return descAnnataAlbo;
	}
	
	public void setDescAnnataAlbo(TextView descAnnataAlbo) {
		this.descAnnataAlbo = descAnnataAlbo;
	}
	
	public CheckBox getCbInedito() {
		return cbInedito;
	}
	
	public void setCbInedito(CheckBox cbInedito) {
		this.cbInedito = cbInedito;
	}
	
	public CheckBox getCb3Stelle() {
		return cb3Stelle;
	}
	
	public void setCb3Stelle(CheckBox cb3Stelle) {
		this.cb3Stelle = cb3Stelle;
	}
	
	public CheckBox getCbTuttoTex() {
		return cbTuttoTex;
	}
	
	public void setCbTuttoTex(CheckBox cbTuttotex) {
		this.cbTuttoTex = cbTuttotex;
	}
	
	public CheckBox getCbNuovaRistampa() {
		return cbNuovaRistampa;
	}
	
	public void setCbNuovaRistampa(CheckBox cbNuovaRistampa) {
		this.cbNuovaRistampa = cbNuovaRistampa;
	}

	public ImageView getSmallImageCover() {
		return smallImageCover;
	}

	public void setSmallImageCover(ImageView smallImageCover) {
		this.smallImageCover = smallImageCover;
	}
	
}
