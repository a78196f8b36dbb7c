/*
 * Converts a dollar amount string into pages of symbol-and-word pairs that spell the amount in
 * English money terms; the string has commas between three-digit groups and may have a decimal
 * part. NumberToWords strips a leading minus and splits the amount. It builds each page by
 * appending to the shared tempMoney list through addNegative, frontHalf, decimalMaker and
 * backHalf, in that order, then stores the finished pages in mMoney. The dollars page is always
 * attempted. The bucks, grand and smackaroos pages are built only for whole amounts; grand needs
 * five to seven characters, and smackaroos needs an amount other than exactly 1.
 */
package com.telbevia.android.numberslite;

import android.content.Context;
import android.text.Html;

import java.util.ArrayList;

public class MoneyLab {

	private static final String TAG = "TELBEVIA Numbers";
	private Context mAppContext;
	/**
	 * Page under construction; every helper appends to it, so NumberToWords replaces it with a new
	 * list before each page.
	 */
	private ArrayList<Numbers> tempMoney;
	/**
	 * Finished pages returned by getNumbers, each an ordered list of symbol/word pairs; set from
	 * mtempMoney once all pages are built.
	 */
	private ArrayList<ArrayList<Numbers>> mMoney;
	/**
	 * Collects each non-empty page as it is finished.
	 */
	private ArrayList<ArrayList<Numbers>> mtempMoney;
	/**
	 * Marker placed in the symbol column of the explanatory-note row on the smackaroos page.
	 */
	private static final String KEY_COMMENT = "\u203b";
	/**
	 * Marker for the first example-dialogue row that follows the note.
	 */
	private static final String KEY_EXAMPLE = "\u4f8b\uff1a";

	
	/**
	 * Set by NumberToWords before any page is built and read by addNegative for every page.
	 */
	Boolean boolNegative;
	
	private static MoneyLab sMoneyLab;
	
	private MoneyLab(Context appContext, String numberIn) {
		mAppContext = appContext;
		mMoney = new ArrayList<ArrayList<Numbers>>();
		mtempMoney = new ArrayList<ArrayList<Numbers>>();
	    tempMoney = new ArrayList<Numbers>();
	    NumberToWords(numberIn);
	}	
	
	/**
	 * Builds a new instance on every call, converting numberIn at once, and stores the application
	 * context rather than c.
	 */
	public static MoneyLab get(Context c, String numberIn) {
		sMoneyLab = new MoneyLab(c.getApplicationContext(), numberIn);
		return sMoneyLab;
	}
	
	public ArrayList<ArrayList<Numbers>> getNumbers() {
		return mMoney;
	}	

	/**
	 * Maps the exact strings 0 to 19 to words; any other string, including padded forms such as
	 * 05, gives null.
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
	 * Takes only the tens digit, 2 to 9; 0, 1 and anything else give null, so callers handle teens
	 * separately.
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
	 * Returns null for 0; for example, 3 gives three hundred.
	 */
	private String NumberToWordsHundreds(String numberIn) {
		
		String numberOut = null;
		
	    if (!numberIn.equals("0")) {
    		numberOut = NumberToWordsOnes(numberIn) + " hundred";
	    } 
		
		return numberOut;		

	}
	
	/**
	 * Scale word for a group by its count from the right, where 2 is the group just left of the
	 * last one: 2 gives thousand, 3 million, up to 10 octillion; other counts give null.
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
	 * Appends words for the whole-number groups, left to right. For each group it adds a hundreds
	 * entry when the first of three digits is nonzero. It then adds either one teen entry for the
	 * last two digits, or a tens entry and a ones entry, skipping zero digits. A scale entry
	 * follows unless the group is last or all zeros. Example: groups 1 and 234 give one, thousand,
	 * two hundred, thirty, four.
	 */
	private void frontHalf(String[] numThreeSet, int tab) {
		
		boolean didThirdDigit;
		
		// front half
		for (int i = 0; i < numThreeSet.length; i++) {			
			// Counts zero digits; reaching 3 means the group is 000 and gets no scale word. Groups
			// shorter than three digits never reach 3.
			int allThree = 0;

			// Hundreds place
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
				
				if (!String.valueOf(numThreeSet[i].toCharArray()[0]).equals("0")) {
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[0]) + "00");
					p.setWrittenNumbers(NumberToWordsHundreds(String.valueOf(numThreeSet[i].toCharArray()[0])));
					tempMoney.add(p);
		    	} 
				
			}
			
			// Tens place
			didThirdDigit = false;
			
			if (numThreeSet[i].toCharArray().length > 1) {	
				if (!String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-2]).equals("0")) {						
					// A 1 in the tens place makes a teen, spoken as one word with the ones digit,
					// so the ones step below is skipped.
					if (numThreeSet[i].toCharArray().length > 1 && String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-2]).equals("1")) {
						Numbers p = new Numbers();
						p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-2]) + String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-1]));
						p.setWrittenNumbers(NumberToWordsOnes(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-2]) + String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-1])));
						tempMoney.add(p);
		    			  didThirdDigit = true;
					} else {
						Numbers p = new Numbers();
						p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-2]) + "0");
						p.setWrittenNumbers(NumberToWordsTens(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-2])));
						tempMoney.add(p);
					}					
		    			  
		    	}
				
			}	

			// fill in and capture the third number.... 0 or 1-9
			if (!didThirdDigit) {
				// Reads the last character, so a one-digit group such as the leading 7 of 7,000
				// lands here directly.
				if (!String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-1]).equals("0")) {
					Numbers p = new Numbers();
					p.setRealNumbers(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-1]));
					p.setWrittenNumbers(NumberToWordsOnes(String.valueOf(numThreeSet[i].toCharArray()[numThreeSet[i].toCharArray().length-1])));
					tempMoney.add(p);
		    	}
			}
			
			// add the thousands separater for instances with greater thans 3 digits
			if (i < numThreeSet.length-1 && allThree != 3) {
				// The scale index is the count of groups from this one to the end: with three
				// groups, the first gets 3 (million) and the second 2 (thousand).
				Numbers p = new Numbers();
				p.setRealNumbers(",");
				p.setWrittenNumbers(NumberToWordsThousands(String.valueOf(numThreeSet.length-i)));
				tempMoney.add(p);
			}
			
		}			
		
	}

	/**
	 * Adds the currency word after the whole part, worded by tab: 1 gives dollars, 3 bucks, and 4
	 * smackaroos with a note and an example exchange. A bare 0 with no decimal part first gets
	 * zero, since frontHalf adds nothing for zero digits.
	 */
	private void decimalMaker(String[] numDecimalSplit, int tab) {
		if (numDecimalSplit[0].equals("0") && numDecimalSplit.length == 1) {
			Numbers p = new Numbers();
			p.setRealNumbers("0");
			p.setWrittenNumbers("zero");
			tempMoney.add(p);
		}
		
		if (tab == 1) {
			// Skipped for amounts like 0.25 so they read only in cents; the singular dollar
			// appears only when the whole part is exactly 1.
			if (!numDecimalSplit[0].equals("0") || numDecimalSplit.length != 2) {			
				Numbers p = new Numbers();
				p.setRealNumbers("$");
				if (numDecimalSplit[0].equals("1")) {
					p.setWrittenNumbers("dollar");
				} else {
					p.setWrittenNumbers("dollars");
				}
				tempMoney.add(p);
			}
		} 
		
		if (tab == 3) {
			if (numDecimalSplit.length != 2) {			
				Numbers p = new Numbers();
				p.setRealNumbers("$");
				if (numDecimalSplit[0].equals("1")) {
					p.setWrittenNumbers("buck");
				} else {
					p.setWrittenNumbers("bucks");				
				}
				tempMoney.add(p);
			}
		}
		
		if (tab == 4) {
			if (!numDecimalSplit[0].equals("1") || numDecimalSplit.length != 2) {			
				Numbers p = new Numbers();
				p.setRealNumbers("$");
				p.setWrittenNumbers("smackaroos");
				tempMoney.add(p);
				
				Numbers c = new Numbers();
				c.setRealNumbers(KEY_COMMENT);
				// The note text comes from a string resource; this is the only use of the stored
				// context.
				c.setWrittenNumbers(this.mAppContext.getResources().getString(R.string.money_smackaroos));
				tempMoney.add(c);

				Numbers cc = new Numbers();
				cc.setRealNumbers(KEY_EXAMPLE);
				cc.setWrittenNumbers("A: How much did you get for your birthday?");
				tempMoney.add(cc);
				
				Numbers ccc = new Numbers();
				ccc.setRealNumbers("");
				ccc.setWrittenNumbers("B: 100 smackaroos!");
				tempMoney.add(ccc);


		
			}
		}
	
	}
	
	/**
	 * Appends the cents words when there is a decimal part, reading only its first two digits.
	 */
	private void backHalf(String[] numDecimalSplit, int tab) {
		Numbers p;
		boolean didThirdDigit2;
		// back half
		if (numDecimalSplit.length == 2) {
			if (numDecimalSplit[1].toCharArray().length == 1) {
				// Pads one digit on the right so .5 reads as fifty cents rather than five; this
				// writes into the caller's array.
				numDecimalSplit[1] = String.valueOf(numDecimalSplit[1].toCharArray()[0]) + "0";
			}

			// Adds "and" only when there is a nonzero whole part, so 0.30 reads thirty cents.
			if (!numDecimalSplit[0].equals("0")) {
				Numbers p1 = new Numbers();
				p1.setRealNumbers(".");
				p1.setWrittenNumbers("and");
				tempMoney.add(p1);
			}

			// Tens place
			didThirdDigit2 = false;
			if (String.valueOf(numDecimalSplit[1].toCharArray()[0]).equals("1")) {	      
				Numbers p1 = new Numbers();
				p1.setRealNumbers(String.valueOf(numDecimalSplit[1].toCharArray()[0]) + String.valueOf(numDecimalSplit[1].toCharArray()[1]));
				p1.setWrittenNumbers(NumberToWordsOnes(String.valueOf(numDecimalSplit[1].toCharArray()[0]) + String.valueOf(numDecimalSplit[1].toCharArray()[1])));
				tempMoney.add(p1);
		    	  didThirdDigit2 = true;
			} else {
				if (!String.valueOf(numDecimalSplit[1].toCharArray()[0]).equals("0")) {	      
					p = new Numbers();
					p.setRealNumbers(String.valueOf(numDecimalSplit[1].toCharArray()[0]) + "0");
					p.setWrittenNumbers(NumberToWordsTens(String.valueOf(numDecimalSplit[1].toCharArray()[0])));
					tempMoney.add(p);
				}				
			}		

			// fill in and capture the third number.... 0 or 1-9
			if (!didThirdDigit2) {
				if (!String.valueOf(numDecimalSplit[1].toCharArray()[1]).equals("0")) {	
					Numbers p1 = new Numbers();
					p1.setRealNumbers(String.valueOf(numDecimalSplit[1].toCharArray()[1]));
					p1.setWrittenNumbers(NumberToWordsOnes(String.valueOf(numDecimalSplit[1].toCharArray()[1])));
					tempMoney.add(p1);
		    	  }
			}
			
			p = new Numbers();
			
			// The cent symbol is produced from the HTML cent entity.
			p.setRealNumbers(Html.fromHtml("&cent;").toString());
			
			// Only exactly 01 is singular; 00 still adds cents with no digit words before it.
			if (numDecimalSplit[1].equals("01")) {
				p.setWrittenNumbers("cent");
			} else {
				p.setWrittenNumbers("cents");
			}
			tempMoney.add(p);
			
		}
		
	}	

	public String removeFirstCharacter(String NumberIn) {

	    // Drops the first character whatever it is; an empty string throws
	    // StringIndexOutOfBoundsException.
	    return NumberIn.substring(1);

	}
	
	/**
	 * Called at the start of each page so every page begins with the negative entry.
	 */
	public void addNegative() {
	    if (boolNegative) {
			Numbers p = new Numbers();
			p.setRealNumbers("-");
			p.setWrittenNumbers("negative");
			tempMoney.add(p);    	
	    } 
	}
	
	private void NumberToWords(String numberIn) {
		
		boolNegative = false;
		// Any minus sign triggers this, but only the first character is removed, so the sign must
		// lead the string.
		if (numberIn.indexOf("-") != -1) {
			numberIn = removeFirstCharacter(numberIn);
			boolNegative = true;
		}

		String[] tempNumber2;
		// Example: 1,234.5 splits into 1,234 and 5, then into groups 1 and 234.
		String[] numDecimalSplit = numberIn.split("\\.");
		String[] numThreeSet = numDecimalSplit[0].split(",");

		// Page 1 = dollars
		tempMoney = new ArrayList<Numbers>();
		addNegative();
		frontHalf(numThreeSet,1);		
		decimalMaker(numDecimalSplit,1);
		backHalf(numDecimalSplit,1);
		// Empty pages are dropped, so the page count varies with the amount.
		if (tempMoney.size() > 0) {
			mtempMoney.add(tempMoney);
		}
	
		// Page 2 = bucks
		tempMoney = new ArrayList<Numbers>();		
		if (numDecimalSplit.length == 1) {
			addNegative();			
			frontHalf(numThreeSet,3);		
			decimalMaker(numDecimalSplit,3);
			if (tempMoney.size() > 0) {
				mtempMoney.add(tempMoney);
			}
		}
		
		// Page 3 = grand
		tempMoney = new ArrayList<Numbers>();		
		if (numDecimalSplit.length == 1) {
			// The length counts the comma, so 5 to 7 characters covers 1,000 to 999,999. Only the
			// digits before the comma are kept, so 12,500 becomes twelve grand.
			if (numDecimalSplit[0].length() > 4 && numDecimalSplit[0].length() < 8) {
				if (numDecimalSplit[0].length() == 5) {
					tempNumber2 = new String[]{String.valueOf(numDecimalSplit[0].toCharArray()[0])};
				} else {
					if (numDecimalSplit[0].length() == 6) {
						tempNumber2 = new String[]{String.valueOf(numDecimalSplit[0].toCharArray()[0]) + String.valueOf(numDecimalSplit[0].toCharArray()[1])};
					} else {
						tempNumber2 = new String[]{String.valueOf(numDecimalSplit[0].toCharArray()[0]) + String.valueOf(numDecimalSplit[0].toCharArray()[1]) + String.valueOf(numDecimalSplit[0].toCharArray()[2])};
					}
				}
				
				addNegative();		
				frontHalf(tempNumber2,5);					
				Numbers p = new Numbers();
				p.setRealNumbers("$1000");
				p.setWrittenNumbers("grand");
				tempMoney.add(p);	
			}
	    	if (tempMoney.size() > 0) {
	    		mtempMoney.add(tempMoney);
	    	}			
		}		

		
		// Skipped when the whole part is exactly 1.
		if (!numDecimalSplit[0].equals("1")) {		
			// Page 4 = smackaroos
			tempMoney = new ArrayList<Numbers>();		
			if (numDecimalSplit.length == 1) {
				addNegative();
				frontHalf(numThreeSet,4);		
				decimalMaker(numDecimalSplit,4);
				if (tempMoney.size() > 0) {
					mtempMoney.add(tempMoney);
				}
			}
		}
		
		mMoney = mtempMoney;		
		
	}  	
	
}
