/*
 * Sets a Paint's ARGB colour in place from a numeric code, using one table for player colours and
 * one for general colours. In both tables, any code outside 1 to 8 falls back to the same pale
 * green. Alpha is always 255, so every colour is opaque.
 */
package com.lorderix.Coldy.Zubehor;

import android.graphics.Paint;

public class Farben
{
	public void getPlayerColor( Paint paint, int farbe)
	{
		switch( farbe)
		{
			case 1: paint.setARGB( 255, 86, 172, 84);//grün
					break;
			case 2: paint.setARGB( 255, 51, 181, 229);//hellblau
					break;
			case 3: paint.setARGB( 255, 159, 40, 40);//rot
					break;
			case 4: paint.setARGB( 255, 219, 154, 27);//orange
					break;
			// Case 5 gives the same colour as case 8.
			case 5: paint.setARGB( 255, 171, 89, 141);
					break;
			case 6: paint.setARGB( 255, 150, 150, 150);//grau
					break;
			case 7: paint.setARGB( 255, 219, 203, 27);//gelb
					break;
			case 8: paint.setARGB( 255, 171, 89, 141);//rosa
					break;
			default: paint.setARGB( 255, 146, 203, 145);//blass grün
					break;
		}
	}
	public void getColor( Paint paint, int farbe)
	{
		switch (farbe)
		{
			case 1: paint.setARGB(255, 255, 255, 255);
					break;
			case 2: paint.setARGB(255, 146, 203, 145);
					break;
			case 3: paint.setARGB(255, 219, 219, 110);
					break;
			case 4: paint.setARGB( 255, 219, 154, 27);//orange
					break;
			case 5: paint.setARGB( 255, 27, 109, 219);//blau
					break;
			case 6: paint.setARGB( 255, 219, 27, 27);//rot
					break;
			case 7: paint.setARGB( 255, 219, 203, 27);//gelb
					break;
			case 8: paint.setARGB( 255, 219, 0, 180);
					break;
			default: paint.setARGB( 255, 146, 203, 145);//blass grün
					break;
		}
	}
}
