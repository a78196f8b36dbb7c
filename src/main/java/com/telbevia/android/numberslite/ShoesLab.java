/*
 * Turns a clock time string such as "3:45 PM" into one or more English readings, each stored as an
 * ordered list of Numbers pairs: a digit or symbol and its spoken word. The constructor runs
 * NumberToWords at once, so the results are ready as soon as get returns. NumberToWords first
 * builds the plain hour-and-minute reading with firstNumber and lastNumber. It then adds a noon or
 * midnight reading for 12:00, a "to" reading for minutes of 40 or more, an "after" reading for
 * minutes 1 to 20 and a "half past" reading for 30. The two lookup methods turn digit strings into
 * words for every reading.
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

public class ShoesLab {
	private static final String TAG     = "TELBEVIA Numbers";
	private static final String KEY_COMMENT = "※";
	private static final String KEY_EXAMPLE = "例：";
	/**
	 * Replaced on every call to get, so it only holds the most recently built instance.
	 */
	private static ShoesLab sShoesLab;				
	private Context mAppContext;
	/**
	 * Each inner list is one complete reading of the time, in the order NumberToWords adds them;
	 * callers receive this list itself through getNumbers.
	 */
	private ArrayList<ArrayList<Numbers>> mMultiNumbers;
	private String[][] strSizes;	
	/**
	 * Scratch list for the reading being built; it is reassigned to a new list before each reading
	 * so lists already added to mMultiNumbers are not appended to again.
	 */
	private ArrayList<Numbers> tempNumbers;
	
	
	private ShoesLab(Context appContext, String numberIn) {
		mAppContext = appContext;
		mMultiNumbers = new ArrayList<ArrayList<Numbers>>();	
		tempNumbers = new ArrayList<Numbers>();
		NumberToWords(numberIn);
	}
	
	
	/**
	 * Builds a new instance on every call, so results from an earlier time string are never
	 * reused.
	 */
	public static ShoesLab get(Context c, String numberIn) {
		sShoesLab = new ShoesLab(c.getApplicationContext(), numberIn);
		return sShoesLab;
	}	
	
	
	public ArrayList<ArrayList<Numbers>> getNumbers() {
		return mMultiNumbers;		
	}
	



	/**
	 * Matches only the exact strings "0" to "20": "0" gives an empty word, and any other input,
	 * such as "05" or "25", gives null.
	 */
	private String NumberToWordsOnes(String numberIn) {
		
		String numberOut = null;
				
		if (numberIn.equals("0")) {
			numberOut = "";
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
	 * Takes a single tens digit; "0", "1" or anything outside "2" to "9" gives null, so callers
	 * only pass the first digit of minutes 20 and up.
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
	
	
	private void firstNumber(String numberIn) {		
		Numbers p = new Numbers();			
		p.setRealNumbers(numberIn);
		p.setWrittenNumbers(NumberToWordsOnes(numberIn));
		tempNumbers.add(p);		
	}
	
	/**
	 * Minutes must be two characters, since the branches read the characters at indexes 0 and 1:
	 * "00" gives "o'clock", "07" gives "O" then "seven", "15" gives "fifteen", and "45" gives
	 * "forty" then "five".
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
			q.setRealNumbers(String.valueOf(numberIn.toCharArray()[1]));
			q.setWrittenNumbers(NumberToWordsOnes(String.valueOf(numberIn.toCharArray()[1])));		
			tempNumbers.add(q);	
		} else if (Integer.valueOf(numberIn) < 20) {
			Numbers q = new Numbers();			
			q.setRealNumbers(numberIn);
			q.setWrittenNumbers(NumberToWordsOnes(numberIn));		
			tempNumbers.add(q);	
		} else {
			Numbers q = new Numbers();			
			q.setRealNumbers(String.valueOf(numberIn.toCharArray()[0]) + "0");
			q.setWrittenNumbers(NumberToWordsTens(String.valueOf(numberIn.toCharArray()[0])));		
			tempNumbers.add(q);
			// A zero units digit adds no pair, so "30" reads only as "thirty".
			if (!String.valueOf(numberIn.toCharArray()[1]).equals("0")){
				Numbers p = new Numbers();			
				p.setRealNumbers(String.valueOf(numberIn.toCharArray()[1]));
				p.setWrittenNumbers(NumberToWordsOnes(String.valueOf(numberIn.toCharArray()[1])));		
				tempNumbers.add(p);				
			}
		}
	}
	
	
	/**
	 * Expects "h:mm" followed by a space and AM or PM; without a colon, indexing numColonSplit[1]
	 * throws, and non-numeric parts make Integer.valueOf throw.
	 */
	private void NumberToWords(String numberIn) {

		
        String[] numColonSplit;
        
        
        numColonSplit = numberIn.split(":");
        		
        
        String[] numColonSplitLast;
        
        numColonSplitLast = numColonSplit[1].split(" ");
		
		tempNumbers = new ArrayList<Numbers>();
		
		firstNumber(numColonSplit[0]);

		lastNumber(numColonSplitLast[0]);		
		if (tempNumbers.size() > 0) {
			mMultiNumbers.add(tempNumbers);
		}
		// A new list keeps the finished plain reading unchanged by the readings that follow.
		tempNumbers = new ArrayList<Numbers>();
		if ((numColonSplit[0].equals("12")) && (numColonSplitLast[0].equals("00")))   {
			// The AM/PM suffix is read only here, so it is needed only for the 12:00 case; any
			// suffix other than "PM" counts as midnight.
			if (numColonSplitLast[1].equals("PM")) {
				Numbers q = new Numbers();			
				q.setRealNumbers("12PM");
				q.setWrittenNumbers("noon");		
				tempNumbers.add(q);					
			} else{
				Numbers q = new Numbers();			
				q.setRealNumbers("12AM");
				q.setWrittenNumbers("midnight");		
				tempNumbers.add(q);
			}
			if (tempNumbers.size() > 0) {
				mMultiNumbers.add(tempNumbers);
			}
		}
			
    	int tempToNumber = Integer.valueOf(numColonSplitLast[0]);
    	int tempToNumberfront = Integer.valueOf(numColonSplit[0]);
    	
	
            // Counts the minutes left to the next hour, e.g. 11:50 gives 10, so the reading is
            // "ten to twelve"; 60 minus a value from 40 to 59 is always 1 to 20, within what
            // NumberToWordsOnes covers.
            if (tempToNumber >= 40 && tempToNumber > 0){
            	tempToNumber = 60 - tempToNumber;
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
        		qq.setRealNumbers("まで"); 
        		qq.setWrittenNumbers("to");			
        		tempNumbers.add(qq); 
        		tempToNumberfront++;
        		// Wraps the hour on a 12-hour clock, so 12:45 reads "quarter to one".
        		if (tempToNumberfront > 12) {
        			tempToNumberfront = 1;
        		}
    			Numbers qqq = new Numbers();			
    			qqq.setRealNumbers(String.valueOf(tempToNumberfront));    					
    			qqq.setWrittenNumbers(NumberToWordsOnes(String.valueOf(tempToNumberfront)));			
    			tempNumbers.add(qqq);    
            	if (tempNumbers.size() > 0) {
            		mMultiNumbers.add(tempNumbers);
            	}            	
            }
            
        	int tempToNumberA = Integer.valueOf(numColonSplitLast[0]);
        	int tempToNumberfrontA = Integer.valueOf(numColonSplit[0]);
        	
            // Minutes 1 to 20 read as past the hour, e.g. 3:07 gives "seven after three".
            if (tempToNumberA <= 20 && tempToNumberA > 0){
        		tempNumbers = new ArrayList<Numbers>(); 
        		
        		// The check reads tempToNumber, which still equals the minutes here because the
        		// block above only changes it for minutes of 40 or more.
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
            	
        		
            	if (tempNumbers.size() > 0) {
            		mMultiNumbers.add(tempNumbers);
            	}            	
            }   
            
        	int tempToNumberAA = Integer.valueOf(numColonSplitLast[0]);
        	int tempToNumberfrontAA = Integer.valueOf(numColonSplit[0]);
        	
            // Only exactly 30 minutes gives a "half past" reading, e.g. 4:30 reads "half past
            // four".
            if (tempToNumberAA == 30) {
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
            	if (tempNumbers.size() > 0) {
            		mMultiNumbers.add(tempNumbers);
            	}            	
            }     
       
	}


}
