package com.fennevex.collezionetex.utils;

public class ConvertUtils {
	public ConvertUtils() {}
	
	/**
	 * Metodo che converte un valore romano in numero decimale
	 * @param romanNum: Valore romano da convertire
	 * @return: Numero decimale corrispondente
	 */
	public static int romanToDecimal(String romanNum) {
		//Inizializzazioni
		String roman = romanNum.toUpperCase();
		// Precondition: romanNum must be non-null and non-empty. toUpperCase needs an object, and
		// the do-while reads charAt(0) before any length check.
		int decimal = 0;
		int x = 0;
		
		do {
			char precChar = ' ';
			if (x > 0) precChar = roman.charAt(x-1);
			
			char convertToDecimal = roman.charAt(x);
			
			switch (convertToDecimal) {
				case 'M' : if (precChar == 'C') {
								decimal -= 100;
								decimal += 900;
							   }
							else decimal += 1000;
							break;
				case 'D' : if (precChar == 'C') {
								decimal -= 100;
								decimal += 400;
							   }
							else decimal += 500;
							break;
				case 'C' : if (precChar == 'X') {
								decimal -= 10;
								decimal += 90;
							   }
							else decimal += 100;
							break;
				case 'L' : if (precChar == 'X') {
								decimal -= 10;
								decimal += 40;
							   }
							else decimal += 50;
							break;
				case 'X' : if (precChar == 'I') {
								decimal -= 1;
								decimal += 9;
							   }
							else decimal += 10;
							break;
				case 'V' : if (precChar == 'I') {
								decimal -= 1;
								decimal += 4;
							   }
							else decimal += 5;
							break;				
				case 'I' : decimal += 1;
							break;
			}
			x++;
		} while (x < roman.length());
		
		
		return decimal;
	}
	
	/**
	 * Metodo che converte un valore romano riempiendolo
	 * @param romanNum: Valore romano da convertire
	 * @return: String riempita corrispondente
	 */
	public static String romanToDecFillerStr(String romanNum) {
		//Inizializzazioni
        int decNum = romanToDecimal(romanNum);
        String retDecimalFillStr;
        
        //Controllo da applicare...se é < 10 inserisco uno 0 prima del numero...
        if(decNum < 10) {
            // Pads to two digits: "IX" gives "09" and "XII" gives "12".
            retDecimalFillStr = "0" + Integer.toString(decNum);
        }
        else {
            retDecimalFillStr = Integer.toString(decNum);
        }
        return retDecimalFillStr;
	}	
}
