/*
 * Holds one output row: the symbol or digits shown, such as $ or 200, and the matching written
 * words.
 */
package com.telbevia.android.numberslite;

public class Numbers {
	
	private String mRealNumbers;
	private String mWrittenNumbers;

	public String getRealNumbers() {
		return mRealNumbers;
	}
	
	public void setRealNumbers(String realNumbers) {
		mRealNumbers = realNumbers;
	
	}

	public String getWrittenNumbers() {
		return mWrittenNumbers;
	}

	public void setWrittenNumbers(String writtenNumbers) {
		mWrittenNumbers = writtenNumbers;
	}

}
