/*
 * Looks up slang phrases for a number string in the fixed mstrPhrases table and turns each
 * matching row into a list of Numbers pairs. The constructor runs NumberToWords at once, and every
 * matching row becomes its own list in mMultiNumbers, so a number with two rows, such as "6",
 * yields two readings. Within a row, the first pair is the displayed number and the phrase, and
 * the later pairs are marker and text pairs for notes and example sentences.
 */
package com.telbevia.android.numberslite;

import android.content.Context;

import java.util.ArrayList;

public class SlangLab {
	private static final String TAG     = "TELBEVIA Numbers";
	private static final String KEY_COMMENT = "\u203b"; //※
	private static final String KEY_EXAMPLE = "\u4f8b"; //例
	/**
	 * Replaced on every call to get, so it only holds the most recently built instance.
	 */
	private static SlangLab sSlangLab;				
	private Context mAppContext;
	private ArrayList<ArrayList<Numbers>> mMultiNumbers;
	/**
	 * Returns the table array itself, so changes made by a caller affect later lookups.
	 */
	public String[][] getMstrPhrases() {
		return mstrPhrases;
	}
	// Each row: lookup key, then pairs of (real text, written text)
	private String[][] mstrPhrases= { 
			
			{ "0","0","No brainer!", "\u203b", "簡単すぎて頭使わなくていい","\u4f8b","The test was a no brainer!" },
			{ "0","0","Zip", "\u203b", "ゼロ","\u4f8b","How much was that shirt!" , "\u4f8b", "Zip! My dad gave it to me." },
			{ "0.5","1/2","Half a mind!", "\u203b", "頭をあまり使っていない","\u4f8b","If he had half a mind he would not buy a car now." },
			{ "1","1","Number one!", "\u203b", "一番だ！","\u4f8b","I'm number one!" },
			{ "1","1","The one!", "\u203b", "（伝説）決められた人","\u4f8b","He is the one! He will save us all!" },
			{ "10","10","She's a ten.", "\u203b", "きれい過ぎる人"  , "\u203b", "格好よ過ぎる人", "\u4f8b", "That girl has an amazing body. She's a ten."  },
			{ "11","11","She's an eleven.", "\u203b", "きれい過ぎるよりきれいな人", "\u4f8b", "Wow! I have never seen such beauty! She's an eleven."  },
			{ "12","12","Dozen", "\u203b", "１２個はいっている"  },
			{ "13","13","Unlucky Thirteen", "\u203b", "運が悪い番号", "\u4f8b", "There are 13 stairs, I better take the elevator." },
			{ "13","13","Baker's Dozen", "\u203b", "１３個はいっている" },
			{ "19","19","Ninteenth Hole", "\u203b", "ゴルフ場のバー" ,"\u4f8b", "When we finish this round, do you want to hit the 19th hole."   },
			{ "101","101","One oh one", "\u203b", "初心者用コース" ,"\u4f8b", "I don't understand this. Can you give it to me 101?"  },
			{ "110","110%","One-hundred ten percent", "\u203b", "一所懸命にやる" ,"\u4f8b", "Today is the big game. Give it one-hunded ten percent."  },
			{ "1040","10-40","Ten Fourty", "\u203b", "了解！" ,"\u4f8b", "Can you pick up some milk?" , "\u4f8b", "Ten fourty!"  },
			{ "1000","$1000","a Grand", "\u203b", "１０００ドル" , "\u4f8b", "I just won a grand playing the lottery!" },
			{ "1000000","1000000","a Cool Million", "\u203b", "大数１００万", "\u4f8b", "That baseball player makes a cool million every year." },
			{ "2","2","Second to none.", "\u203b", "誰にも負けない"  ,"\u4f8b", "She has been cooking her whole life. She is second to none." },
			{ "20","20","What's your twenty?", "\u203b", "どこにいるの？" , "\u4f8b", "What's your 20?" , "\u4f8b", "I am almost there!" },
			{ "247","24/7","twenty-four seven", "\u203b", "毎日、２４時間やっている。", "\u4f8b", "He is studying for the test tenty-four seven." },
			{ "3","3","Third wheel", "\u203b", "邪魔な物か人"  ,"\u4f8b", "My girlfriend's friend came along on our date. She is such a third wheel."  },
			
			{ "40","4-0","Four oh", "\u203b", "警備" , "\u4f8b", "I'm going skateboarding at the mall." , "\u4f8b", "Okay, but what out for the four-oh" },
			{ "42","42","The meaning of life.", "\u203b", "人生の意味" },
			{ "404","404","Four oh Four", "\u203b", "物がなくなった" ,"\u4f8b", "My keys are four-oh-four." },
			{ "5","5","High five!", "\u203b", "ハイタッチ！" },
			{ "50","5-0","Five oh", "\u203b", "警察" ,"\u4f8b", "Quick, run! The five-oh are here!" },
			{ "555","555","five five five", "\u203b", "５５５から始まる電話番号は偽物です。よく映画やドラマにつかわれている。" , },
			{ "5050","50/50","fifty fifty", "\u203b", "確率が同じ" },
			{ "6","6","My six", "\u203b", "自分の後ろ" ,"\u4f8b", "Can you watch my six?" },
	        { "6","6","Six pack", "\u203b", "おなかの筋肉が割れている","\u4f8b","He has an amazing six pack." },
		    { "666","666","Devil's Number", "\u203b", "悪魔の名" },
			{ "7","7","Seventh Heaven.", "\u203b", "すごくうれしい。", "\u4f8b","This cake is delicious. I am in seventh heaven!" },
			{ "8","8","Behind the eight ball.", "\u203b", "難しい状態にいる。", "\u4f8b","My boss is really angry at me for being late. I am so behind the eight ball." },
			{ "8","8","Eight ball.", "\u203b", "運が悪い人", "\u203b", "人ちょっと変わっている人" , "\u4f8b", "Don't date him. He is such an eight ball." },
			{ "86","86","I eighty six'ed it.", "\u203b", "捨てた", "\u203b", "無くなった" , "\u4f8b", "I didn't need my computer anymore, so I eighty-six'ed it." },
			{ "9","9","Cloud nine.", "\u203b", "すごくうれしい", "\u4f8b","This massage chair is wonderful. I am on cloud nine." },

			{ "95","9-5","Nine to five", "\u203b", "普通の仕事","\u4f8b", "I work a nine to five at the bank." },
			{ "98.6","98.6","Ninety-eight point six", "\u203b", "アメリカ人の平均温度 37 C" },
		    { "99","99%","99 percent", "\u203b", "大金持ちじゃない人たち。", "\u4f8b","The government all forgets about the ninty-nine percent."  },
		    { "911","911","nine one one", "\u203b", "警察と消防と病院の電話番号" },
		    { "","","", "\u203b", "" },
		    { "","","", "\u203b", "" },
		    { "","","", "\u203b", "" },
		    { "","","", "\u203b", "" }

	};

	
	
	/**
	 * Builds a new instance, and so repeats the whole table scan, on every call.
	 */
	public static SlangLab get(Context c, String numberIn) {
		sSlangLab = new SlangLab(c.getApplicationContext(), numberIn);
		return sSlangLab;
	}	
	
	

	
	private ArrayList<Numbers> tempNumbers;
	public SlangLab(Context appContext, String numberIn) {
		mAppContext = appContext;
		mMultiNumbers = new ArrayList<ArrayList<Numbers>>();	
		tempNumbers = new ArrayList<Numbers>();	
		NumberToWords(numberIn);
	}
	
    public ArrayList<ArrayList<Numbers>> getNumbers() {
	    return mMultiNumbers;		
    }
	
	/**
	 * Strips commas from the input before comparing it with each row key, so "1,000" matches the
	 * "1000" row; a decimal such as "98.6" must match its key exactly.
	 */
	private void NumberToWords(String numberIn) {
        String[] numDecimalSplit;		
        numDecimalSplit = numberIn.split("\\.");		
        numDecimalSplit[0].split(",");		 
        // The scan does not stop at the first match, so every row with the same key adds its own
        // reading, in table order.
        for (int i=0; i < mstrPhrases.length; i++) {
       		if (mstrPhrases[i][0].equals(numberIn.replaceAll(",", ""))) {
        		tempNumbers = new ArrayList<Numbers>();  
        		if ((numberIn.equals("0") && (mstrPhrases[i][0].equals("0"))) || (!numberIn.equals("0")))  {
					// A row of seven entries gives three pairs from indexes 1 and 2, 3 and 4, and
					// 5 and 6: the display form and phrase, then the note marker and note, then
					// the example marker and example.
					for (int j = 0; j < mstrPhrases[i].length / 2; j++) {
						Numbers p = new Numbers();							
						p.setRealNumbers(mstrPhrases[i][j * 2 + 1] );
						p.setWrittenNumbers(mstrPhrases[i][j * 2 + 2]);					
						tempNumbers.add(p);
					}    		
        		}
				// A new list is created for each matching row, so separate readings never share a
				// list.
				if (tempNumbers.size() > 0) {
					mMultiNumbers.add(tempNumbers);
				}        		
        		
        	}
        	
        }
        
	}
	
	
	
}
