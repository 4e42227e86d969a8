/*
 * Draws a collection chart on a black canvas: four horizontal bands, each covering 250 albi
 * (1–250, 251–500, 501–750, 751–1000), a short thick mark for every ChartPoint coloured by
 * edition, and a legend with one count per edition. Coordinates are in dp, and getRatioVal scales
 * them by the display density. onDraw reads numAlbiPoss[0..3], so the view must be built with the
 * three-argument constructor and an array of at least four counts. The single Paint is reused, so
 * each block sets its colour and stroke before drawing.
 */
package com.fennevex.collezionetex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.fennevex.collezionetex.dataelement.ChartPoint;

public class VisualCollection extends View {
	
	private Paint paint = new Paint();
	private ChartPoint[] cpList;
	/**
	 * Display density: pixels per dp. It picks the font size and scales every coordinate.
	 */
	final float scale = getResources().getDisplayMetrics().density;
	
	private int numAlbiPoss[]; // number of albi per edition shown in the legend
							   // index 0: I; 1: 3S; 2: TT; 3: NR
	
	public VisualCollection(Context context) {
		super(context);
	}
	
	public VisualCollection(Context context,ChartPoint[] cpList) {
		super(context);
		this.cpList = cpList;
	}
	
	public VisualCollection(Context context,ChartPoint[] cpList, int[] numAlbiPoss) {
		super(context);
		this.cpList = cpList;
		this.numAlbiPoss = numAlbiPoss;
	}
	
	/**
	 * With scale 2.0, 35 dp becomes 35*2.0+0.5 = 70.5 pixels; the result stays a float.
	 */
	private float getRatioVal(float drawValue) {
		// converts dp to pixels
		return drawValue*scale+0.5f;
	}
	

	/**
	 * An unknown edition returns Color.TRANSPARENT, so its marks and swatch are not visible.
	 */
	private int getColorChart(String edizione) {
		int colorFlg = Color.TRANSPARENT;
		if (edizione.equalsIgnoreCase("I")) {
			colorFlg = Color.RED;
		} else if (edizione.equalsIgnoreCase("3S")) {
			colorFlg = Color.YELLOW;
		} else if (edizione.equalsIgnoreCase("TT")) {
			colorFlg = Color.BLUE;
		} else if (edizione.equalsIgnoreCase("NR")) {
			colorFlg = Color.WHITE;
		}
		
		return colorFlg;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int numAlbiI  = numAlbiPoss[0];
		int numAlbi3S = numAlbiPoss[1];
		int numAlbiTT = numAlbiPoss[2];
		int numAlbiNR = numAlbiPoss[3];
		
		// Font size is in pixels: a scale of exactly 1.0 gives 12, above 1.0 and below 2.0 gives
		// 16, and anything else, including 2.0 and values below 1.0, gives 20.
		int dimFont = 0;
		if(scale==1.0){
	    	dimFont=12;
	    } else if(scale>1.0 && scale<2.0){
	    	dimFont=16;
	    } else {
	    	dimFont=20;
	    }
		
		canvas.drawColor(Color.BLACK);

		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.LTGRAY);
		// Grey verticals every 50 dp from x 35 to 285 dp. A ChartPoint puts the first albo of a
		// band at 35 dp, so the line at 85 dp falls at the band's 51st albo.
		canvas.drawLine(getRatioVal(35), getRatioVal(5), getRatioVal(35), getRatioVal(300), paint);
		canvas.drawLine(getRatioVal(85), getRatioVal(5), getRatioVal(85), getRatioVal(300), paint);
		canvas.drawLine(getRatioVal(135), getRatioVal(5), getRatioVal(135), getRatioVal(300), paint);
		canvas.drawLine(getRatioVal(185), getRatioVal(5), getRatioVal(185), getRatioVal(300), paint);
		canvas.drawLine(getRatioVal(235), getRatioVal(5), getRatioVal(235), getRatioVal(300), paint);
		canvas.drawLine(getRatioVal(285), getRatioVal(5), getRatioVal(285), getRatioVal(300), paint);
		
		paint.setColor(Color.WHITE);
		paint.setTextSize(dimFont);	
		// The first and last number of each band, at x 5 and 295 dp.
		canvas.drawText("1", getRatioVal(5), getRatioVal(33), paint);
		canvas.drawText("250", getRatioVal(295), getRatioVal(33), paint);
		canvas.drawText("251", getRatioVal(5), getRatioVal(103), paint);
		canvas.drawText("500", getRatioVal(295), getRatioVal(103), paint);
		canvas.drawText("501", getRatioVal(5), getRatioVal(173), paint);
		canvas.drawText("750", getRatioVal(295), getRatioVal(173), paint);
		canvas.drawText("751", getRatioVal(5), getRatioVal(243), paint);
		canvas.drawText("1000", getRatioVal(295), getRatioVal(243), paint);
		
		paint.setColor(Color.GREEN);
		// Green separators at 65, 135, 205 and 275 dp lie just below each band's four mark rows;
		// for example, rows 15–60 dp hold albi 1–250.
		canvas.drawLine(0,  getRatioVal(65), getRatioVal(320), getRatioVal(65), paint);
		canvas.drawLine(0, getRatioVal(135), getRatioVal(320), getRatioVal(135), paint);
		canvas.drawLine(0, getRatioVal(205), getRatioVal(320), getRatioVal(205), paint);
		canvas.drawLine(0, getRatioVal(275), getRatioVal(320), getRatioVal(275), paint);
		
		// The 10-pixel stroke is not scaled by density, and each ChartPoint spans 1 dp in x, so
		// every mark is a short thick dash.
		paint.setStrokeWidth(10);	
		for (int cntColl = 0; cntColl < cpList.length; cntColl++) {
			ChartPoint cpTmp = cpList[cntColl];
			paint.setColor(getColorChart(cpTmp.getEdizione()));
			canvas.drawLine(
					getRatioVal(cpTmp.getStartX()), 
					getRatioVal(cpTmp.getStartY()), 
					getRatioVal(cpTmp.getEndX()), 
					getRatioVal(cpTmp.getEndY()), 
					paint);
		}
				
		paint.setStrokeWidth(10);			
		
		// Each legend entry draws a swatch at y 315 dp in the edition colour, then the label and
		// the matching numAlbiPoss count in that colour, with the stroke reset to 1 for the text.
		paint.setColor(getColorChart("I"));
		canvas.drawLine(0, getRatioVal(315), getRatioVal(15), getRatioVal(315), paint);
		paint.setStrokeWidth(1);
		canvas.drawText("INEDITO", getRatioVal(20), getRatioVal(319), paint);
		canvas.drawText(""+numAlbiI, getRatioVal(20), getRatioVal(333), paint);
		
		paint.setStrokeWidth(10);	
		paint.setColor(getColorChart("3S"));
		canvas.drawLine(getRatioVal(75), getRatioVal(315), getRatioVal(90), getRatioVal(315), paint);
		paint.setStrokeWidth(1);
		canvas.drawText("3 Stelle", getRatioVal(95), getRatioVal(319), paint);
		canvas.drawText(""+numAlbi3S, getRatioVal(95), getRatioVal(333), paint);
		
		paint.setStrokeWidth(10);	
		paint.setColor(getColorChart("TT"));
		canvas.drawLine(getRatioVal(145), getRatioVal(315), getRatioVal(160), getRatioVal(315), paint);
		paint.setStrokeWidth(1);
		canvas.drawText("Tutto TEX", getRatioVal(165), getRatioVal(319), paint);
		canvas.drawText(""+numAlbiTT, getRatioVal(165), getRatioVal(333), paint);
		
		paint.setStrokeWidth(10);
		paint.setColor(getColorChart("NR"));
		canvas.drawLine(getRatioVal(225), getRatioVal(315), getRatioVal(240), getRatioVal(315), paint);
		paint.setStrokeWidth(1);		
		canvas.drawText("Nuova Ristampa", getRatioVal(245), getRatioVal(319), paint);
		canvas.drawText(""+numAlbiNR, getRatioVal(245), getRatioVal(333), paint);

	}

}
