/*
 * Builds English readings of a date given as "year/month/day" text, as rows that pair a numeric
 * label with its written form. The static get method makes a fresh instance whose constructor runs
 * NumberToWords once. That method splits the input, fills one or two groups of Numbers rows
 * through the lookup helpers, and stores them in mMultiNumbers for getNumbers to return. Each
 * group holds a month row, an ordinal day row, a year row and a closing note row, and the two
 * groups differ only in how the year is spoken.
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

public class DateLab {
	
    private static final String TAG = "TELBEVIA Numbers";
    private static final String KEY_EXAMPLE = "例：";
    private static final String KEY_COMMENT = "※";
    
	private static DateLab sDateLab;
	private Context mAppContext;
	/**
	 * Groups of rows, one per reading of the date, filled only during construction.
	 */
	private ArrayList<ArrayList<Numbers>> mMultiNumbers;
	private ArrayList<Numbers> tempNumbers;
	private String[][] strPhrases;
	
	private DateLab(Context appContext, String numberIn) {
		mAppContext = appContext;
		mMultiNumbers = new ArrayList<ArrayList<Numbers>>();
		tempNumbers = new ArrayList<Numbers>();
		NumberToWords(numberIn);
	}

	/**
	 * Each call builds a new instance with its own lists and stores the application context of c
	 * rather than c itself; a malformed date makes the constructor throw from here.
	 */
	public static DateLab get(Context c, String numberIn) {
		sDateLab = new DateLab(c.getApplicationContext(), numberIn);
		return sDateLab;
	}
	
	/**
	 * Returns the internal list itself rather than a copy, so changes made by the caller show up
	 * in this instance.
	 */
	public ArrayList<ArrayList<Numbers>> getNumbers() {
		return mMultiNumbers;
	}
	
	/**
	 * Maps a month number without leading zeros, "1" to "12", to its English name; any other text,
	 * such as "01" or "13", yields null.
	 */
	private String NumberToMonth(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("1")) numberOut = "January";
		else if (numberIn.equals("2")) numberOut = "February";
		else if (numberIn.equals("3")) numberOut = "March";
		else if (numberIn.equals("4")) numberOut = "April";
		else if (numberIn.equals("5")) numberOut = "May";
		else if (numberIn.equals("6")) numberOut = "June";
		else if (numberIn.equals("7")) numberOut = "July";
		else if (numberIn.equals("8")) numberOut = "August";
		else if (numberIn.equals("9")) numberOut = "September";
		else if (numberIn.equals("10")) numberOut = "October";
		else if (numberIn.equals("11")) numberOut = "November";
		else if (numberIn.equals("12")) numberOut = "December";
		return numberOut;
	}
	
	/**
	 * Gives the English ordinal for a day "1" to "31" written without leading zeros; other text,
	 * including "0", yields null.
	 */
	private String NumberToWordsOneths(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("1")) numberOut = "first";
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
		else if (numberIn.equals("20")) numberOut = "twentieth";
		else if (numberIn.equals("21")) numberOut = "twenty-first";
		else if (numberIn.equals("22")) numberOut = "twenty-second";
		else if (numberIn.equals("23")) numberOut = "twenty-third";
		else if (numberIn.equals("24")) numberOut = "twenty-fourth";
		else if (numberIn.equals("25")) numberOut = "twenty-fifth";
		else if (numberIn.equals("26")) numberOut = "twenty-sixth";
		else if (numberIn.equals("27")) numberOut = "twenty-seventh";
		else if (numberIn.equals("28")) numberOut = "twenty-eighth";
		else if (numberIn.equals("29")) numberOut = "twenty-ninth";
		else if (numberIn.equals("30")) numberOut = "thirtieth";
		else if (numberIn.equals("31")) numberOut = "thirty-first";
		return numberOut;
	}
	
	/**
	 * Gives the last word of a two-pair year: "0" gives an empty string, so "1900" ends at
	 * "nineteen "; digits 1 to 9 carry a leading hyphen to join a tens word ("ninety" + "-nine");
	 * and 10 to 19 stand alone.
	 */
	private String NumberToWordsOnes(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("0")) numberOut = "";
		else if (numberIn.equals("1")) numberOut = "-one";
		else if (numberIn.equals("2")) numberOut = "-two";
		else if (numberIn.equals("3")) numberOut = "-three";
		else if (numberIn.equals("4")) numberOut = "-four";
		else if (numberIn.equals("5")) numberOut = "-five";
		else if (numberIn.equals("6")) numberOut = "-six";
		else if (numberIn.equals("7")) numberOut = "-seven";
		else if (numberIn.equals("8")) numberOut = "-eight";
		else if (numberIn.equals("9")) numberOut = "-nine";
		else if (numberIn.equals("10")) numberOut = "ten";
		else if (numberIn.equals("11")) numberOut = "eleven";
		else if (numberIn.equals("12")) numberOut = "twelve";
		else if (numberIn.equals("13")) numberOut = "thirteen";
		else if (numberIn.equals("14")) numberOut = "fourteen";
		else if (numberIn.equals("15")) numberOut = "fifteen";
		else if (numberIn.equals("16")) numberOut = "sixteen";
		else if (numberIn.equals("17")) numberOut = "seventeen";
		else if (numberIn.equals("18")) numberOut = "eighteen";
		else if (numberIn.equals("19")) numberOut = "nineteen";
		return numberOut;
	}

	/**
	 * Tens word for a single digit 2 to 9; "0" and "1" yield null, and NumberToWordsYearsBreak
	 * calls this only when the last two digits are 20 or more.
	 */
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
	 * Fixed readings for 2000 to 2014 only, matched on the exact text, so any other year yields
	 * null.
	 */
	private String NumberToWordsYears(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("2000")) numberOut = "two-thousand";
		else if (numberIn.equals("2001")) numberOut = "two-thousand one";
		else if (numberIn.equals("2002")) numberOut = "two-thousand two";
		else if (numberIn.equals("2003")) numberOut = "two-thousand three";
		else if (numberIn.equals("2004")) numberOut = "two-thousand four";
		else if (numberIn.equals("2005")) numberOut = "two-thousand five";
		else if (numberIn.equals("2006")) numberOut = "two-thousand six";
		else if (numberIn.equals("2007")) numberOut = "two-thousand seven";
		else if (numberIn.equals("2008")) numberOut = "two-thousand eight";
		else if (numberIn.equals("2009")) numberOut = "two-thousand nine";
		else if (numberIn.equals("2010")) numberOut = "two-thousand ten";
		else if (numberIn.equals("2011")) numberOut = "two-thousand eleven";
		else if (numberIn.equals("2012")) numberOut = "two-thousand twelve";
		else if (numberIn.equals("2013")) numberOut = "two-thousand thirteen";
		else if (numberIn.equals("2014")) numberOut = "two-thousand fourteen";
		return numberOut;
	}
	
	/**
	 * Reads a four-character year from characters 0, 2 and 3, without looking at the second
	 * character. A first digit of 1 gives "nineteen " and any other first digit gives "twenty ".
	 * Example: for "1987", lastTwo is "87", which is at least 20, so the result is "nineteen " +
	 * "eighty" + "-seven". For "2020" it is "twenty " + "twenty" + "". A shorter year throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String NumberToWordsYearsBreak(String numberIn) {
		String numberOut;
		if (String.valueOf(numberIn.toCharArray()[0]).equals("1"))
			numberOut = "nineteen ";
		else
			numberOut = "twenty ";

		String lastTwo = String.valueOf(numberIn.toCharArray()[2]) + String.valueOf(numberIn.toCharArray()[3]);
		// Below 20 the last two digits are read as one word ("1915" becomes "nineteen fifteen"),
		// with a leading zero dropped for the lookup. Otherwise they are read as a tens word plus
		// a hyphenated unit.
		if (Integer.valueOf(lastTwo) < 20)
			numberOut += NumberToWordsOnes(String.valueOf(Integer.valueOf(lastTwo)));
		else {
			numberOut += NumberToWordsTens(String.valueOf(numberIn.toCharArray()[2]));
			numberOut += NumberToWordsOnes(String.valueOf(numberIn.toCharArray()[3]));
		}
		
		return numberOut;
	}
	
	/**
	 * Fewer than three parts or a non-numeric part throws, since the parts are indexed and parsed
	 * without checks. Example: "2013/03/05" gives parts "2013", "3", "5" and two groups, each with
	 * 3月 March, 5日 fifth and a year row read once as "two-thousand thirteen" and once as "twenty
	 * thirteen".
	 */
	private void NumberToWords (String numberIn) {
		
		String[] parts = numberIn.split("/");
		Numbers q;
		
		// Years 2000-2014 read as "two-thousand ..."
		tempNumbers = new ArrayList<Numbers>();
		tempNumbers.clear();
		
		// Parsing and reprinting strips leading zeros, so "03" becomes "3" and matches the lookup
		// keys; the year is left as typed and parsed only for the range tests.
		parts[1] = String.valueOf(Integer.valueOf(parts[1]));
		parts[2] = String.valueOf(Integer.valueOf(parts[2]));
				
		if (Integer.valueOf(parts[0]) > 1999 && Integer.valueOf(parts[0]) < 2015) {
			
			//Month
			q = new Numbers();
			// Labels show the digits with a Japanese unit marker, and the year label puts a line
			// break before its marker.
			q.setRealNumbers(parts[1]+"月");
			q.setWrittenNumbers(NumberToMonth(parts[1]));
			tempNumbers.add(q);
			
			//Day
			q = new Numbers();
			q.setRealNumbers(parts[2]+"日");
			q.setWrittenNumbers(NumberToWordsOneths(parts[2]));
			tempNumbers.add(q);
			
			//Year
			q = new Numbers();
			q.setRealNumbers(parts[0]+"\n年");
			q.setWrittenNumbers(NumberToWordsYears(parts[0]));
			tempNumbers.add(q);
			
			q = new Numbers();
			// The closing row is labelled KEY_COMMENT and carries a Japanese note that in America
			// the date is read in month, day, year order.
			q.setRealNumbers(KEY_COMMENT);
			q.setWrittenNumbers("アメリカでは月、日、年の順番で読みます。");
			tempNumbers.add(q);
		}
		
		// A group is stored only if the range test added rows, so years outside 2000 to 2014 add
		// nothing here.
		if (tempNumbers.size() > 0)
			mMultiNumbers.add(tempNumbers);
		
		// Years before 2000 or after 2011 read as two pairs of digits
		tempNumbers = new ArrayList<Numbers>();
		// Replacing tempNumbers above, rather than only clearing it, keeps the first group intact,
		// since mMultiNumbers holds that list by reference.
		tempNumbers.clear();
		
		// This range overlaps the first block. Years 2012 to 2014 get both readings, 2000 to 2011
		// get only the first, and all other years get only this one. As a result, mMultiNumbers always
		// ends with one or two groups.
		if (Integer.valueOf(parts[0]) < 2000 || Integer.valueOf(parts[0]) > 2011) {
			
			//Month
			q = new Numbers();
			q.setRealNumbers(parts[1]+"月");
			q.setWrittenNumbers(NumberToMonth(parts[1]));
			tempNumbers.add(q);
			
			//Day
			q = new Numbers();
			q.setRealNumbers(parts[2]+"日");
			q.setWrittenNumbers(NumberToWordsOneths(parts[2]));
			tempNumbers.add(q);
			
			//Year
			q = new Numbers();
			q.setRealNumbers(parts[0]+"\n年");
			q.setWrittenNumbers(NumberToWordsYearsBreak(parts[0]));
			tempNumbers.add(q);
			
			q = new Numbers();
			q.setRealNumbers(KEY_COMMENT);
			q.setWrittenNumbers("アメリカでは月、日、年の順番で読みます。");
			tempNumbers.add(q);
		}
		
		if (tempNumbers.size() > 0) 
			mMultiNumbers.add(tempNumbers);
	}
}
