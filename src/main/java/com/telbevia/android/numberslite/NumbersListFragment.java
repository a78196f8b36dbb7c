/*
 * Turns a typed, calculated, picked or converted value into a list of entries read from a per-tab
 * lab class, shows them with NumbersAdapter, and speaks them through TextToSpeech. Key presses go
 * through createNumbers, which applies the length limit, formats the text, runs unit conversion
 * and filters keys, and then calls rePopulate; rePopulate picks the lab by intSelector and
 * rebuilds the sub tab buttons. A calculation in progress lives in the shared fields modifier,
 * oldNumber and wasChangedModifier, which doMath, createNumbers and the delete and clear buttons
 * all read or reset. onActivityCreated must run initViews, then loadTabSettings, then
 * getSaveStateorDefault, because setTab reads both the looked-up views and tabSettings. The time
 * picker is created in onResume and taken out of its box in onPause.
 */
package com.telbevia.android.numberslite;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ListFragment;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class NumbersListFragment extends ListFragment implements DatePicker.OnDateChangedListener, TextToSpeech.OnInitListener {
	private static final String TAG = "TELBEVIA Numbers";

	//saved state keys
	private static final String KEY_NUMBER = "number";
	private static final String KEY_CONVERTED = "converted";
	private static final String KEY_OLDNUMBER = "oldnumber";
	private static final String KEY_MODIFIER = "modnumber";
	private static final String KEY_FRABBY = "frabby";
	private static final String KEY_TAB = "tab";
	private static final String KEY_WASCHANGEDMOD = "waschangedMOD";
	private static final String KEY_CONVERTL = "ConvertL";
	private static final String KEY_CONVERTR = "ConvertR";
	/**
	 * Each key is written in onSaveInstanceState and read back with a default in
	 * getSaveStateorDefault, so changing a key on only one side loses that value on restore.
	 */
	private static final String KEY_COUNTRY_DIRECTION = "countryDirection";
	//list entries that are not spoken
	private static final String KEY_EXAMPLE = "\u4f8b\uff1a";

	/**
	 * Built in onActivityCreated and shown by speakOut when the US English voice or a known engine
	 * package is not available.
	 */
	AlertDialog.Builder alert;
	/**
	 * Recomputed at the start of every speakOut call in normal ringer mode, before it is read, so
	 * it only reflects the latest check.
	 */
	boolean boolLanguageSet=false;
	/**
	 * Shown by every sidebar button from index 1 up, after a toast, instead of switching tabs.
	 */
	AlertDialog.Builder downloadFull;

	//for free limited version
	private static final boolean LiteVersion = true;
	private static final boolean PRVersion = false;

	//Selections and their setting variables
	private int intSelector; //which NumberLab to use
	/**
	 * Index into strFrabbyFun of the next message; it is incremented per tap, wraps to 0 after the
	 * last entry, and is saved and restored with the instance state.
	 */
	private int intFrabbyFun;
	/**
	 * An empty string means no operator is pending; doMath compares the stored value against the
	 * four operator strings the operator buttons pass in.
	 */
	private String modifier; //for saving mathematical operation to use
	/**
	 * Left operand of the pending operation, stored as a BigDecimal string; doMath removes commas
	 * before parsing it again.
	 */
	private String oldNumber;
	/**
	 * True right after doMath has appended an operator to the display. The next digit then makes
	 * createNumbers reset the display to "0" and clear the flag, while the next operator replaces
	 * the pending one instead of calculating.
	 */
	private boolean wasChangedModifier; //so that user can change mathematical operation 
	/**
	 * Only takes the values 0 and 1 and is changed through setCountryDirectionButton, which also
	 * swaps the two displayed values and unit labels.
	 */
	private int intCountryDirection; //determines if converter should be en to jp or jp to en
	/**
	 * Unit suffix appended to the input display; on converter tabs createNumbers strips and
	 * re-appends it, and doMath appends it after results and operators.
	 */
	private String strConvertL;
	private String strConvertR;
	/**
	 * Read from column 9 of tabSettings. formatNumbers and createNumbers count only digits against
	 * it (signs, points, commas and units are ignored), while the fraction tab compares the
	 * numerator and denominator lengths separately.
	 */
	private int intMaxNumberSize; //so that a max numerical length is possible
	/**
	 * Index of the list inside mMultiNumbers being shown; rePopulate resets it to 0 when the new
	 * lab returns fewer lists.
	 */
	private int intSubTabSelector;  //so that 2+ subtabs are possible and can be selected
	/**
	 * One row per tab, indexed by intSelector. The visibility columns hold View constants as
	 * decimal strings, which setTab and rePopulate parse back with Integer.valueOf.
	 */
	private String[][] tabSettings;
	/*	0 = keyboard pad
	1 = time selector
	2 = converter pad
	3 = math pad
	4 = converter view
	5 = input number
	6 = converter number
	7 = converter left
	8 = converter right
	9 = max length
	10 = title */

	//frabby messages & texts
	private String[] strFrabbyFun;

	/**
	 * Static, so every instance of the fragment shares one pool; playSound creates it lazily if it
	 * is still null.
	 */
	private static SoundPool soundPool;
	/**
	 * Maps each raw resource id to the sample id returned by SoundPool.load; the map is raw, so
	 * playSound casts the stored value back to Integer.
	 */
	private static HashMap soundPoolMap;

	/**
	 * Column 0 of each row is the numeric key that createNumbers matches against the typed text on
	 * tab 5 to decide which keys stay enabled.
	 */
	private String[][] SlangList;
	/**
	 * Single entry list used by tabs 1, 8 and 9, which rePopulate fills from NumbersLab.
	 */
	private ArrayList<Numbers> mNumbers;
	/**
	 * One entry list per sub tab for the other tabs; rePopulate shows the list at
	 * intSubTabSelector.
	 */
	private ArrayList<ArrayList<Numbers>> mMultiNumbers; 
	//sound settings
	private static final int BELL = R.raw.bell;
	/**
	 * The raw resource ids double as keys into soundPoolMap, so playSound can only play ids that
	 * initSounds loaded.
	 */
	private static final int BUTTON_CLICK = R.raw.button_click;
	private static final int REMOVE = R.raw.remove;
	//UI
    private TextView inputNumberEditText;
    private TextView convertedNumberEditText;
    private TextView buttonInfoL;
    private TextView buttonInfoR;
    private ImageButton buttonCountryWay;
    private Button buttonEquals;
    private ImageButton buttonHideConvert;
    private ImageButton buttonClearConvert;
    private ImageButton buttonDeleteConvert;
    private Button buttonPlus;
    private Button buttonTimes;
    private Button buttonMinus;
    private Button buttonDivide;
    private ImageButton buttonHideTimeSelector;

    private ImageButton buttonDelete;
    private ImageButton buttonClear;
    private ImageButton buttonHideKeyboard;
    private ImageButton buttonOpenKeyboard;
    private TextView textViewTitle;
    
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private Button button9;
	private Button button0;
	private Button buttonPoint;
	private Button buttonNegative;
	/**
	 * The index of each button matches the intSelector value it stands for; setTab highlights
	 * buttonsSidebar[intSelector], and index 0 is the Frabby message button.
	 */
	private ImageButton[] buttonsSidebar;
	/**
	 * Buttons created in code by makeSubTabs; they are removed from subTabsLayout and rebuilt on
	 * every rePopulate.
	 */
	private ArrayList<Button> buttonsSubTab;
	private LinearLayout subTabsLayout;
	private LinearLayout subTabsLayoutMain;
	private LinearLayout layoutKeyboard;
	private LinearLayout layoutTimeSelector;
	private LinearLayout layoutConvertPad;
	private LinearLayout layoutMathPad;
	private LinearLayout layoutConvertView;
	private LinearLayout layoutTimeSelectorBox;
	/**
	 * Created in onActivityCreated and released in onDestroy; speakOut checks its language before
	 * each use.
	 */
	private TextToSpeech tts;
	private DatePicker datePicker;
	/**
	 * Not taken from the layout: makeTimePicker builds it and adds it to layoutTimeSelectorBox on
	 * each onResume, and onPause removes it.
	 */
	private TimePicker timePicker;
	private Toast toast;

	/**
	 * Creates a pool that plays at most two streams at once and loads the three samples. SoundPool
	 * loads samples asynchronously, so a play call made before loading finishes may produce no
	 * sound.
	 */
	public static void initSounds(Context context) {
		// Load the sounds
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap();
		soundPoolMap.put(BUTTON_CLICK, soundPool.load(context, BUTTON_CLICK, 1));
		soundPoolMap.put(BELL, soundPool.load(context, BELL, 1));
		soundPoolMap.put(REMOVE, soundPool.load(context, REMOVE, 1));
	}

	/**
	 * Plays a sample once (loop 0) at volume 0.1 on both channels, priority 1 and normal rate,
	 * initialising the pool first if a previous instance did not.
	 */
	public void playSound(Context context, int soundID) {
		// Play sound without looping
		if (soundPool == null || soundPoolMap == null){
			initSounds(context);
		}
		soundPool.play((Integer) soundPoolMap.get(soundID), 0.1f, 0.1f, 1, 0, 1f);
	}
	
	/**
	 * The array order is the order in which the Frabby button shows the messages, one per tap,
	 * starting again from the first after the last.
	 */
	private void initFrabbyText() {
		//frabby funny texts
		strFrabbyFun = new String[]{"Hello! My name is Frabby!", //0
				"Let's count",
				"One!",
				"Two!",
				"Three!", //4
				"Five!",
				"Oh no! I missed four!", //6
				"Please forgive me!",
				"I will try harder!",
				"It is good to learn from your mistakes.", //9
				"Where are you from?",
				"I am from America.",
				"I was born in 2006.",
				"I am really happy that you are talking to me.", //13
				"It tickles when you poke me.", //14
				"I am getting sleepy.", //15
				"You must be bored.",
				"I like to go for walks.",
				"What is your hobby?", //18
				"Really!? That sounds...interesting.",
				"Can you get me something to drink?",
				"I don't think I can drink that.",
				"Let's play a game.",
				"Choose a number between one and ten.",
				"Is it seven?",
				"I got it! Right?",
				"Want to try again?",
				"Alright. Think of a number.",
				"Is it five?",
				"It was! Wasn't it?", //29
				"Thank you for playing with me.",
				"I am really tired.",
				"See you!"
		};
	}

	
	/**
	 * Shared first step of most button handlers: haptic feedback on every press, and the click
	 * sound only when the ringer is in normal mode, so silent and vibrate modes stay quiet.
	 */
	private void allButtonSet(View mainView){
		mainView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); //for general buttons
		AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE); 
		if(am.getRingerMode()==AudioManager.RINGER_MODE_NORMAL){
			playSound(getActivity().getBaseContext(), BUTTON_CLICK);
		}
	}

	/**
	 * The year is read from datePicker rather than from the parameters. An out-of-range year is
	 * moved back to the bound and the method returns early, so such a year is never written to the
	 * display.
	 */
	@Override
	//for datepicker
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		if (datePicker.getYear() > 2099) {
			datePicker.updateDate(2099, datePicker.getMonth(),
					datePicker.getDayOfMonth());
			return;
		}

		if (datePicker.getYear() < 1910) {
			datePicker.updateDate(1910, datePicker.getMonth(),
					datePicker.getDayOfMonth());
			return;
		}

		// Builds year/month/day with the month and day padded to two digits; monthOfYear is
		// 0-based, so month 2 and day 7 give "year/03/07".
		String DateStr = year + "/";

		if (monthOfYear + 1 < 10) {
			DateStr = DateStr + "0" + String.valueOf(monthOfYear + 1);
		} else {
			DateStr = DateStr + String.valueOf(monthOfYear + 1);
		}
		DateStr = DateStr + "/";
		if (dayOfMonth < 10) {
			DateStr = DateStr + "0" + String.valueOf(dayOfMonth);
		} else {
			DateStr = DateStr + String.valueOf(dayOfMonth);
		}

		inputNumberEditText.setText(DateStr);

		// Calls rePopulate directly, because createNumbers would pass the text through
		// formatNumbers, whose numeric cleanup strips the slashes.
		rePopulate();

	}

	/**
	 * Every view is looked up from the activity, so this can only run once the activity layout
	 * exists, which is why onActivityCreated calls it. datePicker.init starts the picker at
	 * today's date and registers this fragment as its listener.
	 */
	private void initViews() {

		datePicker = (DatePicker) getActivity().findViewById(R.id.datePicker);
		// Blocking descendant focus keeps the picker's inner fields from taking focus and opening
		// a soft keyboard.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		Calendar calendar = Calendar.getInstance();
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);

		buttonsSubTab = new ArrayList<Button>();

		// The array order must match the tab indexes used everywhere else, because setTab
		// highlights the button at the selected index.
		buttonsSidebar = new ImageButton[] {
				(ImageButton) getActivity().findViewById(R.id.buttonFrabby),
				(ImageButton) getActivity().findViewById(R.id.buttonNumber),
				(ImageButton) getActivity().findViewById(R.id.buttonOrder),
				(ImageButton) getActivity().findViewById(R.id.buttonFraction),
				(ImageButton) getActivity().findViewById(R.id.buttonMoney),
				(ImageButton) getActivity().findViewById(R.id.buttonSlang),
				(ImageButton) getActivity().findViewById(R.id.buttonDat),
				(ImageButton) getActivity().findViewById(R.id.buttonTim),
				(ImageButton) getActivity().findViewById(R.id.buttonTemp),
				(ImageButton) getActivity().findViewById(R.id.buttonPants)
		};

		buttonOpenKeyboard = (ImageButton) getActivity().findViewById(R.id.buttonOpenKeyboard);
		buttonOpenKeyboard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				// Tabs 6 and 7 use the time selector panel instead of the keypad, so the open
				// button restores whichever panel the current tab uses.
				if (intSelector!=7&&intSelector!=6){
					layoutKeyboard.setVisibility(View.VISIBLE);
					buttonOpenKeyboard.setVisibility(View.GONE);
				}else{
					layoutTimeSelector.setVisibility(View.VISIBLE);
					buttonOpenKeyboard.setVisibility(View.GONE);
				}
			}
		});

		// Shows the next Frabby message without the click sound or haptic feedback, then advances
		// the index and wraps it to 0.
		buttonsSidebar[0].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toast = Toast.makeText(getActivity(), strFrabbyFun[intFrabbyFun], Toast.LENGTH_LONG);
				toast.show();
				intFrabbyFun++;
				if (intFrabbyFun > strFrabbyFun.length - 1) {
					intFrabbyFun = 0;
				}
			}
		});

		//lite version: every other tab offers the full version
		for (int i = 1; i < buttonsSidebar.length; i++) {
			// Each sidebar tab from index 1 up shows the lite-version toast and then the
			// downloadFull dialog; none of these handlers calls setTab.
			buttonsSidebar[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					allButtonSet(v);
					toast = Toast.makeText(getActivity(), R.string.lite_version1, Toast.LENGTH_LONG);
					toast.show();
					downloadFull.show();
				}
			});
		}

		/**
		 * converted number, tapping it speaks the listed numbers
		 */
		convertedNumberEditText = (TextView) getActivity().findViewById(R.id.converted_number_edittext);
		// Joins the written form of every listed entry, separated by spaces, into one utterance.
		// Entries whose real number is the marker string, empty, or KEY_EXAMPLE are skipped. Tab 5
		// is excluded, and nothing happens while there is no adapter.
		convertedNumberEditText.setOnClickListener(new TextView.OnClickListener() {	
			public void onClick(View v) {
				if (intSelector!=5&&getListAdapter()!=null) {
					int countNumbers = getListAdapter().getCount();
					String talkTheNumber = "";
					for (int i = 0; i < countNumbers; i++) {
						Numbers c = ((NumbersAdapter) getListAdapter()).getItem(i);
						if (!c.getRealNumbers().equals("\u203B")&&!c.getRealNumbers().equals("")&&!c.getRealNumbers().equals(KEY_EXAMPLE)) {
							talkTheNumber = talkTheNumber +  c.getWrittenNumbers() + " ";
						}
					}

					speakOut(talkTheNumber);
				}
			}
		});


		/**
		 * Number entry for math
		 */
		inputNumberEditText = (TextView) getActivity().findViewById(R.id.input_number_edittext);
		// Speaks the same joined text, but only while the converter view is hidden; on converter
		// tabs the converted number handles speaking instead.
		inputNumberEditText.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if (layoutConvertView.getVisibility()==View.GONE&&getListAdapter()!=null&&intSelector!=5) {
					int countNumbers = getListAdapter().getCount();
					String talkTheNumber = "";
					for (int i = 0; i < countNumbers; i++) {
						Numbers c = ((NumbersAdapter) getListAdapter()).getItem(i);
						if (!c.getRealNumbers().equals("\u203B")&&!c.getRealNumbers().equals("")&&!c.getRealNumbers().equals(KEY_EXAMPLE)) {
							talkTheNumber = talkTheNumber +  c.getWrittenNumbers() + " ";
						}
					}

					speakOut(talkTheNumber);
				}
			}
		}); 

		this.buttonSetTimeNow = (ImageButton) getActivity().findViewById(R.id.buttonSetTimeNow);
		// On the date tab this moves the date picker back to today; on any other tab it sets the
		// time picker and the display to the current time.
		buttonSetTimeNow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				if (intSelector == 6) {
					setCurrentDate();
				} else {
					setCurrentTime();
				}
			}
		});


		buttonHideTimeSelector = (ImageButton) getActivity().findViewById(R.id.buttonHideTimeSelector);
		buttonHideTimeSelector.setOnClickListener(new View.OnClickListener() 	{
			public void onClick(View v) {
				allButtonSet(v);
				layoutTimeSelector.setVisibility(View.GONE);
				buttonOpenKeyboard.setVisibility(View.VISIBLE);
			}
		});

		//ALL BUTTONS
		button1 = (Button) getActivity().findViewById(R.id.button1);
		// Each digit button passes its digit to createNumbers, which decides from the tab and the
		// length limit whether the digit is accepted.
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("1");
			}
		});
		button2 = (Button) getActivity().findViewById(R.id.button2);
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("2");
			}
		});
		button3 = (Button) getActivity().findViewById(R.id.button3);
		button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("3");
			}
		});
		button4 = (Button) getActivity().findViewById(R.id.button4);
		button4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("4");
			}
		});
		button5 = (Button) getActivity().findViewById(R.id.button5);
		button5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("5");
			}
		});
		button6 = (Button) getActivity().findViewById(R.id.button6);
		button6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("6");
			}
		});
		button7 = (Button) getActivity().findViewById(R.id.button7);
		button7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("7");
			}
		});
		button8 = (Button) getActivity().findViewById(R.id.button8);
		button8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("8");
			}
		});
		button9 = (Button) getActivity().findViewById(R.id.button9);
		button9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("9");
			}
		});
		button0 = (Button) getActivity().findViewById(R.id.button0);
		button0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				createNumbers("0");
			}
		});
		buttonPoint = (Button) getActivity().findViewById(R.id.buttonDot);
		buttonPoint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				// On tab 3 setTab relabels this key "/", so createNumbers receives "/" and starts
				// the denominator instead of a decimal point.
				createNumbers(buttonPoint.getText().toString()); //matter because could be fraction /
			}
		});

		/**
		 * Delete last number
		 * Keeps a leading dollar and/or negative sign
		 */
		buttonDelete = (ImageButton) getActivity().findViewById(R.id.buttonDelete);
		buttonDelete.setOnClickListener(new ImageButton.OnClickListener(){	
			public void onClick(View v) { //Remove the last char on deletion
				allButtonSet(v);
				
				// howMany is the shortest cleaned length that still allows a deletion. "-12" gives
				// howMany 2 and becomes "-1", while "$-5" gives howMany 3 and, being only three
				// characters, is reset to "0".
				int howMany = 1; //begin at
				if (String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("$")||String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("-")){
						howMany = 2;
				}
				if (String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("$")&&String.valueOf(inputNumberEditText.getText().toString().toCharArray()[1]).equals("-")){
					howMany = 3;
				}
				// The cleanup removes unit suffixes and anything other than digits, point, minus,
				// dollar sign and comma before the last character is cut off.
				String strTemp = inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-\\$,]","");
				

				
				/**
				 * Remove just decimal if decimal number ends in zero
				 */
				boolean doneIt=false;
				// Money shortcut: when the text starts with "$" and the second fraction digit is
				// "0", the whole fraction is removed, so "$1.50" becomes "$1". This drops the
				// padding zero that formatNumbers adds to money values.
				if(inputNumberEditText.getText().toString().split("\\.").length>1&&String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("$")){
					if(String.valueOf(inputNumberEditText.getText().toString().split("\\.")[1].toCharArray()).length()>1&&String.valueOf(inputNumberEditText.getText().toString().split("\\.")[1].toCharArray()[1]).equals("0")){
						inputNumberEditText.setText(inputNumberEditText.getText().toString().split("\\.")[0]);
						doneIt=true;
					}
				}

				if (!doneIt){
					if (strTemp.length() > howMany) {
						if (intSelector == 3) //remove a trailing slash together with the last digit
						{
							// The fraction tab cuts the raw text, because the cleanup above would
							// remove the "/". A slash left at the end is removed as well, so "3/4"
							// becomes "3/" and then "3".
							inputNumberEditText.setText(inputNumberEditText.getText().toString().substring(0, inputNumberEditText.getText().toString().length() - 1));
							if (inputNumberEditText.getText().toString().endsWith("/")) {
								inputNumberEditText.setText(inputNumberEditText.getText().toString().substring(0, inputNumberEditText.getText().toString().length() - 1));
							}
						} else {
							inputNumberEditText.setText(strTemp.substring(0, strTemp.length() - 1));

						}
					} else {
						inputNumberEditText.setText("0");
					}
					if (wasChangedModifier==true){
						modifier = ""; //reset previously selected operator
			
					} 
				}
				// createNumbers with an empty character reformats the shortened text. If an
				// operator had just been appended, wasChangedModifier is still true, so the
				// display is reset to "0" instead.
				createNumbers("");
			}
		});

				
				
				

		/**
		 * Clear all numbers and reset modifiers
		 */
		buttonClear = (ImageButton) getActivity().findViewById(R.id.buttonClear);
		// Emptying the text and then passing "0" rebuilds the display from nothing: formatNumbers
		// turns "" plus "0" into "0", or "$0" on the money tab, and the fraction branch produces
		// "0" as well.
		buttonClear.setOnClickListener(new ImageButton.OnClickListener(){	
			public void onClick(View v) {
				allButtonSet(v);
				modifier="";
				inputNumberEditText.setText("");
				createNumbers("0");
			}
		});

		buttonPlus = (Button) getActivity().findViewById(R.id.buttonPlus);
		buttonPlus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				doMath("+");
			}
		});

		buttonTimes = (Button) getActivity().findViewById(R.id.buttonTimes);
		buttonTimes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				doMath("×");
			}
		});

		buttonDivide = (Button) getActivity().findViewById(R.id.buttonDivide);
		buttonDivide.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				doMath("\u00F7");
			}
		});

		buttonMinus= (Button) getActivity().findViewById(R.id.buttonMinus);		
		buttonMinus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				// The minus key is the only operator that also resets the selected sub tab to the
				// first one.
				intSubTabSelector = 0;
				doMath("-"); //for subtraction we need to put dash between numbers
			}
		});

		buttonEquals= (Button) getActivity().findViewById(R.id.buttonEquals);		
		buttonEquals.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				allButtonSet(v);
				doMath("=");
			}
		});

		buttonHideKeyboard = (ImageButton) getActivity().findViewById(R.id.buttonHideKeyboard);
		buttonHideKeyboard.setOnClickListener(new ImageButton.OnClickListener(){
			public void onClick(View v) {
				allButtonSet(v);
				layoutKeyboard.setVisibility(View.GONE);
				buttonOpenKeyboard.setVisibility(View.VISIBLE);
			}
		});

		/**
		 * Delete the last number keeping the same converting L metric label
		 */
		buttonDeleteConvert = (ImageButton) getActivity().findViewById(R.id.buttonDeleteConvert);
		// Unlike buttonDelete, this has no money shortcut and no fraction handling. The cleanup
		// drops the unit label, and createNumbers re-appends the current label on converter tabs.
		buttonDeleteConvert.setOnClickListener(new ImageButton.OnClickListener(){	
			public void onClick(View v) {
				allButtonSet(v);

				int howMany = 1; //begin at
				if (String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("$")||String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("-")){
					howMany = 2;
				}
				if (String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("$")&&String.valueOf(inputNumberEditText.getText().toString().toCharArray()[1]).equals("-")){
					howMany = 3;
				}
				String strTemp = inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-\\$,]","");

				if (strTemp.length() > howMany) {

					inputNumberEditText.setText(strTemp.substring(0, strTemp.length() - 1));



				} else {
					inputNumberEditText.setText("0");
				}				
				if (wasChangedModifier==true){
					modifier = ""; //reset previously selected operator
				} 
				createNumbers("");
			}
		});

		/**
		 * Delete all numbers and applied modifiers
		 */
		buttonClearConvert = (ImageButton) getActivity().findViewById(R.id.buttonClearConvert);
		buttonClearConvert.setOnClickListener(new ImageButton.OnClickListener(){	
			public void onClick(View v) {
				allButtonSet(v);
				modifier="";
				inputNumberEditText.setText("");
				createNumbers("0");
			}
		});

		/**
		 * Hide the keyboard panel
		 */
		buttonHideConvert = (ImageButton) getActivity().findViewById(R.id.buttonHideConvert);
		// Hides layoutKeyboard, the same panel buttonHideKeyboard hides, and shows the open button
		// so the panel can be brought back.
		buttonHideConvert.setOnClickListener(new ImageButton.OnClickListener(){
			public void onClick(View v) {
				allButtonSet(v);
				layoutKeyboard.setVisibility(View.GONE);
				buttonOpenKeyboard.setVisibility(View.VISIBLE);
			}
		});



		/**
		 * Change country from US to JP or vice versa
		 */
		buttonCountryWay = (ImageButton) getActivity().findViewById(R.id.buttonCountryWay);
		buttonCountryWay.setOnClickListener(new ImageButton.OnClickListener(){
			// Toggles the direction between 0 and 1, which swaps the texts and labels, then
			// createNumbers("") recomputes the converted value from the new input.
			public void onClick(View v) {
				allButtonSet(v);
				if (intCountryDirection==0){
					setCountryDirectionButton(1);
				}else{
					setCountryDirectionButton(0);
				}
				createNumbers("");
			}
		});

		buttonInfoL = (TextView) getActivity().findViewById(R.id.buttonInfoL);
		buttonInfoR = (TextView) getActivity().findViewById(R.id.buttonInfoR);

		textViewTitle = (TextView) getActivity().findViewById(R.id.textViewTitle);
		this.buttonNegative = (Button) getActivity().findViewById(R.id.buttonNegative);
		buttonNegative.setOnClickListener(new ImageButton.OnClickListener(){
			public void onClick(View v) {
				allButtonSet(v);
				// The sign is toggled as text when the value starts with 0 or -0, because a number
				// would drop the sign of zero. Otherwise the value is negated as a BigDecimal, so
				// "12" becomes "-12".
				if (String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("0")){
					String fTemp = inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]","");
					fTemp = "-" + fTemp;
					inputNumberEditText.setText(fTemp);
				}else if (String.valueOf(inputNumberEditText.getText().toString().toCharArray()[0]).equals("-")&&
						String.valueOf(inputNumberEditText.getText().toString().toCharArray()[1]).equals("0")){
					String fTemp = inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]","");
					fTemp = fTemp.substring(1);
					inputNumberEditText.setText(fTemp);
				}else{
					// The text is stripped to digits, point and minus before parsing, so a unit or
					// dollar sign is dropped here. createNumbers("") then reformats the value, and
					// on the money tab formatNumbers adds the "$" back, giving "$-5" from "$5".
					BigDecimal fTemp = new BigDecimal(inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]","")).negate();
					inputNumberEditText.setText(fTemp.toPlainString());
				}
				createNumbers("");
			}
		});

		// The layouts are looked up last; the listeners above use these fields only when clicked,
		// which can only happen after initViews has returned.
		layoutKeyboard = (LinearLayout) getActivity().findViewById(R.id.layoutKeyboard);
		layoutTimeSelector = (LinearLayout) getActivity().findViewById(R.id.layoutTimeSelector);
		layoutConvertPad = (LinearLayout) getActivity().findViewById(R.id.convertPad);
		layoutMathPad = (LinearLayout)getActivity().findViewById(R.id.mathPad);
		layoutConvertView = (LinearLayout) getActivity().findViewById(R.id.convertView);
		subTabsLayout = (LinearLayout)getActivity().findViewById(R.id.sub_tabs_layout);
		subTabsLayoutMain = (LinearLayout)getActivity().findViewById(R.id.sub_tabs_layoutmain);
	}


	/**
	 * In normal ringer mode every call sets the US locale again and requires both a usable
	 * language result and one of three engine packages to be installed; otherwise the install
	 * dialog is shown instead of speaking. QUEUE_FLUSH drops anything still being spoken. In
	 * silent or vibrate mode only a toast is shown.
	 */
	private void speakOut(String speech) {
		AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE); 
		if(am.getRingerMode()==AudioManager.RINGER_MODE_NORMAL){
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED
					|| !(isPackageInstalled("com.google.android.tts")
							||isPackageInstalled("com.google.android.speech.tts")
							||isPackageInstalled("com.svox.pico"))) {
				boolLanguageSet=false;
			}else{
				boolLanguageSet=true;				
			}
			if (!boolLanguageSet){
				alert.show();
			}else{
				tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
			}
		}else{
	  		toast = Toast.makeText(getActivity(), getActivity().getString(
					 R.string.sound_off), Toast.LENGTH_SHORT); toast.show();
		}
	}

	private void loadTabSettings() {
		// Row 0 has no columns, so only indexes 1 and up can be passed to setTab. Rows 8 and 9
		// hold default input and converted texts with their unit labels in columns 5 to 8, and the
		// other rows leave those converter columns empty.
		tabSettings = new String[][]{
				new String[]{},
				new String[]{View.VISIBLE+"",View.GONE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"",0+"",
						"",	"",
						"",
						30+"",
						"電卓と数字の言い方"},
				new String[]{View.VISIBLE+"",View.GONE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"",0+"",
						"",	"",
						"",
						3+"",
						"序数の言い方"}, 
				new String[]{View.VISIBLE+"",View.GONE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"",0+"",
						"",	"",
						"",
						3+"",
						"分数の言い方"}, 
				new String[]{View.VISIBLE+"",View.GONE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"","$0",
						"",	"",
						"",
						30+"",
						"電卓とお金の言い方"}, 
				new String[]{View.VISIBLE+"",View.GONE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"",0+"",
						"",
						"",
						"",
						30+"",
						"英数字の慣用語と大事な数字"},
				new String[]{View.GONE+"",View.VISIBLE+"",View.GONE+"",View.GONE+"",View.GONE+"",
						"2014/08/19",
						"",
						"",
						"",
						8+"",
						"日付の言い方"},
				new String[]{View.GONE+"",View.VISIBLE+"",View.GONE+"",View.GONE+"",View.GONE+"",
						"12:00 PM",
						"",
						"",
						"",
						8+"",
						"時間の言い方"},
				new String[]{View.VISIBLE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"",View.VISIBLE+"",
						"0°C",	"32°F",
						"°C",		"°F",
						3+"",
						"日米の温度の変換と言い方"},
				new String[]{View.VISIBLE+"",View.GONE+"",View.VISIBLE+"",View.GONE+"",View.VISIBLE+"",
						"76cm",	"30in",
						"cm",		"in",
						3+"",
						"センチとインチの変換と言い方"}

		};
	}

	/**
	 * Undoes turnOffButtonsforSlang: operators visible again and digit and point keys enabled and
	 * white. setTab calls it on every tab change, so leaving tab 5 restores the keypad.
	 */
	private void resetButtonsforSlang() {
		final int buttonsColor = Color.WHITE;
		buttonDivide.setVisibility(View.VISIBLE);
		buttonPlus.setVisibility(View.VISIBLE);
		buttonTimes.setVisibility(View.VISIBLE);
		buttonMinus.setVisibility(View.VISIBLE);
		buttonEquals.setVisibility(View.VISIBLE);
		button0.setEnabled(true);
		button0.setTextColor(buttonsColor);
		button1.setEnabled(true);
		button1.setTextColor(buttonsColor);
		button2.setEnabled(true);
		button2.setTextColor(buttonsColor);
		button3.setEnabled(true);
		button3.setTextColor(buttonsColor);
		button4.setEnabled(true);
		button4.setTextColor(buttonsColor);
		button5.setEnabled(true);
		button5.setTextColor(buttonsColor);
		button6.setEnabled(true);
		button6.setTextColor(buttonsColor);
		button7.setEnabled(true);
		button7.setTextColor(buttonsColor);
		button8.setEnabled(true);
		button8.setTextColor(buttonsColor);
		button9.setEnabled(true);
		button9.setTextColor(buttonsColor);
		buttonPoint.setEnabled(true);
		buttonPoint.setTextColor(buttonsColor);
	}

	/**
	 * INVISIBLE hides the operators but keeps their space, so the keypad layout does not shift.
	 * createNumbers then re-enables only the keys that can continue a phrase.
	 */
	private void turnOffButtonsforSlang() {
		final int buttonsColor = Color.GRAY; 
		buttonDivide.setVisibility(View.INVISIBLE);
		buttonPlus.setVisibility(View.INVISIBLE);
		buttonTimes.setVisibility(View.INVISIBLE);
		buttonMinus.setVisibility(View.INVISIBLE);
		buttonEquals.setVisibility(View.INVISIBLE);
		button0.setEnabled(false);
		button0.setTextColor(buttonsColor);
		button1.setEnabled(false);
		button1.setTextColor(buttonsColor);
		button2.setEnabled(false);
		button2.setTextColor(buttonsColor);
		button3.setEnabled(false);
		button3.setTextColor(buttonsColor);
		button4.setEnabled(false);
		button4.setTextColor(buttonsColor);
		button5.setEnabled(false);
		button5.setTextColor(buttonsColor);
		button6.setEnabled(false);
		button6.setTextColor(buttonsColor);
		button7.setEnabled(false);
		button7.setTextColor(buttonsColor);
		button8.setEnabled(false);
		button8.setTextColor(buttonsColor);
		button9.setEnabled(false);
		button9.setTextColor(buttonsColor);
		buttonPoint.setEnabled(false);
		buttonPoint.setTextColor(buttonsColor);
	}

	/**
	 * The order matters: keys are reset, buttons recoloured, panel visibility, texts, labels and
	 * the length limit are copied from the tab's row, then the pickers and keys are adjusted and
	 * the list is refreshed last. The title gets a line break between every character so it stacks
	 * vertically, for example "ab" becomes "a", newline, "b".
	 */
	private void setTab(int iSelector) {
		//change tab selector but cannot change to same tab again
		if (iSelector == intSelector) {
			return;
		}
		// The keypad open button starts hidden; the tab's own panels are then shown or hidden from
		// its tabSettings row.
		buttonOpenKeyboard.setVisibility(View.GONE);
		resetButtonsforSlang();
		for (int j=1;j<buttonsSidebar.length;j++){ //j=1 since 0 is frabby, etc.
			buttonsSidebar[j].setBackgroundColor(getResources().getColor(R.color.telbevia_orange));
		}
		intSelector = iSelector;
		
		buttonsSidebar[intSelector].setBackgroundColor(getResources().getColor(R.color.telbevia_darkorange));


		layoutKeyboard.setVisibility(Integer.valueOf(tabSettings[intSelector][0]));

		layoutTimeSelector.setVisibility(Integer.valueOf(tabSettings[intSelector][1]));

		layoutConvertPad.setVisibility(Integer.valueOf(tabSettings[intSelector][2]));

		layoutMathPad.setVisibility(Integer.valueOf(tabSettings[intSelector][3]));

		layoutConvertView.setVisibility(Integer.valueOf(tabSettings[intSelector][4]));
		String tempTitle = "";
		for (int i=0; i<tabSettings[intSelector][10].toCharArray().length; i++){
			tempTitle = tempTitle + tabSettings[intSelector][10].toCharArray()[i];
			if (i!=tabSettings[intSelector][10].toCharArray().length-1){
				tempTitle = tempTitle + "\n";
			}
		}
		textViewTitle.setText(tempTitle);


		// View.VISIBLE is 0, so "0" in column 4 marks a converter tab and gives the input field
		// the dark style.
		if (tabSettings[intSelector][4].equals("0")){
			inputNumberEditText.setBackgroundResource(R.drawable.number_bar_dark);
			inputNumberEditText.setTextColor(Color.WHITE);
		}else{
			inputNumberEditText.setBackgroundResource(R.drawable.number_bar_clickable);
			inputNumberEditText.setTextColor(Color.BLACK);
		}

		inputNumberEditText.setText(tabSettings[intSelector][5]);
		convertedNumberEditText.setText(tabSettings[intSelector][6]);
		strConvertL = tabSettings[intSelector][7];
		strConvertR = tabSettings[intSelector][8];
		buttonInfoL.setText(strConvertL);
		buttonInfoR.setText(strConvertR);

		intMaxNumberSize = Integer.valueOf(tabSettings[intSelector][9]);

		// setCurrentDate moves the picker to today; the date display text itself is written by
		// onDateChanged.
		if (intSelector==6){
			if (timePicker!=null){
				timePicker.setVisibility(View.GONE);
			}
			datePicker.setVisibility(View.VISIBLE);
			setCurrentDate();
		}
		if (intSelector==7){
			datePicker.setVisibility(View.GONE);
			if (timePicker!=null){
				timePicker.setVisibility(View.VISIBLE);
				setCurrentTime();
			}else{
				// The time picker can still be null here when setTab runs from onActivityCreated,
				// which comes before onResume creates it.
				makeTimePicker();
				timePicker.setVisibility(View.VISIBLE);
				setCurrentTime();
			}
		}

		// Tabs 2 and 3 hide all operators, since no calculation is offered on them.
		if (intSelector==2||intSelector==3){
			buttonPlus.setVisibility(View.INVISIBLE);
			buttonMinus.setVisibility(View.INVISIBLE);
			buttonDivide.setVisibility(View.INVISIBLE);
			buttonTimes.setVisibility(View.INVISIBLE);
			buttonEquals.setVisibility(View.INVISIBLE);
		}else{
			buttonPlus.setVisibility(View.VISIBLE);
			buttonMinus.setVisibility(View.VISIBLE);
			buttonDivide.setVisibility(View.VISIBLE);
			buttonTimes.setVisibility(View.VISIBLE);
			buttonEquals.setVisibility(View.VISIBLE);
		}

		if(intSelector==2){
			buttonPoint.setVisibility(View.INVISIBLE);
		}
		else{
			buttonPoint.setVisibility(View.VISIBLE);
		}

		if(intSelector == 3) //a fraction
		{
			buttonPoint.setText("/");
		}
		else
		{
			buttonPoint.setText(".");
		}

		if(intSelector == 9) //an inch
		{
			buttonNegative.setVisibility(View.INVISIBLE);
		}
		else
		{
			buttonNegative.setVisibility(View.VISIBLE);
		}



		// On a converter tab entered with direction 1, the texts and labels are first loaded in
		// reversed order. setCountryDirectionButton(0) then swaps them back, so the tab always
		// starts in its row's default order with direction 0; on tab 8 that is input "0°C" and
		// converted "32°F".
		if (Integer.valueOf(tabSettings[intSelector][2])==View.VISIBLE){
			//disable the speaker
			inputNumberEditText.setCompoundDrawables(null, null,null,null);
			if (intCountryDirection==1){ //revert country
				inputNumberEditText.setText(tabSettings[intSelector][6]);
				convertedNumberEditText.setText(tabSettings[intSelector][5]);
				strConvertL = tabSettings[intSelector][8];
				strConvertR = tabSettings[intSelector][7];
				buttonInfoL.setText(strConvertR);
				buttonInfoR.setText(strConvertL);
				setCountryDirectionButton(0);
			} 	
		}else{
			//enable the speaker
			inputNumberEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.speaker, 0,0,0);
		}
		// The date and time tabs skip createNumbers, because formatNumbers would strip their
		// slashes and colons.
		if (intSelector==6||intSelector==7){
			rePopulate();
		}else{
			createNumbers("");
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	private void getSaveStateorDefault(Bundle savedInstanceState) {
		if (savedInstanceState != null
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { //get last savedinstance state
			intSelector = 0;
			inputNumberEditText.setText(savedInstanceState.getString(KEY_NUMBER, "0"));
			convertedNumberEditText.setText(savedInstanceState.getString(KEY_CONVERTED, "0"));    
			oldNumber = savedInstanceState.getString(KEY_OLDNUMBER, "0");
			modifier = savedInstanceState.getString(KEY_MODIFIER, "");
			intFrabbyFun = savedInstanceState.getInt(KEY_FRABBY, 0);
			wasChangedModifier = savedInstanceState.getBoolean(KEY_WASCHANGEDMOD, false);
			strConvertL = savedInstanceState.getString(KEY_CONVERTL, "J");
			strConvertR = savedInstanceState.getString(KEY_CONVERTR, "E");
			int tempintSelector = savedInstanceState.getInt(KEY_TAB, 1);
			intCountryDirection = savedInstanceState.getInt(KEY_COUNTRY_DIRECTION, 0);
			setCountryDirectionButton(intCountryDirection);
			setTab(tempintSelector);
		} else { //default
			intSelector = 0;
			oldNumber = "0";
			modifier = "";
			intFrabbyFun = 0;
			wasChangedModifier = false;
			strConvertL = "J";
			strConvertR = "E";
			intCountryDirection = 0;
			setCountryDirectionButton(intCountryDirection);
			convertedNumberEditText.setText("0");
			inputNumberEditText.setText("0");
			setTab(1);
		}
	}

	/**
	 * Removing the picker here keeps the next onResume, which builds a new one, from adding a
	 * second picker to the box.
	 */
	@Override
	public void onPause(){
		super.onPause();
		layoutTimeSelectorBox.removeView(timePicker);
	}

	/**
	 * Requires layoutTimeSelectorBox to be set, which onResume does. Each time change rewrites the
	 * 12-hour display through setTime and refreshes the list.
	 */
	private void makeTimePicker(){
		timePicker = new TimePicker(getActivity());
		timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener(){
			public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour){
				setTime(hourOfDay, minuteOfHour);
				rePopulate();
			}
		});
		layoutTimeSelectorBox.addView(timePicker);
	}


	/**
	 * The box is looked up again and a new picker is built on every resume; it stays hidden unless
	 * the time tab (7) is selected.
	 */
	@Override
	public void onResume() {
		super.onResume();
		layoutTimeSelectorBox = (LinearLayout) getActivity().findViewById(R.id.layoutTimeSelectorBox);
		makeTimePicker();
		if (intSelector!=7){
			if (timePicker!=null){
				timePicker.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Saves the two display texts and all calculation, tab, Frabby and converter state under the
	 * keys that getSaveStateorDefault reads.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		savedInstanceState.putString(KEY_NUMBER, inputNumberEditText.getText().toString());
		savedInstanceState.putString(KEY_CONVERTED, convertedNumberEditText.getText().toString());
		savedInstanceState.putString(KEY_OLDNUMBER, oldNumber);
		savedInstanceState.putString(KEY_MODIFIER, modifier);
		savedInstanceState.putInt(KEY_FRABBY, intFrabbyFun);
		savedInstanceState.putInt(KEY_TAB, intSelector);
		savedInstanceState.putBoolean(KEY_WASCHANGEDMOD, wasChangedModifier);
		savedInstanceState.putString(KEY_CONVERTL, strConvertL);
		savedInstanceState.putString(KEY_CONVERTR, strConvertR);
		savedInstanceState.putInt(KEY_COUNTRY_DIRECTION, intCountryDirection);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//called first  
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
	 * caught and leaves the result false.
	 */
	boolean isPackageInstalled(String packagename) {
		boolean installed = false;

		PackageManager pm = getActivity().getPackageManager();
		try {
			PackageInfo info = pm
					.getPackageInfo(packagename, 0);
			if (info != null) {
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return installed;
	}

	/**
	 * Builds the dialogs, TextToSpeech, phrase list, views, tab table and state, in the order the
	 * later steps depend on. The dialog builders are created before initViews, so the click
	 * handlers registered there can refer to them; their texts and buttons are added at the end.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		alert = new AlertDialog.Builder(getActivity());
		downloadFull = new AlertDialog.Builder(getActivity());
		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getActivity().setTitle(R.string.numbers_title);
		intMaxNumberSize = 30;
		intSubTabSelector = 0;
		intSelector = 1;
		tts = new TextToSpeech(getActivity(), this);
		// Picks the first installed engine of three candidates, in this fixed preference order; if
		// none is installed, the default engine stays in use.
		if (isPackageInstalled("com.svox.pico")){
			tts.setEngineByPackageName("com.svox.pico");
		}else if (isPackageInstalled("com.google.android.speech.tts")){
			tts.setEngineByPackageName("com.google.android.speech.tts");
		}else if (isPackageInstalled("com.google.android.tts")){

			tts.setEngineByPackageName("com.google.android.tts");
		}
		SlangLab tempSlangLab = new SlangLab(getActivity(), "");
		SlangList = tempSlangLab.getMstrPhrases();
		initFrabbyText();
		initViews();
		loadTabSettings();
		getSaveStateorDefault(savedInstanceState);
		final Calendar calendar = Calendar.getInstance();
		alert.setTitle("音声機能について");
		alert.setMessage("音声を聞きたい場合は、無料音声機能が必要です。GoogleのUS英語の方を選んでください。");
		// The positive button starts the platform's action for installing text-to-speech voice
		// data.
		alert.setPositiveButton("ダウンロード", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent installIntent = new Intent();
				installIntent.setAction(
						TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		});

		alert.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}
		});
		downloadFull.setTitle("フルバージョン");
		downloadFull.setMessage("数字Ｇｏ！フルバージョン購入しますか。");
		// The positive button opens the store listing of the full version through a market URI.
		downloadFull.setPositiveButton("PLAYストアへ", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Uri marketUri = Uri.parse("market://details?id=com.telbevia.android.numbers");
				Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);    	        
				startActivity(myIntent);		
			} 
		});

		downloadFull.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
			}
		});
	}


	/**
	 * Does nothing when the direction does not change. Otherwise it swaps the labels and the two
	 * display texts and updates the icon: input "76cm" with converted "30in" becomes input "30in"
	 * with converted "76cm", and the labels become "in" and "cm".
	 */
	private void setCountryDirectionButton(int intIn){

		if (intIn==intCountryDirection){
			//don't change country direction
		}else {
			if (intIn==0){
				buttonCountryWay.setImageResource(R.drawable.jp_to_en_icon);
			}else{
				buttonCountryWay.setImageResource(R.drawable.en_to_jp_icon);
			}
			String tempString= strConvertL;
			strConvertL = strConvertR;
			strConvertR = tempString;
			String tempString2 = inputNumberEditText.getText().toString();
			String tempString3 = convertedNumberEditText.getText().toString();
			inputNumberEditText.setText(tempString3);
			convertedNumberEditText.setText(tempString2);
			intCountryDirection = intIn;
			buttonInfoL.setText(strConvertL);
			buttonInfoR.setText(strConvertR);
		}
	}


	/**
	 * Handles operators and "=" as three cases: replacing an operator that was just appended,
	 * calculating a pending operation, and then appending the new operator and storing the left
	 * operand. The returned string is the unchanged empty local.
	 */
	@SuppressWarnings("deprecation")
	private String doMath(String modify) {
		String newNumber = "";
		BigDecimal afterMathBig = new BigDecimal(0);
		BigDecimal oldBig = new BigDecimal(oldNumber.replaceAll(",",""));
		BigDecimal newBig;
		// The digit cleanup removes "+" and the multiplication and division signs but keeps "-",
		// so a minus appended as an operator is cut off before parsing; "5-" is parsed as 5.
		if (inputNumberEditText.getText().toString().endsWith("-")){
			String temp = inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]","");
			temp = temp.substring(0, inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]","").length()-1);
			newBig = new BigDecimal(temp);
		}else{
			newBig = new BigDecimal(inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]",""));
		}


		/**
		 * Pressing an operator right after another one replaces the pending operator
		 * instead of calculating with it
		 */
		Boolean resetModifier = false;

		// Replacing an operator cuts the last character of the display and clears modifier. For a
		// different operator, "5+" then "×" gives "5" and then "5×"; pressing the same operator
		// again sets resetModifier, so "5+" then "+" leaves "5" with nothing pending.
		if (!modify.equals("=")&&wasChangedModifier==true){ 
			inputNumberEditText.setText(inputNumberEditText.getText().toString().substring(0, inputNumberEditText.getText().toString().length()-1));
			wasChangedModifier = false;
			if (modifier.equals(modify)){
				resetModifier=true; //same operator again, so it is not appended twice
			}
			modifier = ""; //reset modifier
		}else if (wasChangedModifier==false&&!modifier.equals("")){ //we aren't changing now but we were changing

			if (modifier.equals("+")){
				afterMathBig = oldBig.add(newBig);
			}else if (modifier.equals("-")){
				afterMathBig = oldBig.subtract(newBig);
			}else if (modifier.equals("×")){
				afterMathBig = oldBig.multiply(newBig);
			}else if (modifier.equals("÷")){
				try{
					// Division keeps two decimals with HALF_EVEN rounding, so 10 by 4 gives 2.50
					// and 1 by 3 gives 0.33. Dividing by zero throws, which shows a toast and
					// keeps the left operand as the result.
					afterMathBig = oldBig.divide(newBig,2,RoundingMode.HALF_EVEN);
				}catch(ArithmeticException e){
					//division by 0
					toast = Toast.makeText(getActivity(), getActivity().getString(
							R.string.divide_by_zero), Toast.LENGTH_LONG); toast.show();
					afterMathBig = oldBig;
				}
			}
			// The result's digits are counted without sign or point; when there are as many as
			// intMaxNumberSize, the left operand is kept instead, so with 30 on tab 1 a 30-digit
			// product is refused.
			if (afterMathBig.toString().replaceAll("[^0-9]","").length()>=intMaxNumberSize){
				toast = Toast.makeText(getActivity(), getActivity().getString(
						R.string.number_too_big), Toast.LENGTH_LONG); toast.show();

				afterMathBig = oldBig;
			}
			// The result is displayed and reformatted by createNumbers(""), the pending operator
			// is cleared, and newBig becomes the result, so a following operator chains: "2+3"
			// then "×" shows "5×" with oldNumber "5".
			inputNumberEditText.setText(afterMathBig + strConvertL);

			createNumbers("");
			modifier = "";
			newBig = afterMathBig;
		}
		if (!modify.equals("")) {
			if (!modify.equals("=")&&!resetModifier){ //just reset it to the new answer
				// The display is rebuilt here using the text produced by the earlier steps, so
				// when a calculation has just run the new operator follows its result.
				inputNumberEditText.setText(inputNumberEditText.getText().toString() + strConvertL + modify);
				modifier = modify;
				wasChangedModifier= true;
				oldNumber = newBig.toString();
			}
		}

		return newNumber;
	}

	/**
	 * Converter tabs read the converted text, and the other tabs read the input text. Tabs 1, 8
	 * and 9 use NumbersLab; the others use a lab that returns one list per sub tab, and the money
	 * tab removes "$" before the lookup. An empty result sets a null adapter, which clears the
	 * list, and the sub tab row is rebuilt afterwards in every case.
	 */
	private void rePopulate(){
		String numberIn;
		if (Integer.valueOf(tabSettings[intSelector][4])==View.VISIBLE){
			numberIn = convertedNumberEditText.getText().toString();
		}else{
			numberIn = inputNumberEditText.getText().toString();
		}

		int totalSubTabs=0;
		if (intSelector==1||intSelector==8||intSelector==9) {
			mNumbers = NumbersLab.get(getActivity(), numberIn).getNumbers();
			NumbersAdapter adapter = new NumbersAdapter(mNumbers);
			setListAdapter(adapter);
		} else{
			if (intSelector==2){
				mMultiNumbers= FirstLab.get(getActivity(), numberIn).getNumbers();
			}else if (intSelector==3){
				mMultiNumbers= FractionLab.get(getActivity(), numberIn).getNumbers();
			}else if (intSelector==4){
				mMultiNumbers= MoneyLab.get(getActivity(), numberIn.replaceAll("\\$","")).getNumbers();
			}else if (intSelector==5){
				mMultiNumbers= SlangLab.get(getActivity(), numberIn).getNumbers();	
			}else if(intSelector==6){
				mMultiNumbers= DateLab.get(getActivity(), numberIn).getNumbers();
			}else if(intSelector==7){
				mMultiNumbers= TimeLab.get(getActivity(), numberIn).getNumbers();
			}
			if (mMultiNumbers.size() > 0){
				// Keeps the selected sub tab within range when the new value produces fewer lists
				// than before, by falling back to the first list.
				if (mMultiNumbers.size()-1 < intSubTabSelector){
					intSubTabSelector = 0;
				}
				NumbersAdapter adapter = new NumbersAdapter(mMultiNumbers.get(intSubTabSelector));
				setListAdapter(adapter);
				totalSubTabs = mMultiNumbers.size();
			}else{
				setListAdapter(null);
			}

		}
		makeSubTabs(totalSubTabs);
	}

	/**
	 * Removes the previously created buttons, then builds numbered buttons labelled 1 to n with
	 * ids 1 to n when there is more than one list; with zero or one list the whole row is hidden.
	 * A click stores the index, recolours the row and calls rePopulate, which rebuilds the buttons
	 * again.
	 */
	private void makeSubTabs(int totalSubTabs) {
		//make subtabs
		for (int j=buttonsSubTab.size()-1; j>=0; j--){
			subTabsLayout.removeView(buttonsSubTab.get(j));
		}
		buttonsSubTab.clear();
		if (totalSubTabs>1){

			for (int j=0;j<totalSubTabs;j++){
				Button tempButton = new Button(getActivity());
				// setMinWidth and setMinHeight take pixels, so the buttons' minimum size does not
				// scale with screen density.
				tempButton.setMinWidth(48);
				tempButton.setMinHeight(64);
				tempButton.setBackgroundColor(getResources().getColor(R.color.telbevia_orange));
				tempButton.setText(String.valueOf(j+1));
				tempButton.setId(j+1);
				tempButton.setTypeface(Typeface.DEFAULT_BOLD);
				tempButton.setTextColor(getResources().getColor(R.color.button_text));
				buttonsSubTab.add(tempButton);
				final int tabIndex = j;
				buttonsSubTab.get(j).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						allButtonSet(v);
						intSubTabSelector = tabIndex;
						changeSubTab(tabIndex);
						rePopulate();
					}
				});
				subTabsLayout.addView(buttonsSubTab.get(j));

			}
			// rePopulate has already limited intSubTabSelector to fewer than totalSubTabs, so the
			// index passed to changeSubTab has a button. changeSubTab also replaces the orange
			// background set above.
			changeSubTab(intSubTabSelector);
			subTabsLayoutMain.setVisibility(View.VISIBLE);
		}else{
			subTabsLayoutMain.setVisibility(View.GONE);
		}

	}

	/**
	 * Every button gets the light colour and the selected one the dark colour; selectedTab must be
	 * below buttonsSubTab.size().
	 */
	private void changeSubTab(int selectedTab) {
		for (int i=0;i<buttonsSubTab.size(); i++){
			buttonsSubTab.get(i).setBackgroundColor(getResources().getColor(R.color.telbevia_lightred));
		}
		buttonsSubTab.get(selectedTab).setBackgroundColor(getResources().getColor(R.color.telbevia_darkred)); 
	}

	/**
	 * Returns "" when characterIn is an operator, or when a character is added after the digit
	 * limit is reached. Otherwise it strips the text to digits, point and minus, adds the
	 * character, trims the decimals, parses the result as a BigDecimal and formats it with
	 * grouping, so "1234" plus "5" gives "12,345".
	 */
	private String formatNumbers(String characterIn, String numberIn){
		String numberOut = "";

		/**
		 * Check we can fit the max number in
		 */
		String maxLengthCounter = numberIn.replaceAll("[^0-9]","");
		// An empty characterIn skips the length check, so reformatting after a delete, a
		// conversion or a result still happens at the limit.
		if (maxLengthCounter.length() < intMaxNumberSize||characterIn.equals("")){ //if current tabs length > number is acceptable in length requirements
			/**
			 * Add a decimal place if there is no decimal place and that is what is being added
			 */
			DecimalFormat formatter = new DecimalFormat("###,###.##");
			boolean hasDecimal=false;
			if (!characterIn.equals("×")&&
					!characterIn.equals("-")&&
					!characterIn.equals("÷")&&
					!characterIn.equals("+")) {

				String tempString = numberIn.replaceAll("[^0-9\\.\\-]","");

				String addDecimal = "";
				if (!characterIn.equals(".")) { //must be . to count, if typing in '.' button
					tempString += characterIn; //add to temporary string
				}

				// Typing "." into "12" gives "12.", because the split finds no fraction part.
				// Typing "." into "12." keeps the trailing point, since BigDecimal parses "12." as
				// 12 and the point is added back.
				if (numberIn.length()>0&&characterIn.equals(".")){
					// A second point after a trailing point leaves the number as it was, point
					// included. A point is ignored when the number already has a fraction part.
					if (numberIn.charAt(numberIn.length()-1)=='.'){ //if making decimal and already ending in decimal then keep that decimal
						hasDecimal=true;
						addDecimal = ".";
					}



					if (hasDecimal==false){
						String tempString2[] = tempString.split("\\.");						
						if (tempString2.length==1){
							addDecimal = "."; //add a decimal if there is none yet
						}
					}


				}

				// More than two decimals are cut back to two: on most tabs "1.23" plus "4" gives
				// "1.23". On the money tab, "$1.50" plus "5" gives "1.55", because the middle "0"
				// is the padding that formatNumbers added and it is replaced.
				String[] numDecimalSplit = tempString.split("\\."); 
				if (numDecimalSplit.length>1){							

					if (intSelector==4){

						if (numDecimalSplit[1].equals("")){
							String temp0 = String.valueOf(numDecimalSplit[1].toCharArray()[0]);
							tempString = numDecimalSplit[0] + ".0";	
						}else if (numDecimalSplit[1].toCharArray().length==3){
							if (String.valueOf(numDecimalSplit[1].toCharArray()[1]).equals("0")){
								String temp0 = String.valueOf(numDecimalSplit[1].toCharArray()[0]);
								String temp2 = String.valueOf(numDecimalSplit[1].toCharArray()[2]);
								tempString = numDecimalSplit[0] + "." + temp0 + temp2;
							}else{
								String temp0 = String.valueOf(numDecimalSplit[1].toCharArray()[0]);
								String temp2 = String.valueOf(numDecimalSplit[1].toCharArray()[1]);
								tempString = numDecimalSplit[0] + "." + temp0 + temp2;		
							}
						}							


					}else if (numDecimalSplit[1].toCharArray().length==3){

						String temp0 = String.valueOf(numDecimalSplit[1].toCharArray()[0]);
						String temp2 = String.valueOf(numDecimalSplit[1].toCharArray()[1]);
						tempString = numDecimalSplit[0] + "." + temp0 + temp2;
					}
				}

				String dollarSym = "";
				if (intSelector==4){
					dollarSym = "$";
				}


				BigDecimal tempNumber = new BigDecimal(tempString);
				// A trailing ".0" would be dropped by the formatter, so it is added back: "12."
				// plus "0" shows "12.0".
				if (tempString.endsWith(".0")){
					addDecimal = ".0";
				}
				// The pattern groups by thousands and shows at most two fraction digits, dropping
				// trailing zeros and rounding longer values, so a converted 29.92126 becomes
				// "29.92".
				numberOut = dollarSym+formatter.format(tempNumber)+addDecimal;

				// Money values keep two decimals, so "$1.5" is padded to "$1.50".
				if (dollarSym.equals("$")&&(numberOut.split("\\.").length==2)&&(numberOut.split("\\.")[1]).toCharArray().length==1){
					//money shows two decimal places
					numberOut = numberOut+("0");
				}

			}		
		}
		return numberOut;
	}

	/**
	 * Central handler for digit and point keys and for reformatting. It resets the display after
	 * an operator, builds fractions on tab 3, and formats and converts the value on the other
	 * tabs; on the slang tab it also enables only the keys that continue a phrase. It ends with
	 * rePopulate unless the digit limit blocks the change.
	 */
	private void createNumbers(String characterIn){
		String tempString;
		if (wasChangedModifier==true){ //user is changing the math operator, ignore numbers they are putting in unless they hit the = or another operator
			inputNumberEditText.setText("0");
			if (convertedNumberEditText.getVisibility()==View.VISIBLE){
				convertedNumberEditText.setText("0");
			}
			wasChangedModifier=false;
		}

		if(intSelector == 3)
		{
			// The -1 limit keeps a trailing empty part, so "3/" splits into two parts and the next
			// digit goes into the denominator.
			String tempFraction[] = inputNumberEditText.getText().toString().split("/", -1); 
			if (tempFraction.length == 1)
			{
				// A "/" in the numerator appends a "0" placeholder denominator, and a digit
				// replaces a lone "0", so the keys 3, "/" and 4 give "3", then "3/0", then "3/4".
				// A digit typed after the numerator reaches the limit starts the denominator, so
				// at limit 3 "123" plus "4" gives "123/4".
				if (characterIn.equals("/"))
				{
					inputNumberEditText.setText(inputNumberEditText.getText().toString() + "/0");
				}
				else if (tempFraction[0].length() < intMaxNumberSize) //numerator
				{
					if (tempFraction[0].equals("0"))
					{
						inputNumberEditText.setText(characterIn);
					}
					else
					{
						inputNumberEditText.setText(inputNumberEditText.getText().toString() + characterIn);
					}
				}
				else
				{
					if (characterIn.equals(""))
					{
						//DO NOTHING
					}
					else
					{
						inputNumberEditText.setText(inputNumberEditText.getText().toString() + "/" + characterIn);
					}
				}
			}
			else
			{
				if (characterIn.equals("/"))
				{
					//DO NOTHING
				}
				else if (tempFraction[1].length() < intMaxNumberSize) //denominator
				{

					if (tempFraction[1].equals("0"))
					{
						inputNumberEditText.setText(tempFraction[0] + "/" + characterIn);
					}
					else
					{
						inputNumberEditText.setText(inputNumberEditText.getText().toString() + characterIn);
					}
				}
				else
				{
					//DO NOTHING
				}
			}

			// Deleting down to a lone "0" numerator sets the text to the empty characterIn, so the
			// empty result is turned back into "0" here.
			if (inputNumberEditText.getText().toString().equals(""))
			{
				inputNumberEditText.setText("0");
			}
			rePopulate();		

		} 
		else 
		{
			tempString = formatNumbers(characterIn, inputNumberEditText.getText().toString());

			String maxLengthCounter = inputNumberEditText.getText().toString().replaceAll("[^0-9]","");
			if (maxLengthCounter.length() < intMaxNumberSize||characterIn.equals("")){ //if current tabs length > number is acceptable in length requirements

				inputNumberEditText.setText(tempString);


				// On converter tabs the formatted input is converted, and the converted text is
				// reformatted with an empty character, which rounds it to two decimals.
				if (Integer.valueOf(tabSettings[intSelector][4])==View.VISIBLE){
					if (intSelector==8){
						convertTemp();
					}else if (intSelector==9){
						convertCmToIn();
					}
					String tempString2 = formatNumbers("", convertedNumberEditText.getText().toString());
					convertedNumberEditText.setText(tempString2);
				}



				if (Integer.valueOf(tabSettings[intSelector][4])==View.VISIBLE){
					// Units are stripped from both values and the current labels are appended, so
					// the labels follow the conversion direction after a swap.
					inputNumberEditText.setText(inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-,]","") + strConvertL);
					convertedNumberEditText.setText(convertedNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-,]","") + strConvertR);
				}

				ArrayList<String> tempSlangList = new ArrayList<String>();
				tempSlangList.clear();
				String tempClearString = inputNumberEditText.getText().toString().replaceAll(",", "");

				if (intSelector==5){


					for (int i=0;i<SlangList.length;i++){
						// A phrase key equal to the typed text is skipped; otherwise a key that
						// starts with the typed text contributes its remaining characters, and
						// when only "0" is shown every whole key counts. With keys "24", "25" and
						// "3", typing "2" enables 4 and 5, while "0" enables 2 and 3.
						if (!SlangList[i][0].equals("")&&!SlangList[i][0].equals(tempClearString)){
							if (SlangList[i][0].startsWith(tempClearString)){									
								tempSlangList.add(SlangList[i][0].substring(tempClearString.toCharArray().length));
							}else if (tempClearString.equals("0")){
								tempSlangList.add(SlangList[i][0]);
							}
						}
					}
					turnOffButtonsforSlang();
					for (int i=0;i<tempSlangList.size();i++){
						// Each stored remainder has at least one character, since exact matches
						// and empty keys are skipped, so its first character is always present.
						String charac = String.valueOf(tempSlangList.get(i).toCharArray()[0]);
						final int buttonsColor = Color.WHITE;
						
						if (charac.equals("0")){
							button0.setEnabled(true);
							button0.setTextColor(buttonsColor);
						}else if (charac.equals("1")){
							button1.setEnabled(true);
							button1.setTextColor(buttonsColor);
						}else if (charac.equals("2")){
							button2.setEnabled(true);
							button2.setTextColor(buttonsColor);
						}else if (charac.equals("3")){
							button3.setEnabled(true);
							button3.setTextColor(buttonsColor);
						}else if (charac.equals("4")){
							button4.setEnabled(true);
							button4.setTextColor(buttonsColor);
						}else if (charac.equals("5")){
							button5.setEnabled(true);
							button5.setTextColor(buttonsColor);
						}else if (charac.equals("6")){
							button6.setEnabled(true);
							button6.setTextColor(buttonsColor);
						}else if (charac.equals("7")){
							button7.setEnabled(true);
							button7.setTextColor(buttonsColor);
						}else if (charac.equals("8")){
							button8.setEnabled(true);
							button8.setTextColor(buttonsColor);
						}else if (charac.equals("9")){
							button9.setEnabled(true);
							button9.setTextColor(buttonsColor);
						}else if (charac.equals(".")){
							buttonPoint.setEnabled(true);
							buttonPoint.setTextColor(buttonsColor);
						}
					}

				}


				rePopulate();
			}
		}
	}

	/**
	 * The direction is taken from strConvertL: Celsius to Fahrenheit uses x times 1.8 plus 32 (100
	 * gives 212.0), and the other way uses (x minus 32) divided by 1.8 (50 gives 10.0). Float
	 * results such as 21.111113 are rounded by formatNumbers afterwards.
	 */
	private void convertTemp(){
		float tempInput = Float.valueOf(inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]",""));
		if (strConvertL.equals("°C")){
			convertedNumberEditText.setText(String.valueOf((tempInput * 1.8F) + 32f));
		}else{
			convertedNumberEditText.setText(String.valueOf((tempInput - 32f) / 1.8F));
		}
		if (convertedNumberEditText.getText().equals("0.0")){
			convertedNumberEditText.setText("0");
		}
	}

	/**
	 * With "cm" as the left label, the value is divided by 2.54 (76 gives about 29.92 after
	 * formatting); the other way it is multiplied (30 gives 76.2).
	 */
	private void convertCmToIn(){
		float tempInput = Float.valueOf(inputNumberEditText.getText().toString().replaceAll("[^0-9\\.\\-]",""));
		if (strConvertL.equals("cm")){
			convertedNumberEditText.setText(String.valueOf(tempInput / 2.54f));
		}else{
			convertedNumberEditText.setText(String.valueOf(tempInput * 2.54f));
		}
		if (convertedNumberEditText.getText().equals("0.0")){
			convertedNumberEditText.setText("0");
		}
	}

	private ImageButton buttonSetTimeNow;

	/**
	 * Requires timePicker to exist. It moves the picker to the current hour and minute and writes
	 * the 12-hour text with setTime.
	 */
	private void setCurrentTime() {
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);

		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(min);
		setTime(hour, min);
	}

	/**
	 * Only moves the picker to today; the display text is written by onDateChanged, not here.
	 */
	private void setCurrentDate() {

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		datePicker.updateDate(year, month, day);


	}

	/**
	 * Converts a 24-hour time to 12-hour text: 0 gives 12 AM, 12 gives 12 PM and 13 gives 1 PM.
	 * The minutes are padded to two digits but the hour is not, so 9:05 becomes "9:05 AM".
	 */
	private void setTime(int hourOfDay, int minuteOfHour) {
		String hour;
		String amPm;
		if (hourOfDay > 12) {
			hour = String.valueOf(hourOfDay - 12);
			amPm = "PM";
		} else if (hourOfDay == 0) {
			hour = "12";
			amPm = "AM";
		} else if (hourOfDay == 12) {
			hour = "12";
			amPm = "PM";
		} else {
			hour = String.valueOf(hourOfDay);
			amPm = "AM";
		}
		String minute;
		if (minuteOfHour < 10) {
			minute = "0" + String.valueOf(minuteOfHour);
		} else {
			minute = String.valueOf(minuteOfHour);
		}
		inputNumberEditText.setText(hour + ":" + minute + " " + amPm);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) { //position is list item order
   		// Speaks the written form of the tapped entry; rows whose real number is the marker string
   		// are skipped, matching the rows where NumbersAdapter shows no speaker icon.
   		if (l.getAdapter().equals(getListAdapter())){
    		
    		Numbers c = ((NumbersAdapter)getListAdapter()).getItem(position);
    		if (!c.getRealNumbers().equals("\u203B")){
    			speakOut(c.getWrittenNumbers());
    		}
    	}

	}

	/**
	 * The layout resource passed to super is 0 because getView inflates list_item_numbers itself
	 * and reuses convertView when one is given.
	 */
	private class NumbersAdapter extends ArrayAdapter<Numbers> {
		public NumbersAdapter(ArrayList<Numbers> numbers) {
			super(getActivity(), 0, numbers); //setup a list item
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.list_item_numbers, null);
			}
			Numbers c = getItem(position);

			TextView numberTextView = (TextView)convertView.findViewById(R.id.list_item_number);
			numberTextView.setText(c.getRealNumbers());
			TextView writtenTextView = (TextView)convertView.findViewById(R.id.list_item_written);
			writtenTextView.setText(c.getWrittenNumbers());

			// The speaker icon appears on each row except marker rows, the same rows that
			// onListItemClick and the speak-all handlers leave out.
			if (!numberTextView.getText().toString().equals("\u203b")){
				writtenTextView.setCompoundDrawablesWithIntrinsicBounds(0,  0, R.drawable.speaker, 0);
			}else{
				writtenTextView.setCompoundDrawablesWithIntrinsicBounds(0,  0, 0, 0);
			}
			return convertView;
		}

	}

	@Override
	public void onInit(int status) {
		
	}

	@Override
	public void onDestroy() {
		// Don't forget to shutdown tts!
		if (tts != null) {
			// Stops any speech and releases the engine created in onActivityCreated before the
			// fragment is destroyed; tts cannot be used after this.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
