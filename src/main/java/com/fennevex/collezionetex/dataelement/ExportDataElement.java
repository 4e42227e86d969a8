package com.fennevex.collezionetex.dataelement;

/**
 * One albo row flattened for the CSV export. Setters store values as given and nothing here checks
 * ranges or nulls.
 */
public class ExportDataElement {
	/**
	 * Field separator of the export record. Whatever reads the file back must split on this same
	 * string.
	 */
	public static final String SEP = ";";
	
	private String dataUscita;
	private int dataUscitaInt;
	private String descAnnata;
	private String titoloAlbo;
	private String annoPub;
	private int annoNum;
	private int numeroAlbo;
	private int numProgAnnata;
	private int idBonelli;
	private int flagI;
	private int flag3S;
	private int flagTT;
	private int flagNR;
	private int urlCover;
	private int flagNota;
	private String descNota;
	
	/**
	 * Builds one record of 14 fields in this fixed order: descAnnata, annoPub, annoNum,
	 * dataUscita, dataUscitaInt, titoloAlbo, numeroAlbo, numProgAnnata, flagI, flag3S, flagTT,
	 * flagNR, flagNota, descNota. That gives 13 separators per record. idBonelli and urlCover are
	 * never written. Reordering terms changes the column layout for every reader. A null String
	 * field appears as the text "null". Text fields are written unescaped, so one that contains
	 * SEP yields more than 14 fields.
	 */
	public String getExportCsvRecord() {
    	String retRecord = getDescAnnata() + SEP + getAnnoPub() + SEP + getAnnoNum() +
				SEP + getDataUscita() + SEP + getDataUscitaInt() +
				SEP + getTitoloAlbo() + SEP + getNumeroAlbo() +
				SEP + getNumProgAnnata() + SEP + getFlagI() +
				SEP + getFlag3S() + SEP + getFlagTT() +
				SEP + getFlagNR() +	SEP + getFlagNota() + SEP + getDescNota();
	
    	return retRecord;
    }
	/**
	 * @return the descAnnata
	 */
	public String getDescAnnata() {
		return descAnnata;
	}
	/**
	 * @param descAnnata the descAnnata to set
	 */
	public void setDescAnnata(String descAnnata) {
		this.descAnnata = descAnnata;
	}
	/**
	 * @return the annoPub
	 */
	public String getAnnoPub() {
		return annoPub;
	}
	/**
	 * @param annoPub the annoPub to set
	 */
	public void setAnnoPub(String annoPub) {
		this.annoPub = annoPub;
	}
	/**
	 * @return the annoNum
	 */
	public int getAnnoNum() {
		return annoNum;
	}
	/**
	 * @param annoNum the annoNum to set
	 */
	public void setAnnoNum(int annoNum) {
		this.annoNum = annoNum;
	}
	/**
	 * @return the dataUscita
	 */
	public String getDataUscita() {
		return dataUscita;
	}
	/**
	 * @param dataUscita the dataUscita to set
	 */
	public void setDataUscita(String dataUscita) {
		this.dataUscita = dataUscita;
	}
	/**
	 * @return the dataUscitaInt
	 */
	public int getDataUscitaInt() {
		return dataUscitaInt;
	}
	/**
	 * @param dataUscitaInt the dataUscitaInt to set
	 */
	public void setDataUscitaInt(int dataUscitaInt) {
		this.dataUscitaInt = dataUscitaInt;
	}
	/**
	 * @return the titoloAlbo
	 */
	public String getTitoloAlbo() {
		return titoloAlbo;
	}
	/**
	 * @param titoloAlbo the titoloAlbo to set
	 */
	public void setTitoloAlbo(String titoloAlbo) {
		this.titoloAlbo = titoloAlbo;
	}
	/**
	 * @return the numeroAlbo
	 */
	public int getNumeroAlbo() {
		return numeroAlbo;
	}
	/**
	 * @param numeroAlbo the numeroAlbo to set
	 */
	public void setNumeroAlbo(int numeroAlbo) {
		this.numeroAlbo = numeroAlbo;
	}
	/**
	 * @return the numProgAnnata
	 */
	public int getNumProgAnnata() {
		return numProgAnnata;
	}
	/**
	 * @param numProgAnnata the numProgAnnata to set
	 */
	public void setNumProgAnnata(int numProgAnnata) {
		this.numProgAnnata = numProgAnnata;
	}
	/**
	 * @return the idBonelli
	 */
	public int getIdBonelli() {
		return idBonelli;
	}
	/**
	 * @param idBonelli the idBonelli to set
	 */
	public void setIdBonelli(int idBonelli) {
		this.idBonelli = idBonelli;
	}
	/**
	 * @return the flagI
	 */
	public int getFlagI() {
		return flagI;
	}
	/**
	 * @param flagI the flagI to set
	 */
	public void setFlagI(int flagI) {
		this.flagI = flagI;
	}
	/**
	 * @return the flag3S
	 */
	public int getFlag3S() {
		return flag3S;
	}
	/**
	 * @param flag3s the flag3S to set
	 */
	public void setFlag3S(int flag3s) {
		flag3S = flag3s;
	}
	/**
	 * @return the flagTT
	 */
	public int getFlagTT() {
		return flagTT;
	}
	/**
	 * @param flagTT the flagTT to set
	 */
	public void setFlagTT(int flagTT) {
		this.flagTT = flagTT;
	}
	/**
	 * @return the flagNR
	 */
	public int getFlagNR() {
		return flagNR;
	}
	/**
	 * @param flagNR the flagNR to set
	 */
	public void setFlagNR(int flagNR) {
		this.flagNR = flagNR;
	}
	/**
	 * @return the urlCover
	 */
	public int getUrlCover() {
		return urlCover;
	}
	/**
	 * @param urlCover the urlCover to set
	 */
	public void setUrlCover(int urlCover) {
		this.urlCover = urlCover;
	}
	
	/**
	 * @return the flagNota
	 */
	public int getFlagNota() {
		return flagNota;
	}
	/**
	 * @param flagNota the flagNota to set
	 */
	public void setFlagNota(int flagNota) {
		this.flagNota = flagNota;
	}
	/**
	 * @return the descNota
	 */
	public String getDescNota() {
		return descNota;
	}
	/**
	 * @param descNota the descNota to set
	 */
	public void setDescNota(String descNota) {
		this.descNota = descNota;
	}
}
