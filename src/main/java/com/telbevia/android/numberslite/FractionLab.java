/*
 * Turns a fraction string such as "3/4" into one or more English readings, each a list of Numbers
 * pieces that pair a chunk of digits with its words. get builds a new instance on every call, its
 * constructor runs NumberToWords once, and getNumbers hands back the readings. NumberToWords
 * splits on "/", reads the numerator through frontHalf as cardinal words, sets the plural suffix,
 * then either writes "over" plus cardinal words or builds an ordinal denominator. frontHalf and
 * the NumberToWords* lookups share the addS field and append to tempNumbers, so addS must be set
 * before any denominator piece is built. "1/4" and "3/4" also get a second reading with quarters.
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

/**
 * Holds the readings for the fraction passed to get. Each call to get replaces the static instance
 * rather than reusing it.
 */
public class FractionLab{
	/**
	 * Final list of readings. After NumberToWords it is the same list object as mtempMultiNumbers.
	 */
	private ArrayList<ArrayList<Numbers>> mMultiNumbers; 
	/**
	 * Readings gathered while NumberToWords runs, in order: the main reading if it has any pieces,
	 * then a quarter reading for "1/4" or "3/4".
	 */
	private ArrayList<ArrayList<Numbers>> mtempMultiNumbers; 
	/**
	 * Pieces of the reading being built. frontHalf appends here, and NumberToWords swaps in a new
	 * list before each reading.
	 */
	private ArrayList<Numbers> tempNumbers; 	

	private Context mAppContext;
	private static final String TAG = "TELBEVIA Numbers";
	private static final String KEY_COMMENT = "※";
	private static final String KEY_EXAMPLE = "例：";
	private static FractionLab sFractionLab; 
	
	/**
	 * Suffix for ordinal denominator words: "" when the numerator is exactly "1", else "s", so
	 * "1/3" ends in "third" and "2/3" ends in "thirds".
	 */
	String addS = "";

	
	private FractionLab(Context appContext, String numberIn){
		mAppContext = appContext;
		mMultiNumbers = new ArrayList<ArrayList<Numbers>>();
		mtempMultiNumbers = new ArrayList<ArrayList<Numbers>>();
		tempNumbers = new ArrayList<Numbers>();
		// Runs last, since NumberToWords adds to the lists created just above.
		NumberToWords(numberIn);
		
	}

	/**
	 * Uses the application context and always builds a fresh instance, so readings from an earlier
	 * call are not kept in sFractionLab.
	 */
	public static FractionLab get(Context c, String numberIn){
		sFractionLab = new FractionLab(c.getApplicationContext(), numberIn);
		return sFractionLab;
	}
	
	/**
	 * Returns the field itself, not a copy. Each inner list is one full reading, for example two
	 * lists for "3/4".
	 */
	public ArrayList<ArrayList<Numbers>> getNumbers(){
		return mMultiNumbers;
	}
	


	/**
	 * Maps exactly "1" through "19" to cardinal words and gives null for anything else, such as
	 * "0" or "05".
	 */
	private String NumberToWordsOnes(String numberIn){
		String numberOut = null;
	
		if (numberIn.equals("1")){
		    numberOut = "one";
		} else if (numberIn.equals("2")){
		    numberOut = "two";
		} else if (numberIn.equals("3")){
		    numberOut = "three";
		} else if (numberIn.equals("4")){
		    numberOut = "four";
		} else if (numberIn.equals("5")){
		    numberOut = "five";
		} else if (numberIn.equals("6")){
		    numberOut = "six";
		} else if (numberIn.equals("7")){
		    numberOut = "seven";
		} else if (numberIn.equals("8")){
		    numberOut = "eight";
		} else if (numberIn.equals("9")){
		    numberOut = "nine";
		} else if (numberIn.equals("9")){
		    numberOut = "nine";
		} else if (numberIn.equals("10")){
		    numberOut = "ten";
		} else if (numberIn.equals("11")){
		    numberOut = "eleven";
		} else if (numberIn.equals("12")){
		    numberOut = "twelve";
		} else if (numberIn.equals("13")){
		    numberOut = "thirteen";
		} else if (numberIn.equals("14")){
		    numberOut = "fourteen";
		} else if (numberIn.equals("15")){
		    numberOut = "fifteen";
		} else if (numberIn.equals("16")){
		    numberOut = "sixteen";
		} else if (numberIn.equals("17")){
		    numberOut = "seventeen";
		} else if (numberIn.equals("18")){
		    numberOut = "eighteen";
		} else if (numberIn.equals("19")){
		    numberOut = "nineteen";
		}
		return numberOut;
	}

	/**
	 * Ordinal names for "0" through "19", where "2" gives "half" and "0" gives "not". Callers
	 * append addS. Other input gives null.
	 */
	private String NumberToWordsOneths(String numberIn){
		String numberOut = null;
	
		if (numberIn.equals("0")){
		    numberOut = "not";
		} else if (numberIn.equals("1")){
		    numberOut = "first";
		} else if (numberIn.equals("2")){
		    numberOut = "half";
		} else if (numberIn.equals("3")){
		    numberOut = "third";
		} else if (numberIn.equals("4")){
		    numberOut = "fourth";
		} else if (numberIn.equals("5")){
		    numberOut = "fifth";
		} else if (numberIn.equals("6")){
		    numberOut = "sixth";
		} else if (numberIn.equals("7")){
		    numberOut = "seventh";
		} else if (numberIn.equals("8")){
		    numberOut = "eighth";
		} else if (numberIn.equals("9")){
		    numberOut = "ninth";
		} else if (numberIn.equals("10")){
		    numberOut = "tenth";
		} else if (numberIn.equals("11")){
		    numberOut = "eleventh";
		} else if (numberIn.equals("12")){
		    numberOut = "twelfth";
		} else if (numberIn.equals("13")){
		    numberOut = "thirteenth";
		} else if (numberIn.equals("14")){
		    numberOut = "fourteenth";
		} else if (numberIn.equals("15")){
		    numberOut = "fifteenth";
		} else if (numberIn.equals("16")){
		    numberOut = "sixteenth";
		} else if (numberIn.equals("17")){
		    numberOut = "seventeenth";
		} else if (numberIn.equals("18")){
		    numberOut = "eighteenth";
		} else if (numberIn.equals("19")){
		    numberOut = "nineteenth";
		}
		return numberOut;
	}
	


	/**
	 * Tens words for a single digit "2" through "9". "0", "1" and anything else give null, so
	 * callers handle teens and a zero tens digit themselves.
	 */
	private String NumberToWordsTens(String numberIn){
	String numberOut = null;

		if (numberIn.equals("2")){
		    numberOut = "twenty";
		} else if (numberIn.equals("3")){
		    numberOut = "thirty";
		} else if (numberIn.equals("4")){
		    numberOut = "forty";
		} else if (numberIn.equals("5")){
		    numberOut = "fifty";
		} else if (numberIn.equals("6")){
		    numberOut = "sixty";
		} else if (numberIn.equals("7")){
		    numberOut = "seventy";
		} else if (numberIn.equals("8")){
		    numberOut = "eighty";
		} else if (numberIn.equals("9")){
		    numberOut = "ninety";
		}
		return numberOut;
	}

	

	/**
	 * Ordinal tens words for "2" through "9". They are used when the ones digit is zero, so "30"
	 * with addS "s" becomes "thirtieths".
	 */
	private String NumberToWordsTenths(String numberIn){
	String numberOut = null;

		
		if (numberIn.equals("2")){
		    numberOut = "twentieth";
		} else if (numberIn.equals("3")){
		    numberOut = "thirtieth";
		} else if (numberIn.equals("4")){
		    numberOut = "fortieth";
		} else if (numberIn.equals("5")){
		    numberOut = "fiftieth";
		} else if (numberIn.equals("6")){
		    numberOut = "sixtieth";
		} else if (numberIn.equals("7")){
		    numberOut = "seventieth";
		} else if (numberIn.equals("8")){
		    numberOut = "eightieth";
		} else if (numberIn.equals("9")){
		    numberOut = "ninetieth";
		}
		return numberOut;
	}
	
	/**
	 * Builds "<ones> hundred" from one digit, for example "3" gives "three hundred". "0" gives
	 * null.
	 */
	private String NumberToWordsHundreds(String numberIn){
		String numberOut = null;
		if (!numberIn.equals("0")){
			numberOut = NumberToWordsOnes(numberIn)+ " hundred";
		} 
		return numberOut;
	}
	
	/**
	 * Ordinal form of NumberToWordsHundreds, for example "2" gives "two hundredth". "0" gives
	 * null.
	 */
	private String NumberToWordsHundredths(String numberIn){
		String numberOut = null;
		if (!numberIn.equals("0")){
			numberOut = NumberToWordsOnes(numberIn)+ " hundredth";
		} 
		return numberOut;
	}
	
	/**
	 * Appends word pieces for up to three digits to tempNumbers. When there are more than two chars,
	 * the first is taken as hundreds; the last two are always the tens and ones. With tab 1 every
	 * piece is cardinal. With any other tab the final piece is ordinal plus addS, so "23" gives
	 * "twenty" then "thirds", and "2" gives "halves".
	 */
	private void frontHalf(String string, int tab){
		// A third char is read as hundreds. The hundreds piece is the final, ordinal one only when
		// tab is not 1 and the next two chars are "00". Otherwise it stays cardinal and more
		// pieces follow.
		if(string.toCharArray().length > 2){
			if(tab != 1 && String.valueOf(string.toCharArray()[1]).equals("0") && String.valueOf(string.toCharArray()[2]).equals("0")){
				Numbers p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[0]) + "00" );
				p.setWrittenNumbers(NumberToWordsHundredths(String.valueOf(string.toCharArray()[0])) + addS );
				tempNumbers.add(p);
			}else{
				Numbers p = new Numbers();
				p.setRealNumbers(String.valueOf(string.toCharArray()[0]) + "00" );
				p.setWrittenNumbers(NumberToWordsHundreds(String.valueOf(string.toCharArray()[0])));
				tempNumbers.add(p);
			}
		}		
		// Set once the last two chars have been read together as a teen, so the ones step below is
		// skipped.
		boolean didThirdDigit = false;
		
		// A tens digit of "0" adds no tens piece, so "105" goes straight from "one hundred" to
		// "five".
		if(string.toCharArray().length > 1 && !String.valueOf(string.toCharArray()[string.toCharArray().length-2]).equals("0")){
			
			// A tens digit of "1" turns the last two chars into one teen word. For example "13"
			// gives "thirteen", or "thirteenth" plus addS when tab is not 1.
			if(string.toCharArray().length > 1 && String.valueOf(string.toCharArray()[string.toCharArray().length-2]).equals("1")){
						
				if(tab != 1){
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length-2]) + String.valueOf(string.toCharArray()[string.toCharArray().length-1]));
					p.setWrittenNumbers(NumberToWordsOneths(String.valueOf(string.toCharArray()[string.toCharArray().length-2]) + String.valueOf(string.toCharArray()[string.toCharArray().length-1])) + addS);
					tempNumbers.add(p);
				}else{
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length-2]) + String.valueOf(string.toCharArray()[string.toCharArray().length-1]));
					p.setWrittenNumbers(NumberToWordsOnes(String.valueOf(string.toCharArray()[string.toCharArray().length-2]) + String.valueOf(string.toCharArray()[string.toCharArray().length-1])));
					tempNumbers.add(p);
				}
				didThirdDigit = true;
			}else{
				// A zero ones digit makes the tens piece the last one, so it is ordinal when tab
				// is not 1. For example "20" with tab 2 and addS "s" gives "twentieths".
				if(tab != 1 && String.valueOf(string.toCharArray()[string.toCharArray().length-1]).equals("0")){
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length-2]) + "0");
					p.setWrittenNumbers(NumberToWordsTenths(String.valueOf(string.toCharArray()[string.toCharArray().length-2])) + addS);
					tempNumbers.add(p);
				}else{
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length-2]) + "0");
					p.setWrittenNumbers(NumberToWordsTens(String.valueOf(string.toCharArray()[string.toCharArray().length-2])));
					tempNumbers.add(p);
				}				
			}				
		}

		if(!didThirdDigit){
			// A zero ones digit adds nothing, so "0" alone produces no piece.
			if(!String.valueOf(string.toCharArray()[string.toCharArray().length-1]).equals("0")){
				if(tab != 1){
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length-1]));
					// The replace turns "half" plus "s" into "halves". Only the digit 2 yields
					// "half", because teens never reach this step.
					p.setWrittenNumbers((NumberToWordsOneths(String.valueOf(string.toCharArray()[string.toCharArray().length-1])) + addS).replace("halfs", "halves"));
					tempNumbers.add(p);
				}else{
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(string.toCharArray()[string.toCharArray().length-1]));
					p.setWrittenNumbers(NumberToWordsOnes(String.valueOf(string.toCharArray()[string.toCharArray().length-1])));
					tempNumbers.add(p);
				}
					
			}
		}
	}

	/**
	 * Input with no "/" yields only the cardinal numerator, so "7" gives one reading, "seven".
	 */
	private void NumberToWords(String numberIn){
		addS = "";
		
		tempNumbers = new ArrayList<Numbers>();
		String[] tempNum = numberIn.split("/");
		
		if(tempNum.length > 0){
			frontHalf(tempNum[0],1);	
			// Set only after the numerator is read. Every denominator branch below depends on it,
			// while frontHalf with tab 1 never appends it.
			if(! tempNum[0].equals("1")){
				addS = "s";
			}
		}
		
		if(tempNum.length > 1){
			// Denominators above 19, other than "100", are read as "over" plus cardinal words, so
			// "2/25" gives "two", "over", "twenty", "five". A denominator that is not an integer
			// string makes Integer.valueOf throw NumberFormatException.
			if(Integer.valueOf(tempNum[1]) > 19 && !tempNum[1].equals("100")){
				Numbers p = new Numbers();
				p.setRealNumbers("/");
				p.setWrittenNumbers("over");
				tempNumbers.add(p);
				frontHalf(tempNum[1],1);
			}else if(tempNum[1].equals("1")){
				Numbers p = new Numbers();
				p.setRealNumbers("/");
				p.setWrittenNumbers("over");
				tempNumbers.add(p);
				
				Numbers z = new Numbers();
				z.setRealNumbers("1");
				z.setWrittenNumbers("one");
				
				tempNumbers.add(z);
			} else if(tempNum[1].equals("100")){
				Numbers p = new Numbers();
				p.setRealNumbers("/");
				p.setWrittenNumbers("");
				tempNumbers.add(p);
				
				Numbers z = new Numbers();
				z.setRealNumbers("100");
				z.setWrittenNumbers("one hundredth" + addS);
				
				
				tempNumbers.add(z);
			}
			else{
				Numbers p = new Numbers();
				p.setRealNumbers("/");
				p.setWrittenNumbers("");
				tempNumbers.add(p);
				frontHalf(tempNum[1],2);
			}
		}
		
			// A reading is stored only if it has pieces, so a plain "0" adds no reading.
			if(tempNumbers.size() > 0) mtempMultiNumbers.add(tempNumbers);
			
		// A new list keeps the quarter pieces out of the reading already stored above.
		tempNumbers = new ArrayList<Numbers>();
		// Only the exact string "1/4" matches, so spaced forms such as "1 / 4" get no quarter
		// reading.
		if(numberIn.equals("1/4")){
			
			Numbers numerator = new Numbers();
			numerator.setRealNumbers("1");
			numerator.setWrittenNumbers("one");
			tempNumbers.add(numerator);
			
			Numbers p = new Numbers();
			p.setRealNumbers("/");
			p.setWrittenNumbers("");
			tempNumbers.add(p);
			
			Numbers z = new Numbers();
			z.setRealNumbers("4");
			z.setWrittenNumbers("quarter");
			tempNumbers.add(z);
			
			mtempMultiNumbers.add(tempNumbers);
			
		}
			
		tempNumbers = new ArrayList<Numbers>();
		
		// "3/4" gets "three", "", "quarters" as well, so getNumbers returns two readings for it.
		if(numberIn.equals("3/4")){
			
			Numbers numerator = new Numbers();
			numerator.setRealNumbers("3");
			numerator.setWrittenNumbers("three");
			tempNumbers.add(numerator);
			
			Numbers p = new Numbers();
			p.setRealNumbers("/");
			p.setWrittenNumbers("");
			tempNumbers.add(p);

			
			Numbers z = new Numbers();
			z.setRealNumbers("4");
			z.setWrittenNumbers("quarters");
			tempNumbers.add(z);
			
			mtempMultiNumbers.add(tempNumbers);
		}
		// Assigns the working list itself, so both fields name the same object from here on.
		mMultiNumbers = mtempMultiNumbers;			

		}	
}
