/*
 * Robolectric tests of the tabs a lite user cannot open with the tab buttons: ordinals, fractions,
 * money, slang, date, time and the two converters. Each test opens its tab through
 * NumbersScreen.tab, which calls the fragment's private setTab. It then types, presses sub tabs or
 * sets a picker, and checks the input field, the converted field and the list rows.
 */
package com.telbevia.android.numberslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tabs behind the purchase check, opened through the fragment's own setTab.
 */
@RunWith(RobolectricTestRunner.class)
public class FullVersionTabsTest {

	/**
	 * Sub tabs have small integer ids, so the search is limited to sub_tabs_layout rather than the
	 * whole window.
	 */
	private static void pressSubTab(NumbersScreen screen, int number) {
		screen.activity.findViewById(R.id.sub_tabs_layout).findViewById(number).performClick();
	}

	@Test
	public void ordinalsReadTheLastPieceAsOrdinal() throws Exception {
		// The ordinal tab stops taking digits after three, so 3456 shows 345. Only the last piece
		// is read as an ordinal.
		NumbersScreen screen = new NumbersScreen().tab(2).type("3456");
		assertEquals("345", screen.number());
		assertEquals(Arrays.asList("300 three hundred", "40 forty", "5 fifth"), screen.rows());
	}

	@Test
	public void fractionsTypeASlashAndOfferAQuarterReading() throws Exception {
		NumbersScreen screen = new NumbersScreen().tab(3);
		// The fraction tab relabels the dot key as a slash, so typing 3.4 gives 3/4.
		assertEquals("/", screen.text(R.id.buttonDot));
		screen.type("3.4");
		assertEquals("3/4", screen.number());
		assertEquals(Arrays.asList("3 three", "/ ", "4 fourths"), screen.rows());
		// Sub tab 2 changes the denominator word from fourths to quarters. The numerator rows stay
		// the same.
		pressSubTab(screen, 2);
		assertEquals(Arrays.asList("3 three", "/ ", "4 quarters"), screen.rows());
	}

	@Test
	public void moneyHasDollarsBucksGrandAndSmackaroosPages() throws Exception {
		NumbersScreen screen = new NumbersScreen().tab(4);
		// The money tab puts a dollar sign before the number and reads the currency as a last row.
		assertEquals("$0", screen.number());
		screen.type("1000");
		assertEquals("$1,000", screen.number());
		assertEquals(Arrays.asList("1 one", ", thousand", "$ dollars"), screen.rows());
		pressSubTab(screen, 2);
		assertEquals(Arrays.asList("1 one", ", thousand", "$ bucks"), screen.rows());
		pressSubTab(screen, 3);
		// The grand page reads 1,000 as one followed by a $1000 grand row, in place of the
		// thousand and dollars rows.
		assertEquals(Arrays.asList("1 one", "$1000 grand"), screen.rows());
		pressSubTab(screen, 4);
		assertEquals("$ smackaroos", screen.rows().get(2));
		// The smackaroos page adds a note row, marked ※, after the currency row.
		assertEquals("※ " + screen.activity.getString(R.string.money_smackaroos), screen.rows().get(3));
	}

	@Test
	public void slangKeepsOnlyKeysThatContinueAPhrase() throws Exception {
		NumbersScreen screen = new NumbersScreen().tab(5);
		assertEquals("0 No brainer!", screen.rows().get(0));
		// On the slang tab only keys that continue a known phrase are enabled. At the start 0 is
		// off and the dot is on, and the operator keys are hidden.
		assertFalse(screen.activity.findViewById(R.id.button0).isEnabled());
		assertTrue(screen.activity.findViewById(R.id.buttonDot).isEnabled());
		assertFalse(screen.activity.findViewById(R.id.buttonPlus).isShown());
		screen.type("4");
		assertTrue(screen.activity.findViewById(R.id.button0).isEnabled());
		assertTrue(screen.activity.findViewById(R.id.button2).isEnabled());
		assertFalse(screen.activity.findViewById(R.id.button1).isEnabled());
		screen.type("2");
		// 42 completes a phrase, so its row comes with a Japanese note row and 0 is disabled
		// again.
		assertEquals(Arrays.asList("42 The meaning of life.", "※ 人生の意味"), screen.rows());
		assertFalse(screen.activity.findViewById(R.id.button0).isEnabled());
	}

	@Test
	public void datePickerWritesTheDateAndTheListReadsMonthDayYear() throws Exception {
		NumbersScreen screen = new NumbersScreen().tab(6);
		((DatePicker) screen.activity.findViewById(R.id.datePicker)).updateDate(1985, 6, 4);
		assertEquals("1985/07/04", screen.number());
		assertEquals(Arrays.asList("7月 July", "4日 fourth", "1985\n年 nineteen eighty-five",
				"※ アメリカでは月、日、年の順番で読みます。"), screen.rows());

		screen.press(R.id.buttonSetTimeNow);
		Calendar today = Calendar.getInstance();
		// The expected date uses the same zero-padded pattern and adds 1 to the zero-based
		// Calendar month.
		assertEquals(String.format("%d/%02d/%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
				today.get(Calendar.DAY_OF_MONTH)), screen.number());
	}

	@Test
	public void timePickerWritesTheTimeAndTheListReadsItSeveralWays() throws Exception {
		NumbersScreen screen = new NumbersScreen().tab(7);
		ViewGroup box = (ViewGroup) screen.activity.findViewById(R.id.layoutTimeSelectorBox);
		// The time picker is taken as the last child of the selector box rather than looked up by
		// id.
		TimePicker picker = (TimePicker) box.getChildAt(box.getChildCount() - 1);
		assertEquals(View.VISIBLE, picker.getVisibility());
		picker.setHour(15);
		picker.setMinute(45);
		// 15:45 is shown in 12-hour form as 3:45 PM, and 45 is read as forty and five.
		assertEquals("3:45 PM", screen.number());
		assertEquals(Arrays.asList("3 three", "40 forty", "5 five"), screen.rows());
		pressSubTab(screen, 2);
		// Sub tab 2 reads the same time as a quarter to four.
		assertEquals(Arrays.asList("1/4 quarter", "まで to", "4 four"), screen.rows());
	}

	@Test
	public void convertersReadTheConvertedSideWithItsUnit() throws Exception {
		// 100°C converts to 212.0°F. The list reads the converted side, splitting 212 into 200 and
		// 12.
		NumbersScreen screen = new NumbersScreen().tab(8).type("100");
		assertEquals("100°C", screen.number());
		assertEquals("212.0°F", screen.text(R.id.converted_number_edittext));
		assertEquals(Arrays.asList("200 two hundred", "12 twelve", ". point", "0 zero", "°F degrees Fahrenheit"),
				screen.rows());
		// buttonCountryWay swaps the direction, so the input becomes 212.0°F and the converted
		// side 100.0°C.
		screen.press(R.id.buttonCountryWay);
		assertEquals("°F", screen.text(R.id.buttonInfoL));
		assertEquals("212.0°F", screen.number());
		assertEquals("100.0°C", screen.text(R.id.converted_number_edittext));

		screen.tab(9);
		// Tab 9 starts at 76cm, converted to 29.92in and read in inches.
		assertEquals("76cm", screen.number());
		assertEquals("29.92in", screen.text(R.id.converted_number_edittext));
		assertEquals(Arrays.asList("20 twenty", "9 nine", ". point", "9 nine", "2 two", "in inches"), screen.rows());
	}
}
