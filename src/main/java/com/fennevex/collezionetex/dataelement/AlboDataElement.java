/*
 * Holds the data of one albo and derives display values from it: text colours, View visibilities
 * and zero-padded number strings. The four edition flags and the note flag are ints; for an
 * edition flag, 1 reads as true, 0 as false, and 2 hides its checkbox. The last*pub limits default
 * to 0 and are compared with numeroAlbo by the isBeforeLast* methods.
 */
package com.fennevex.collezionetex.dataelement;

import android.graphics.Color;
import android.view.View;

import com.fennevex.collezionetex.utils.ConvertUtils;

public class AlboDataElement {

	private String titoloAlbo;
	
	private int numeroAlbo;
	
	private String dataUscita;
	private int dataUscitaInt;
	
	private int idBonelli;
	
	/**
	 * Edition flag: 1 checked, 0 unchecked, 2 makes getVisibilityFlagI return INVISIBLE; flag3S,
	 * flagTT and flagNR follow the same rule.
	 */
	private int flagI;
	
	private int flag3S;
	
	private int flagTT;
	
	private int flagNR;

	private String descAnnata;
	
	private String annoPub;
	
	private int numProgAnnum;
	
	private String idAnnata;
	
	/**
	 * Upper limits for isBeforeLast3Spub, isBeforeLastTTpub and isBeforeLastNRpub; left at 0, only
	 * an albo numbered 0 or less counts as before them.
	 */
	private int last3Spub = 0;
	
	private int lastTTpub = 0;
	
	private int lastNRpub = 0;
	
	private int flagNotaAlbo;

	private String urlCover; // url to the cover image
	
	public String getTitoloAlbo() {
		return titoloAlbo;
	}

	public void setTitoloAlbo(String titoloAlbo) {
		this.titoloAlbo = titoloAlbo;
	}
	
	/**
	 * A noted albo shows black text on a yellow background; any other albo shows yellow text on a
	 * transparent one.
	 */
	public int getTitoloAlboColor(){
		return this.isNotaAlbo() 
				? Color.BLACK
				: Color.YELLOW;
	}
	
	public int getTitoloAlboBgColor(){
		return this.isNotaAlbo()
				? Color.YELLOW
				: Color.TRANSPARENT;
	}

	public int getNumeroAlbo() {
		return numeroAlbo;
	}
	
	public String getNumeroAlboString(){
		return Integer.toString(this.numeroAlbo);
	}
	
	/**
	 * Pads single digits: 7 gives "07", while 12 stays "12".
	 */
	public String getNumeroAlboFillerStr(){
		return this.numeroAlbo < 10 ? // add filler
				"0"+Integer.toString(this.numeroAlbo) 
				: Integer.toString(this.numeroAlbo); 
	}
	
	/**
	 * Albo number 0 hides the number but keeps its space (INVISIBLE), and getVisibilityAster shows
	 * the asterisk only in that case, otherwise removing it from layout (GONE).
	 */
	public int getVisibilityNumAlbo(){
		return this.numeroAlbo == 0 ? View.INVISIBLE : View.VISIBLE;
	}
	
	public int getVisibilityAster(){
		return this.numeroAlbo == 0 ? View.VISIBLE : View.GONE;
	}

	public void setNumeroAlbo(int numeroAlbo) {
		this.numeroAlbo = numeroAlbo;
	}

	public String getDataUscita() {
		return dataUscita;
	}

	public void setDataUscita(String dataUscita) {
		this.dataUscita = dataUscita;
	}

	public int getDataUscitaInt() {
		return dataUscitaInt;
	}

	public void setDataUscitaInt(int dataUscitaInt) {
		this.dataUscitaInt = dataUscitaInt;
	}

	public int getIdBonelli() {
		return idBonelli;
	}

	public void setIdBonelli(int idBonelli) {
		this.idBonelli = idBonelli;
	}

	public int getIntFlagI() {
		return flagI;
	}
	
	/**
	 * Only the value 1 is true, so 0 and the hidden value 2 both read as false.
	 */
	public boolean getFlagI() {
		return flagI==1 ? true : false; 
	}
	
	public int getVisibilityFlagI(){
		return flagI == 2 ? View.INVISIBLE : View.VISIBLE;
	}

	public void setIntFlagI(int flagI) {
		this.flagI = flagI;
	}

	/**
	 * Setting from a boolean stores only 0 or 1, so it also clears a hidden state of 2.
	 */
	public void setFlagI(boolean logicFlagI) {
		if(logicFlagI){
			this.flagI = 1;
		} else {
			this.flagI = 0;
		}
	}
	
	/**
	 * Toggle 'flagI' between 0 and 1; any other value is left unchanged
	 */
	public void toggleChecked(){
		if(flagI == 0) {
			flagI = 1;
		} else if(flagI == 1) {
			flagI = 0;
		} 
	}

	public int getIntFlag3S() {
		return flag3S;
	}
	
	public boolean getFlag3S() {
		return flag3S==1 ? true : false; 
	}
	
	public int getVisibilityFlag3S(){
		return flag3S == 2 ? View.INVISIBLE : View.VISIBLE;
	}

	public void setIntFlag3S(int flag3S) {
		this.flag3S = flag3S;
	}

	public void setFlag3S(boolean logicFlag3S) {
		if(logicFlag3S){
			this.flag3S = 1;
		} else {
			this.flag3S = 0;
		}
	}

	public int getIntFlagTT() {
		return flagTT;
	}
	
	public boolean getFlagTT() {
		return flagTT==1 ? true : false; 
	}
	
	public int getVisibilityFlagTT(){
		return flagTT == 2 ? View.INVISIBLE : View.VISIBLE;
	}

	public void setIntFlagTT(int flagTT) {
		this.flagTT = flagTT;
	}

	public void setFlagTT(boolean logicFlagTT) {
		if(logicFlagTT){
			this.flagTT = 1;
		} else {
			this.flagTT = 0;
		}
	}

	public int getIntFlagNR() {
		return flagNR;
	}
	
	public boolean getFlagNR() {
		return flagNR==1 ? true : false; 
	}
	
	public int getVisibilityFlagNR(){
		return flagNR == 2 ? View.INVISIBLE : View.VISIBLE;
	}

	public void setIntFlagNR(int flagNR) {
		this.flagNR = flagNR;
	}

	public void setFlagNR(boolean logicFlagNR) {
		if(logicFlagNR){
			this.flagNR = 1;
		} else {
			this.flagNR = 0;
		}
	}

	public String getDescAnnata() {
		return descAnnata;
	}

	/**
	 * Get "annata" number in Roman Numerals
	 */
	public String getAnnataNumRomano(){
		// descAnnata must be non-null. Apart from the three named series, it needs at least 5
		// characters, because everything after the first five is returned as the Roman numeral; a
		// 7-character value ending in "XV" gives "XV".
		String romanNum;
		if(this.descAnnata.equals("PRIMA SERIE")){
			romanNum = "I";
		} else if(this.descAnnata.equals("SECONDA SERIE")) {
			romanNum = "II";
		} else if(this.descAnnata.equals("IL GRANDE DIABOLIK")) {
			romanNum = "XX";
		} else {
			romanNum = this.descAnnata.substring(5); // skip the 5-character prefix
		}
		return romanNum;
	}
	
	public String getAnnataNumAraboStr(){
		// Passes the result of getAnnataNumRomano to ConvertUtils.romanToDecFillerStr, so the same
		// preconditions on descAnnata apply.
		return ConvertUtils.romanToDecFillerStr(this.getAnnataNumRomano());
	}
	
	public void setDescAnnata(String descAnnata) {
		this.descAnnata = descAnnata;
	}

	public String getAnnoPub() {
		return annoPub;
	}

	public void setAnnoPub(String annoPub) {
		this.annoPub = annoPub;
	}
	
	public int getNumProgAnnum() {
		return numProgAnnum;
	}
	
	public String getNumProgAnnumString(){
		// 0 gives an empty string rather than "0", while getNumProgAnnumFillerStr gives "00" for
		// the same value.
		return this.numProgAnnum == 0 ? "" : Integer.toString(this.numProgAnnum);
	}
	
	public String getNumProgAnnumFillerStr(){
		return this.numProgAnnum < 10 ? // add filler
				"0"+Integer.toString(this.numProgAnnum) 
				: Integer.toString(this.numProgAnnum); 
	}

	public void setNumProgAnnum(int numProgAnnum) {
		this.numProgAnnum = numProgAnnum;
	}

	public String getIdAnnata() {
		return idAnnata;
	}

	public void setIdAnnata(String idAnnata) {
		this.idAnnata = idAnnata;
	}
	
	public boolean isBeforeLast3Spub(){
		// The comparison includes the limit itself, so albo 120 with a limit of 120 counts as
		// before it.
		return this.numeroAlbo <= this.last3Spub;
	}

	public void setLast3Spub(int last3Spub) {
		this.last3Spub = last3Spub;
	}
	
	public boolean isBeforeLastTTpub(){
		return this.numeroAlbo <= this.lastTTpub;
	}

	public void setLastTTpub(int lastTTpub) {
		this.lastTTpub = lastTTpub;
	}
	
	public boolean isBeforeLastNRpub(){
		return this.numeroAlbo <= this.lastNRpub;
	}

	public void setLastNRpub(int lastNRpub) {
		this.lastNRpub = lastNRpub;
	}

	public boolean isNotaAlbo(){
		return this.getFlagNotaAlbo();
	}
	
	public int getIntFlagNotaAlbo() {
		return flagNotaAlbo;
	}
	
	public boolean getFlagNotaAlbo() {
		return flagNotaAlbo==1 ? true : false; 
	}
	
	public int getVisibilityFlagNotaAlbo(){
		// Unlike the edition flags, any non-zero value makes the note visible, while
		// getFlagNotaAlbo is true only for 1.
		return flagNotaAlbo == 0 ? View.INVISIBLE : View.VISIBLE;
	}

	public void setIntFlagNotaAlbo(int flagNotaAlbo) {
		this.flagNotaAlbo = flagNotaAlbo;
	}

	public void setFlagNotaAlbo(boolean logicFlagNotaAlbo) {
		if(logicFlagNotaAlbo){
			this.flagNotaAlbo = 1;
		} else {
			this.flagNotaAlbo = 0;
		}
	}

	public String getUrlCover() {
		return urlCover;
	}

	public void setUrlCover(String urlCover) {
		this.urlCover = urlCover;
	}

}
