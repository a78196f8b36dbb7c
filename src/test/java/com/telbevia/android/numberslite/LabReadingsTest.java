/*
 * Robolectric tests that call the Lab classes directly with an already formatted string and check
 * the rows they build, with no screen involved. NumbersLab gives one reading. FirstLab and the
 * other Labs give a list of readings, one per page or phrase, so their results are flattened one
 * level further. The two helpers join each Numbers row's digits and words with a space, so the
 * expected values look like the list rows on screen.
 */
package com.telbevia.android.numberslite;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Labs' edge readings, each reading as its rows of "digits words". */
@RunWith(RobolectricTestRunner.class)
public class LabReadingsTest {
	/**
	 * Every Lab's get takes this application context.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private static List<String> rows(List<Numbers> reading) {
		List<String> rows = new ArrayList<String>();
		for (Numbers row : reading) {
			rows.add(row.getRealNumbers() + " " + row.getWrittenNumbers());
		}
		return rows;
	}

	private static List<List<String>> readings(List<ArrayList<Numbers>> readings) {
		List<List<String>> all = new ArrayList<List<String>>();
		for (List<Numbers> reading : readings) {
			all.add(rows(reading));
		}
		return all;
	}

	@Test
	public void numbersReadTeensAndSkipAllZeroGroups() {
		// 1,000,013 skips the all-zero thousands group and reads 13 as a teen, not as ten and
		// three.
		assertEquals(Arrays.asList("1 one", ", million", "13 thirteen"),
				rows(NumbersLab.get(context, "1,000,013").getNumbers()));
		// A leading minus becomes its own row, and a unit suffix becomes a last row.
		assertEquals(Arrays.asList("- negative", "0 zero", ". point", "5 five", "°C degrees Celsius"),
				rows(NumbersLab.get(context, "-0.5°C").getNumbers()));
	}

	@Test
	public void ordinalsEndOnTheLastNonZeroPiece() {
		// The ordinal ending goes on the last nonzero piece, so 300 is hundredth and 112 ends in
		// twelfth. 0 gives no reading at all.
		assertEquals(Arrays.asList("300 three hundredth"), rows(FirstLab.get(context, "300").getNumbers().get(0)));
		assertEquals(Arrays.asList("100 one hundred", "12 twelfth"), rows(FirstLab.get(context, "112").getNumbers().get(0)));
		assertEquals(Arrays.asList("40 fortieth"), rows(FirstLab.get(context, "40").getNumbers().get(0)));
		assertEquals(0, FirstLab.get(context, "0").getNumbers().size());
	}

	@Test
	public void fractionsReadLargeDenominatorsWithOverAndHundredthsAlone() {
		// A denominator of 32 is read with over and split into thirty and two. 100 keeps the slash
		// with an empty word and is read as one hundredths.
		assertEquals(Arrays.asList(Arrays.asList("5 five", "/ over", "30 thirty", "2 two")),
				readings(FractionLab.get(context, "5/32").getNumbers()));
		assertEquals(Arrays.asList(Arrays.asList("3 three", "/ ", "100 one hundredths")),
				readings(FractionLab.get(context, "3/100").getNumbers()));
		// 1/4 gives two readings, fourth and quarter, while 3/2 gives only halves.
		assertEquals(Arrays.asList(Arrays.asList("1 one", "/ ", "4 fourth"), Arrays.asList("1 one", "/ ", "4 quarter")),
				readings(FractionLab.get(context, "1/4").getNumbers()));
		assertEquals(Arrays.asList(Arrays.asList("3 three", "/ ", "2 halves")), readings(FractionLab.get(context, "3/2").getNumbers()));
	}

	@Test
	public void moneyReadsCentsAloneAndOneDollarWithoutSmackaroos() {
		// With no dollars only the cents rows appear. Exactly one dollar and one cent take the
		// singular.
		assertEquals(Arrays.asList(Arrays.asList("50 fifty", "¢ cents")),
				readings(MoneyLab.get(context, "0.50").getNumbers()));
		assertEquals(Arrays.asList(Arrays.asList("1 one", "$ dollar", ". and", "1 one", "¢ cent")),
				readings(MoneyLab.get(context, "1.01").getNumbers()));
		// The single decimal of 1.5 is read as 50 cents. Rows 3 and 4 of the first reading hold
		// it.
		assertEquals(Arrays.asList("50 fifty", "¢ cents"), rows(MoneyLab.get(context, "1.5").getNumbers().get(0)).subList(3, 5));
		// One dollar gets only the dollar and buck readings, with no smackaroos page.
		assertEquals(Arrays.asList(Arrays.asList("1 one", "$ dollar"), Arrays.asList("1 one", "$ buck")),
				readings(MoneyLab.get(context, "1").getNumbers()));
		// The third reading of 12,345 is the grand page, which reads only the thousands.
		assertEquals(Arrays.asList("12 twelve", "$1000 grand"), rows(MoneyLab.get(context, "12,345").getNumbers().get(2)));
	}

	@Test
	public void slangGivesEveryPhraseOfANumber() {
		// Slang gives one reading per phrase, so 6 has two. 7.5 matches no phrase and gives none.
		List<ArrayList<Numbers>> six = SlangLab.get(context, "6").getNumbers();
		assertEquals(2, six.size());
		assertEquals("6 My six", rows(six.get(0)).get(0));
		assertEquals("6 Six pack", rows(six.get(1)).get(0));
		assertEquals("$1000 a Grand", rows(SlangLab.get(context, "1,000").getNumbers().get(0)).get(0));
		assertEquals(0, SlangLab.get(context, "7.5").getNumbers().size());
	}

	@Test
	public void yearsFrom2012To2014GetTwoReadings() {
		// A year from 2012 to 2014 is read both as two-thousand thirteen and as twenty thirteen.
		// 2005 has only one reading.
		List<List<String>> thirteen = readings(DateLab.get(context, "2013/03/05").getNumbers());
		assertEquals(Arrays.asList("3月 March", "5日 fifth", "2013\n年 two-thousand thirteen"), thirteen.get(0).subList(0, 3));
		assertEquals("2013\n年 twenty thirteen", thirteen.get(1).get(2));
		assertEquals(2, thirteen.size());
		assertEquals(1, DateLab.get(context, "2005/12/31").getNumbers().size());
		assertEquals("1915\n年 nineteen fifteen", rows(DateLab.get(context, "1915/01/01").getNumbers().get(0)).get(2));
		assertEquals("2020\n年 twenty twenty", rows(DateLab.get(context, "2020/01/01").getNumbers().get(0)).get(2));
		assertEquals("1905\n年 nineteen -five", rows(DateLab.get(context, "1905/01/01").getNumbers().get(0)).get(2));
	}

	@Test
	public void timesReadOClockToAfterHalfPastNoonAndMidnight() {
		// Each time maps to the toString of its readings. The cases cover o'clock, noon, midnight,
		// to the next hour, quarter, a zero minute digit and half past.
		String[][] times = {
				{"3:00 PM", "[[3 three, 00 o'clock]]"},
				{"12:00 PM", "[[12 twelve, 00 o'clock], [12PM noon]]"},
				{"12:00 AM", "[[12 twelve, 00 o'clock], [12AM midnight]]"},
				{"12:50 AM", "[[12 twelve, 50 fifty], [10 ten, まで to, 1 one]]"},
				{"3:45 PM", "[[3 three, 40 forty, 5 five], [1/4 quarter, まで to, 4 four]]"},
				{"3:15 PM", "[[3 three, 15 fifteen], [1/4 quarter, 後 after, 3 three]]"},
				{"9:05 AM", "[[9 nine, 0 O, 5 five], [5 five, 後 after, 9 nine]]"},
				{"3:30 PM", "[[3 three, 30 thirty], [1/2 half, 後 past, 3 three]]"}};
		for (String[] time : times) {
			assertEquals(time[1], readings(TimeLab.get(context, time[0]).getNumbers()).toString());
			// ShoesLab must give exactly the same readings as TimeLab for every case.
			assertEquals(time[1], readings(ShoesLab.get(context, time[0]).getNumbers()).toString());
		}
	}
}
