package com.fennevex.collezionetex;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class GraficoTest {

	@Test
	public void graficoMostraLeEdizioniPossedute() {
		Grafico grafico = RicercaTest.avviaDalLauncher(Grafico.class);

		View vista = ((ViewGroup) grafico.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(vista instanceof VisualCollection);
		Bitmap bitmap = Bitmap.createBitmap(1000, 1100, Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(bitmap));

		// density 3: albo n of the first band spans x = 3*(n+34)+0.5 .. +3, edition rows at 15 (I), 30 (3S) dp
		assertEquals(Color.RED, bitmap.getPixel(125, 45));     // albo 7, inedito owned
		assertEquals(Color.BLACK, bitmap.getPixel(125, 90));   // albo 7, 3 stelle not owned
		assertEquals(Color.YELLOW, bitmap.getPixel(110, 90));  // albo 2, 3 stelle owned
	}
}
