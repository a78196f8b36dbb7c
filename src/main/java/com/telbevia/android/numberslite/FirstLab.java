/*
 * Turns a number string, read as hundreds, tens and units, into English rows that each pair a
 * digit label with its written form. get builds a fresh instance whose constructor calls
 * NumberToWords once. That method resets tempNumbers, lets frontHalf fill it with the rows the
 * digits call for, and stores the result as the single group that getNumbers returns. Only the
 * last row is an ordinal, as in "three hundred", "forty", "second" for "342".
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

public class FirstLab {
	
    private static final String TAG = "TELBEVIA Numbers";
    private static final String KEY_EXAMPLE = "例：";
    private static final String KEY_COMMENT = "※";
    
	private static FirstLab sFirstLab;
	private Context mAppContext;
	private ArrayList<ArrayList<Numbers>> mMultiNumbers;
	private ArrayList<ArrayList<Numbers>> mtempMultiNumbers;
	private ArrayList<Numbers> tempNumbers;
	
	private FirstLab(Context appContext, String numberIn) {
		mAppContext = appContext;
		mMultiNumbers = new ArrayList<ArrayList<Numbers>>();
		mtempMultiNumbers = new ArrayList<ArrayList<Numbers>>();
		tempNumbers = new ArrayList<Numbers>();
		NumberToWords(numberIn);
	}

	/**
	 * Creates a new instance on every call and keeps only the application context of c.
	 */
	public static FirstLab get(Context c, String numberIn) {
		sFirstLab = new FirstLab(c.getApplicationContext(), numberIn);
		return sFirstLab;
	}
	
	/**
	 * Returns the live list rather than a copy.
	 */
	public ArrayList<ArrayList<Numbers>> getNumbers() {
		return mMultiNumbers;
	}
	
	/**
	 * Cardinal word for one digit 1 to 9, used only to build hundreds; "0" yields null.
	 */
	private String NumberToWordsOnes(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("1")) numberOut = "one";
		else if (numberIn.equals("2")) numberOut = "two";
		else if (numberIn.equals("3")) numberOut = "three";
		else if (numberIn.equals("4")) numberOut = "four";
		else if (numberIn.equals("5")) numberOut = "five";
		else if (numberIn.equals("6")) numberOut = "six";
		else if (numberIn.equals("7")) numberOut = "seven";
		else if (numberIn.equals("8")) numberOut = "eight";
		else if (numberIn.equals("9")) numberOut = "nine";
		return numberOut;
	}
	
	/**
	 * Ordinal for "1" to "19" without leading zeros; frontHalf passes either one units digit or a
	 * two-character teen such as "15".
	 */
	private String NumberToWordsOneths(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("0")) numberOut = "not";
		else if (numberIn.equals("1")) numberOut = "first";
		else if (numberIn.equals("2")) numberOut = "second";
		else if (numberIn.equals("3")) numberOut = "third";
		else if (numberIn.equals("4")) numberOut = "fourth";
		else if (numberIn.equals("5")) numberOut = "fifth";
		else if (numberIn.equals("6")) numberOut = "sixth";
		else if (numberIn.equals("7")) numberOut = "seventh";
		else if (numberIn.equals("8")) numberOut = "eighth";
		else if (numberIn.equals("9")) numberOut = "ninth";
		else if (numberIn.equals("10")) numberOut = "tenth";
		else if (numberIn.equals("11")) numberOut = "eleventh";
		else if (numberIn.equals("12")) numberOut = "twelfth";
		else if (numberIn.equals("13")) numberOut = "thirteenth";
		else if (numberIn.equals("14")) numberOut = "fourteenth";
		else if (numberIn.equals("15")) numberOut = "fifteenth";
		else if (numberIn.equals("16")) numberOut = "sixteenth";
		else if (numberIn.equals("17")) numberOut = "seventeenth";
		else if (numberIn.equals("18")) numberOut = "eighteenth";
		else if (numberIn.equals("19")) numberOut = "nineteenth";
		return numberOut;
	}

	private String NumberToWordsTens(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("2")) numberOut = "twenty";
		else if (numberIn.equals("3")) numberOut = "thirty";
		else if (numberIn.equals("4")) numberOut = "forty";
		else if (numberIn.equals("5")) numberOut = "fifty";
		else if (numberIn.equals("6")) numberOut = "sixty";
		else if (numberIn.equals("7")) numberOut = "seventy";
		else if (numberIn.equals("8")) numberOut = "eighty";
		else if (numberIn.equals("9")) numberOut = "ninety";
		return numberOut;
	}
	
	/**
	 * Ordinal tens word for digits 2 to 9, used when the number ends in 0, so that the tens word
	 * is the last one spoken.
	 */
	private String NumberToWordsTenths(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("2")) numberOut = "twentieth";
		else if (numberIn.equals("3")) numberOut = "thirtieth";
		else if (numberIn.equals("4")) numberOut = "fortieth";
		else if (numberIn.equals("5")) numberOut = "fiftieth";
		else if (numberIn.equals("6")) numberOut = "sixtieth";
		else if (numberIn.equals("7")) numberOut = "seventieth";
		else if (numberIn.equals("8")) numberOut = "eightieth";
		else if (numberIn.equals("9")) numberOut = "ninetieth";
		return numberOut;
	}
	
	/**
	 * For digit "0" both hundreds helpers return null, so an input such as "042" gets a "000" row
	 * with null text.
	 */
	private String NumberToWordsHundreds(String numberIn) {
		String numberOut = null;
		if (!numberIn.equals("0")) numberOut = NumberToWordsOnes(numberIn) + " hundred";
		return numberOut;
	}
	
	private String NumberToWordsHundredths(String numberIn) {
		String numberOut = null;
		if (!numberIn.equals("0")) numberOut = NumberToWordsOnes(numberIn) + " hundredth";
		return numberOut;
	}
	
	/**
	 * Reads the tens and units from the end, so one- and two-character inputs also work. It
	 * appends to the field tempNumbers, which the caller must reset first. An empty string throws
	 * ArrayIndexOutOfBoundsException at the units check.
	 */
	private void frontHalf(String string, int tab) {
		Numbers p;
		
		if (string.toCharArray().length > 2){
			// When both lower digits are 0 the hundreds word ends the number and becomes the
			// ordinal, so "300" gives "three hundredth"; otherwise "three hundred" is followed by
			// more rows.
			if (String.valueOf(string.toCharArray()[1]).equals("0") && String.valueOf(string.toCharArray()[2]).equals("0")) {
				p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[0]) + "00");
				p.setWrittenNumbers(NumberToWordsHundredths(String.valueOf(string.toCharArray()[0])));
				tempNumbers.add(p);
			}
			else {
				p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[0]) + "00");
				p.setWrittenNumbers(NumberToWordsHundreds(String.valueOf(string.toCharArray()[0])));
				tempNumbers.add(p);
			}
		}
		
		// Set when a teens row has already read the units digit, so that the units row below is
		// skipped.
		boolean didThirdDigit = false;
		
		if (string.toCharArray().length > 1 && ! String.valueOf(string.toCharArray()[string.toCharArray().length - 2]).equals("0")) {
			// A tens digit of 1 reads both digits as one ordinal: "215" gives "200" two hundred,
			// then "15" fifteenth.
			if (string.toCharArray().length > 1 && String.valueOf(string.toCharArray()[string.toCharArray().length-2]).equals("1")) {
				p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length - 2]) + String.valueOf(string.toCharArray()[string.toCharArray().length - 1]));
				p.setWrittenNumbers(NumberToWordsOneths(String.valueOf(string.toCharArray()[string.toCharArray().length - 2]) + String.valueOf(string.toCharArray()[string.toCharArray().length - 1])));
				tempNumbers.add(p);
				didThirdDigit = true;
			}
			else if (String.valueOf(string.toCharArray()[string.toCharArray().length-1]).equals("0")) {
				p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length - 2]) + "0");
				p.setWrittenNumbers(NumberToWordsTenths(String.valueOf(string.toCharArray()[string.toCharArray().length - 2])));
				tempNumbers.add(p);
			}
			else {
				// Otherwise the tens word stays cardinal and the units row supplies the ordinal,
				// as "forty" then "second" for "42".
				p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length - 2]) + "0");
				p.setWrittenNumbers(NumberToWordsTens(String.valueOf(string.toCharArray()[string.toCharArray().length - 2])));
				tempNumbers.add(p);
			}
		}
		
		// A units digit of 0 adds no row. So "0" alone leaves tempNumbers empty, and mMultiNumbers ends
		// with no groups.
		if (! didThirdDigit && ! String.valueOf(string.toCharArray()[string.toCharArray().length - 1]).equals("0")) {
			p = new Numbers();
			p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length - 1]));
			p.setWrittenNumbers(NumberToWordsOneths(String.valueOf(string.toCharArray()[string.toCharArray().length - 1])));
			tempNumbers.add(p);
		}
		
	}
	
	/**
	 * mMultiNumbers ends with at most one group.
	 */
	private void NumberToWords (String numberIn) {
		// A fresh list for each run, since frontHalf appends to whatever tempNumbers holds.
		tempNumbers = new ArrayList<Numbers>();
		frontHalf(numberIn, 1);
		if (tempNumbers.size() > 0)
			mtempMultiNumbers.add(tempNumbers);
		// Replaces the list created in the constructor, so afterward mMultiNumbers and
		// mtempMultiNumbers name the same list.
		mMultiNumbers = mtempMultiNumbers;
	}
}
