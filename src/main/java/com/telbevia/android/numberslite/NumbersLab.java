/*
 * Turns an input string such as "-1,234.5cm" into an ordered list of Numbers entries, each pairing
 * a piece of the written digits with its English words. The constructor runs NumberToWords once,
 * and it fills mNumbers in reading order: the negative sign, then each comma group's hundreds,
 * tens and ones followed by a scale word, a zero entry, "point" and one word per decimal digit,
 * and finally the unit. The lookup helpers map digit strings to words and return null for anything
 * they do not match. The sign and unit fields are reset at the start of NumberToWords and read
 * later in the same pass.
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

public class NumbersLab {
    private static final String TAG = "TELBEVIA Numbers";
    
    private static final String KEY_COMMENT = "\u203b";
    
    /**
     * Replaced on every get call, so it holds only the instance from the most recent call.
     */
    private static NumbersLab sNumbersLab;
    
    /**
     * Application-scoped context taken from get rather than the caller's own context.
     */
    private Context mAppContext;
    
    /**
     * Filled in reading order by NumberToWords; getNumbers hands out this same list, not a copy.
     */
    private ArrayList<Numbers> mNumbers;
    
    /**
     * The list must exist before NumberToWords runs, because every step of the conversion adds to
     * it.
     */
    private NumbersLab(Context appContext, String numberIn) {
    	mAppContext = appContext;
    	mNumbers = new ArrayList<Numbers>();
    	NumberToWords(numberIn);
    
    }
    
    // always builds a fresh instance for the given number
    public static NumbersLab get(Context c, String numberIn) {
    	sNumbersLab = new NumbersLab(c.getApplicationContext(), numberIn);
    	return sNumbersLab;
    }
    
    public ArrayList<Numbers> getNumbers() {
    	return mNumbers;
    }
    
    /**
     * NumberToWords sets this before it calls addNegative, so the unboxing in addNegative meets a
     * value during construction.
     */
    Boolean boolNegative;
    /**
     * Empty means no unit was found; the last step of NumberToWords adds a unit entry only when
     * this is non-empty.
     */
    String strConvertIdentifier;
    String strConvertIdentifierWritten;
    
    /**
     * Matches exact strings "0" through "19", so "15" gives "fifteen" while "05" or "20" gives
     * null.
     */
    private String NumberToWordsOnes(String numberIn) {
    	String numberOut = null;
    	if (numberIn.equals("0")) {
    		numberOut = "zero";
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
  		}
      	return numberOut;
    }

    /**
     * Covers tens digits "2" to "9" only; a tens digit of 1 is read as a teen through
     * NumberToWordsOnes, and 0 is never passed in.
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
     * A hundreds digit of "3" gives "three hundred"; "0" gives null.
     */
    private String NumberToWordsHundreds(String numberIn) {
    	String numberOut = null;
        if (!numberIn.equals("0")) {
        	numberOut =	NumberToWordsOnes(numberIn) + " hundred";
        }
      	return numberOut;
    }
    
    /**
     * The argument is the count of groups from the current one to the end, so "2" means one group
     * follows and gives "thousand"; for "1,234,567" the first group gets "3", which gives
     * "million".
     */
    private String NumberToWordsThousands(String numberIn) {
    	String numberOut = null;
			if (numberIn.equals("2")) {
				numberOut = "thousand";
			} else if (numberIn.equals("3")) {
				numberOut = "million";
			} else if (numberIn.equals("4")) {
				numberOut = "billion";
			} else if (numberIn.equals("5")) {
				numberOut = "trillion";
			} else if (numberIn.equals("6")) {
				numberOut = "quadrillion";
			} else if (numberIn.equals("7")) {
				numberOut = "quintillion";
			} else if (numberIn.equals("8")) {
				numberOut = "sextillion";
			} else if (numberIn.equals("9")) {
				numberOut = "septillion";
			} else if (numberIn.equals("10")) {
				numberOut = "octillion";
			}
      	return numberOut;
    }

    /**
     * Drops exactly one character; on an empty string substring throws
     * StringIndexOutOfBoundsException.
     */
    public String removeFirstCharacter(String NumberIn) {
        return NumberIn.substring(1);
    }
    
    /**
     * NumberToWords calls this before the group loop so that the sign is the first entry.
     */
    public void addNegative() {
    	if (boolNegative) {
    		Numbers p = new Numbers();
    		p.setRealNumbers("-");
    		p.setWrittenNumbers("negative");
    		mNumbers.add(p);
    	}
    }
    
    /**
     * Every unit suffix checked in NumberToWords is two characters, so it always passes 2; "12cm"
     * becomes "12".
     */
    private String removeEndCharacters(String numberIn, int intChop) {
        return numberIn.substring(0, numberIn.length() - intChop);
    }
    
    private void NumberToWords(String numberIn) {
    	boolNegative = false;
    	strConvertIdentifier = "";
        if (numberIn.indexOf("-") != -1) {
        	numberIn = removeFirstCharacter(numberIn);
        	boolNegative = true;
        }
		// The first matching suffix wins, and because the last two characters are cut off, the
		// unit must end the string.
		if (numberIn.indexOf("°C") != -1) {
      		strConvertIdentifier = "°C";
      		strConvertIdentifierWritten = "degrees Celsius";
			numberIn = removeEndCharacters(numberIn,2);
		} else if (numberIn.indexOf("°F") != -1) {
      		strConvertIdentifier = "°F";
      		strConvertIdentifierWritten = "degrees Fahrenheit";
			numberIn = removeEndCharacters(numberIn,2);
		} else if (numberIn.indexOf("cm") != -1) {
      		strConvertIdentifier = "cm";
      		strConvertIdentifierWritten = "centimeters";
			numberIn = removeEndCharacters(numberIn,2);
		} else if (numberIn.indexOf("in") != -1) {
      		strConvertIdentifier = "in";
      		strConvertIdentifierWritten = "inches";
			numberIn = removeEndCharacters(numberIn,2);
        } 
		
		// split by decimal
        String[] numDecimalSplit = numberIn.split("\\.");
        
        // the whole part is split into comma-separated groups of digits
        String[] numThreeSet = numDecimalSplit[0].split(",");
        addNegative(); // add negative sign in first, if needed
        for (int i = 0; i < numThreeSet.length; i++) {
        	// count zero digits so an all-zero group gets no thousands label
        	int allThree = 0;
        	// Only groups of three or more characters are checked for a hundreds digit and counted
        	// for zeros, so allThree stays below 3 for shorter groups and they still get a scale
        	// word.
        	if (numThreeSet[i].toCharArray().length > 2) {
            	if (String.valueOf(numThreeSet[i].toCharArray()[0]).equals("0")) {
            		allThree++;
            	}
            	if (String.valueOf(numThreeSet[i].toCharArray()[1]).equals("0")) {
            		allThree++;
            	}
            	if (String.valueOf(numThreeSet[i].toCharArray()[2]).equals("0")) {
            		allThree++;
            	}
            	
        	// if there is a 3rd digit and its larger than 0 then do it.
    	    if (!String.valueOf(numThreeSet[i].toCharArray()[0]).equals("0")) {
    	    	Numbers p = new Numbers();
    			p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[0]) + "00");
    			p.setWrittenNumbers(NumberToWordsHundreds(String.valueOf(numThreeSet[i].toCharArray()[0])));
    			mNumbers.add(p);
        	} 
        	} 
        	
        	// handle three and two digit pieces
        	boolean didThirdDigit = false;
            // if there is a 2nd digit and its larger than 0 then do it
        	if (numThreeSet[i].toCharArray().length > 1) {
            	// The tens digit is the second character from the end, whatever the group's
            	// length.
            	if (!String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 2]).equals("0")) {
                	// a tens digit of 1 makes a teen, so read both digits together
                	if (numThreeSet[i].toCharArray().length > 1) {
                    	// "15" is sent whole to NumberToWordsOnes and gives one entry, "fifteen".
                    	if (String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 2]).equals("1")) {
                    		Numbers p = new Numbers();
                			p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 2])
                					+ String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 1]));
                			p.setWrittenNumbers(NumberToWordsOnes(
    									String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 2])
    									+ String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 1])));
                			mNumbers.add(p);
                	    	didThirdDigit = true;
                    	} else {
                    		// For "47" this adds "40"/"forty", and the ones step then adds
                    		// "7"/"seven".
                    		Numbers p = new Numbers();
                			p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 2])
                					+ "0");
                			p.setWrittenNumbers(NumberToWordsTens(
                						String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 2])));
                			mNumbers.add(p);
                    	}
                	}
                	
            	} 
        	}
        	
            // if there is a 1st digit and its larger than 0 then do it
    	    if (!didThirdDigit) {
	    	    if (numThreeSet[i].toCharArray().length > 0) {
	    	    	// A zero ones digit adds nothing, so "40" yields only "forty".
	    	    	if (!String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 1]).equals("0")) {
	    	    		Numbers p = new Numbers();
	    				p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 1]));
	    				p.setWrittenNumbers(NumberToWordsOnes(
	    							String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length - 1])));
	    				mNumbers.add(p);
	        		}
	    	    }
    	    }
    	    // now print the thousands level
            if (i < numThreeSet.length-1) {
            	if (allThree != 3) {
            		Numbers p = new Numbers();
        			p.setRealNumbers(",");
        			p.setWrittenNumbers(NumberToWordsThousands(String.valueOf(numThreeSet.length - i)));
        			mNumbers.add(p);
            	}
            }
        }
        
        // account for zero
        if (numDecimalSplit[0].equals("0")) {
    		Numbers p = new Numbers();
    		p.setRealNumbers("0");
    		p.setWrittenNumbers("zero");
    		mNumbers.add(p);
        }
        
        // handle decimal part
        if (numDecimalSplit.length == 2) {
        	Numbers p = new Numbers();
        	p.setRealNumbers(".");
        	p.setWrittenNumbers("point");
        	mNumbers.add(p);
        	
        	// Decimals are read digit by digit: "14" adds "one" then "four", not "fourteen".
        	for (int i = 0; i < numDecimalSplit[1].toCharArray().length; i++) {
        		Numbers c = new Numbers();
                c.setRealNumbers(Character.toString(numDecimalSplit[1].toCharArray()[i]) );
                c.setWrittenNumbers(NumberToWordsOnes(Character.toString(numDecimalSplit[1].toCharArray()[i])));
                mNumbers.add(c);
        	}
        }
         
        // add identifier
        if (!strConvertIdentifier.equals("")) {
        	Numbers c = new Numbers();
            c.setRealNumbers(strConvertIdentifier);
            c.setWrittenNumbers(strConvertIdentifierWritten);
            mNumbers.add(c);
        }
    }
}
