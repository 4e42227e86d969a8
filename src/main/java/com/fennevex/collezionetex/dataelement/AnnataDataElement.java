/*
 * Holds one annata's id, description and publication year.
 */
package com.fennevex.collezionetex.dataelement;

public class AnnataDataElement {
	private String annoPub;
	private String descAnnata;
	private String idAnnata;
	
	public String getIdAnnata() {
		return idAnnata;
	}
	public void setIdAnnata(String idAnnata) {
		this.idAnnata = idAnnata;
	}
	public String getDescAnnata() {
		return descAnnata;
	}
	public void setDescAnnata(String descAnnata) {
		this.descAnnata = descAnnata;
	}
	
	/**
	 * The year "9999" comes back as an empty string; annoPub must be set first, because equals is
	 * called on it.
	 */
	public String getAnnoPub() {
		return annoPub.equals("9999") ?
				"" : annoPub;
	}
	
	public void setAnnoPub(String annoPub) {
		this.annoPub = annoPub;
	}
	
	
}
