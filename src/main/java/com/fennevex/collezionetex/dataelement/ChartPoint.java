/*
 * Turns an edition code and an albo number into a horizontal segment one unit long, in dp, for
 * VisualCollection. The x position comes from the albo's place inside its block of 250, and y from
 * the block plus the edition's row.
 */
package com.fennevex.collezionetex.dataelement;

public class ChartPoint {
	
	private float startX;
	private float endX;
	private float startY;
	private float endY;
	private String edizione;
	private int numAlbo;
	
	
	public ChartPoint(String edizione, int numAlbo){
		this.edizione = edizione;
		this.numAlbo = numAlbo;
		
		// endX is startX+1 and endY equals startY, which gives a dash one dp long.
		this.startX = getStartXpoint(numAlbo);
		this.endX = this.startX + 1;
		
		this.startY = getStartYpoint(edizione, numAlbo);
		this.endY = this.startY;
	}
	
	/**
	 * Albo 260 lies in 251–500, so x = (260-250)+34 = 44; numbers outside 1–1000 give 0.
	 */
	private float getStartXpoint(int numAlbo){
		float posX = 0;
		if(numAlbo >=1 && numAlbo <= 250) {
			posX = numAlbo+34;
		} else if(numAlbo >=251 && numAlbo <= 500){
			posX = (numAlbo-250)+34;
		} else if(numAlbo >=501 && numAlbo <= 750){
			posX = (numAlbo-500)+34;
		} else if(numAlbo >=751 && numAlbo <= 1000){
			posX = (numAlbo-750)+34;
		}
		return posX;
	}
	
	
	/**
	 * Each block of 250 albi moves y down by 70, and the rows for I, 3S, TT and NR sit 15 apart
	 * inside it, so albo 260 in "3S" gives 100. An unknown edition or a number outside 1–1000
	 * gives 0, and edizione must be non-null.
	 */
	private float getStartYpoint(String edizione, int numAlbo) {
		float posY = 0;
		if(numAlbo >=1 && numAlbo <= 250) {
			if(edizione.equalsIgnoreCase("I")){
				posY = 15;
			} else if(edizione.equalsIgnoreCase("3S")){
				posY = 30;
			} else if(edizione.equalsIgnoreCase("TT")){
				posY = 45;
			} else if(edizione.equalsIgnoreCase("NR")){
				posY = 60;
			}
		} else if(numAlbo >=251 && numAlbo <= 500){
			if(edizione.equalsIgnoreCase("I")){
				posY = 85;
			} else if(edizione.equalsIgnoreCase("3S")){
				posY = 100;
			} else if(edizione.equalsIgnoreCase("TT")){
				posY = 115;
			} else if(edizione.equalsIgnoreCase("NR")){
				posY = 130;
			}
		} else if(numAlbo >=501 && numAlbo <= 750){
			if(edizione.equalsIgnoreCase("I")){
				posY = 155;
			} else if(edizione.equalsIgnoreCase("3S")){
				posY = 170;
			} else if(edizione.equalsIgnoreCase("TT")){
				posY = 185;
			} else if(edizione.equalsIgnoreCase("NR")){
				posY = 200;
			}
		} else if(numAlbo >=751 && numAlbo <= 1000){
			if(edizione.equalsIgnoreCase("I")){
				posY = 225;
			} else if(edizione.equalsIgnoreCase("3S")){
				posY = 240;
			} else if(edizione.equalsIgnoreCase("TT")){
				posY = 255;
			} else if(edizione.equalsIgnoreCase("NR")){
				posY = 270;
			}
		}
		return posY;
	}

	public String getEdizione() {
		return edizione;
	}
	
	
	public int getNumAlbo() {
		return numAlbo;
	}
	public float getStartX() {
		return startX;
	}
	public float getEndX() {
		return endX;
	}
	public float getStartY() {
		return startY;
	}
	public float getEndY() {
		return endY;
	}
	
	
}
