/*
 * Turns a clock time string such as "3:45 PM" into groups of Numbers pairs, one group per way of
 * reading that time, each pair holding a digit form and its English words. get builds a new
 * instance whose constructor runs NumberToWords at once, so getNumbers has its result as soon as
 * get returns. NumberToWords splits the input and calls firstNumber and lastNumber, which append
 * to the shared tempNumbers list. It then starts a new list for each further reading and appends
 * each finished list to mMultiNumbers. NumberToWordsOnes and NumberToWordsTens are the word tables
 * every step looks up.
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

public class TimeLab {
	private static final String TAG = "TELBEVIA Numbers";
	private static final String KEY_COMMENT = "※";
	private static final String KEY_EXAMPLE = "例：";

	/**
	 * Holds the latest instance; get overwrites it on every call instead of reusing it.
	 */
	private static TimeLab sTimeLab;
	private Context mAppContext;
	private String[][] strPhrases;
	/**
	 * Outer list has one entry per reading of the time, in the order NumberToWords adds them; each
	 * inner list holds that reading's pieces in spoken order.
	 */
	private ArrayList<ArrayList<Numbers>> mMultiNumbers;
	/**
	 * Working list that firstNumber and lastNumber append to, so it must point at the group
	 * currently being built.
	 */
	private ArrayList<Numbers> tempNumbers;

	private TimeLab(Context appContext, String numberIn) {
		mAppContext = appContext;
		mMultiNumbers = new ArrayList<ArrayList<Numbers>>();
		tempNumbers = new ArrayList<Numbers>();
		// All parsing happens in the constructor, so a malformed time string fails here, inside
		// get.
		NumberToWords(numberIn);
	}

	/**
	 * Each call parses numberIn into a new instance; the application context is kept rather than c
	 * itself, so the static field does not hold on to the caller's context.
	 */
	public static TimeLab get(Context c,
			String numberIn) {
		sTimeLab = new TimeLab(
				c.getApplicationContext(), numberIn);
		return sTimeLab;
	}

	public ArrayList<ArrayList<Numbers>> getNumbers() {
		return mMultiNumbers;
	}

	/**
	 * Maps the exact strings "0" to "20" to words, reading "0" as the letter "O" as in spoken
	 * times; any other string, including "05" or "21", returns null.
	 */
	private String NumberToWordsOnes(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("0")) {
			numberOut = "O";
		} else if (numberIn.equals("1")) {
			numberOut = "one";
		} else if (numberIn.equals("2")) {
			numberOut = "two";
		} else if (numberIn.equals("3")) {
			numberOut = "three";
		} else if (numberIn.equals("4")) {
			numberOut = "four";
		} else if (numberIn.equals("5")) {
			numberOut = "five";
		} else if (numberIn.equals("6")) {
			numberOut = "six";
		} else if (numberIn.equals("7")) {
			numberOut = "seven";
		} else if (numberIn.equals("8")) {
			numberOut = "eight";
		} else if (numberIn.equals("9")) {
			numberOut = "nine";
		} else if (numberIn.equals("10")) {
			numberOut = "ten";
		} else if (numberIn.equals("11")) {
			numberOut = "eleven";
		} else if (numberIn.equals("12")) {
			numberOut = "twelve";
		} else if (numberIn.equals("13")) {
			numberOut = "thirteen";
		} else if (numberIn.equals("14")) {
			numberOut = "fourteen";
		} else if (numberIn.equals("15")) {
			numberOut = "fifteen";
		} else if (numberIn.equals("16")) {
			numberOut = "sixteen";
		} else if (numberIn.equals("17")) {
			numberOut = "seventeen";
		} else if (numberIn.equals("18")) {
			numberOut = "eighteen";
		} else if (numberIn.equals("19")) {
			numberOut = "nineteen";
		} else if (numberIn.equals("20")) {
			numberOut = "twenty";
		}
		return numberOut;
	}

	/**
	 * Takes a single tens digit and maps only "2" to "9", so "0" and "1" return null; lastNumber
	 * sends values under 20 to NumberToWordsOnes instead.
	 */
	private String NumberToWordsTens(String numberIn) {
		String numberOut = null;
		if (numberIn.equals("2")) {
			numberOut = "twenty";
		} else if (numberIn.equals("3")) {
			numberOut = "thirty";
		} else if (numberIn.equals("4")) {
			numberOut = "forty";
		} else if (numberIn.equals("5")) {
			numberOut = "fifty";
		} else if (numberIn.equals("6")) {
			numberOut = "sixty";
		} else if (numberIn.equals("7")) {
			numberOut = "seventy";
		} else if (numberIn.equals("8")) {
			numberOut = "eighty";
		} else if (numberIn.equals("9")) {
			numberOut = "ninety";
		}
		return numberOut;
	}

	/**
	 * Adds the hour as one pair, looked up as given, so "3" becomes "3"/"three".
	 */
	private void firstNumber(String numberIn) {

		Numbers p = new Numbers();

		p.setRealNumbers(numberIn);

		p.setWrittenNumbers(NumberToWordsOnes(numberIn));
		tempNumbers.add(p);

	}

	/**
	 * Appends the minute pieces by range. For example, "00" gives "00"/"o'clock", "05" gives
	 * "0"/"O" then "5"/"five", "15" gives one "fifteen" pair, "45" gives "40"/"forty" then
	 * "5"/"five", and "30" gives only "30"/"thirty".
	 */
	private void lastNumber(String numberIn) {

		if (Integer.valueOf(numberIn) == 0) {

			Numbers p = new Numbers();
			p.setRealNumbers("00");
			p.setWrittenNumbers("o'clock");
			tempNumbers.add(p);

		} else if (Integer.valueOf(numberIn) < 10) {

			Numbers p = new Numbers();
			p.setRealNumbers("0");
			p.setWrittenNumbers("O");
			tempNumbers.add(p);
			
			Numbers q = new Numbers();
			
			// In this branch the value is 1 to 9 in a two-digit string, so the second character is
			// the nonzero digit.
			q.setRealNumbers(String.valueOf(numberIn.toCharArray()[1]));
			q.setWrittenNumbers(NumberToWordsOnes(String
					.valueOf(numberIn.toCharArray()[1])));
			tempNumbers.add(q);

		} else if (Integer.valueOf(numberIn) < 20) {

			Numbers q = new Numbers();
			q.setRealNumbers(numberIn);
			q.setWrittenNumbers(NumberToWordsOnes(numberIn));
			tempNumbers.add(q);
		
		} else {

			Numbers q = new Numbers();
			
			q.setRealNumbers(String.valueOf(numberIn.toCharArray()[0]) + "0");
			q.setWrittenNumbers(NumberToWordsTens(String
					.valueOf(numberIn.toCharArray()[0])));
			tempNumbers.add(q);
			
			// A zero ones digit is skipped so that "30" reads "thirty" and not "thirty O".
			if (!String.valueOf(numberIn.toCharArray()[1]).equals("0")) {
				Numbers p = new Numbers();
				p.setRealNumbers(String.valueOf(numberIn.toCharArray()[1]));
				p.setWrittenNumbers(NumberToWordsOnes(String
						.valueOf(numberIn.toCharArray()[1])));
				tempNumbers.add(p);
			}
		
		}

	}

	/**
	 * Parses "H:MM AM/PM" and adds one group per reading to mMultiNumbers: the digital reading, then
	 * noon/midnight, "to", "after" and "half past" groups as they apply. Minutes must be two
	 * digits with the AM/PM part after a space, or the splits and index reads below throw.
	 */
	private void NumberToWords(String numberIn) {
		String[] numColonSplit = numberIn.split(":");
		// For example, "3:45 PM" splits into "3" and "45 PM", and the second part then splits into
		// "45" and "PM".
		String[] numColonSplitLast = numColonSplit[1].split(" ");
		tempNumbers = new ArrayList<Numbers>();
		
		firstNumber(numColonSplit[0]);
		lastNumber(numColonSplitLast[0]);

		if (tempNumbers.size() > 0)
			mMultiNumbers.add(tempNumbers);

		// A fresh list is needed because the previous one now sits inside mMultiNumbers; adding to it
		// would change that group.
		tempNumbers = new ArrayList<Numbers>();

		// Exactly 12:00 adds a one-piece group: "PM" gives noon and anything else gives midnight.
		if((numColonSplit[0].equals("12"))&&(numColonSplitLast[0].equals("00"))){
			if (numColonSplitLast[1].equals("PM")) {
				
				Numbers q = new Numbers();
				
				q.setRealNumbers("12PM");
				q.setWrittenNumbers("noon");
				tempNumbers.add(q);
				
			}else{
				
				Numbers q = new Numbers();
				
				q.setRealNumbers("12AM");
				q.setWrittenNumbers("midnight");
				tempNumbers.add(q);
				
			}
			
			if (tempNumbers.size() > 0)
				mMultiNumbers.add(tempNumbers);

		}
		
		int tempToNumber = Integer.valueOf(numColonSplitLast[0]);
		int tempToNumberfront = Integer.valueOf(numColonSplit[0]);
		
		// Minutes of 40 or more add a reading counted back from the next hour. For example, 3:45
		// leaves 15, giving "quarter", "to", "four"; 12:50 leaves 10, and the hour 13 becomes 1,
		// giving "ten", "to", "one".
		if((tempToNumber>=40)&&(tempToNumber>0)){
			tempToNumber = 60-tempToNumber;
			tempNumbers = new ArrayList<Numbers>();

			if (tempToNumber == 15) {
				Numbers q = new Numbers();
				q.setRealNumbers("1/4");
				q.setWrittenNumbers("quarter");
				tempNumbers.add(q);
				
			} else {
				
				Numbers q = new Numbers();				
				
				q.setRealNumbers(String.valueOf(tempToNumber));
				q.setWrittenNumbers(NumberToWordsOnes(String.valueOf(tempToNumber)));
				tempNumbers.add(q);
			}

			Numbers qq = new Numbers();
			
			// For linking words, the digit field holds the Japanese counterpart instead of a
			// number.
			qq.setRealNumbers("まで");
			qq.setWrittenNumbers("to");
			
			tempNumbers.add(qq);

			// the next hour wraps from 12 back to 1
			if(++tempToNumberfront > 12){
				tempToNumberfront = 1;
			}
			
			Numbers qqq = new Numbers();
			
			qqq.setRealNumbers(String.valueOf(tempToNumberfront));
			
			qqq.setWrittenNumbers(NumberToWordsOnes(String.valueOf(tempToNumberfront)));
			
			tempNumbers.add(qqq);
			

			if (tempNumbers.size() > 0)
				mMultiNumbers.add(tempNumbers);
	
		}
		
		int tempToNumberA = Integer.valueOf(numColonSplitLast[0]);
		int tempToNumberfrontA = Integer.valueOf(numColonSplit[0]);
		
		// Minutes from 1 to 20 add a reading on the same hour; for example, 3:05 gives "five",
		// "after", "three".
		if((tempToNumberA<=20)&&(tempToNumberA>0)){

			tempNumbers = new ArrayList<Numbers>();

			if (tempToNumber == 15) {
				Numbers q = new Numbers();
				
				q.setRealNumbers("1/4");
				q.setWrittenNumbers("quarter");
				tempNumbers.add(q);
				
			} else {
				
				Numbers q = new Numbers();
				
				q.setRealNumbers(String.valueOf(tempToNumberA));
				
				q.setWrittenNumbers(NumberToWordsOnes(String.valueOf(tempToNumberA)));
				
				tempNumbers.add(q);
				
			}

			Numbers qq = new Numbers();
			qq.setRealNumbers("後");
			qq.setWrittenNumbers("after");
			tempNumbers.add(qq);
			
			Numbers qqq = new Numbers();
			qqq.setRealNumbers(String.valueOf(tempToNumberfrontA));
			qqq.setWrittenNumbers(NumberToWordsOnes(String.valueOf(tempToNumberfrontA)));
			tempNumbers.add(qqq);
			

			if (tempNumbers.size() > 0)
				mMultiNumbers.add(tempNumbers);
	
		}
		
		int tempToNumberAA = Integer.valueOf(numColonSplitLast[0]);
		int tempToNumberfrontAA = Integer.valueOf(numColonSplit[0]);
		
		// Exactly 30 minutes adds a half reading with the hour unchanged; for example, 3:30 gives
		// "half", "past", "three".
		if((tempToNumberAA==30)){

			tempNumbers = new ArrayList<Numbers>();
			
			
			Numbers q = new Numbers();
			
			q.setRealNumbers("1/2");
			q.setWrittenNumbers("half");
			tempNumbers.add(q);
			
			Numbers qq = new Numbers();
			qq.setRealNumbers("後");
			qq.setWrittenNumbers("past");
			tempNumbers.add(qq);
			
			Numbers qqq = new Numbers();
			qqq.setRealNumbers(String.valueOf(tempToNumberfrontA));
			qqq.setWrittenNumbers(NumberToWordsOnes(String.valueOf(tempToNumberfrontAA)));
			tempNumbers.add(qqq);
			

			if (tempNumbers.size() > 0)
				mMultiNumbers.add(tempNumbers);
	
		}
		
	}

}
