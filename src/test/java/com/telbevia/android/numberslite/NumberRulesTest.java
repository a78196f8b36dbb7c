/*
 * Robolectric tests of the keypad rules on NumbersScreen: grouping, the sign key, the thirty-digit
 * and two-decimal limits, replacing and cancelling operators, division results, and how delete
 * treats a leading minus or dollar sign.
 */
package com.telbevia.android.numberslite;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keypad's rules: formatting, the operators, delete and the sign. */
@RunWith(RobolectricTestRunner.class)
public class NumberRulesTest {

	@Test
	public void negativeKeyNegatesTheWholeNumber() {
		// The sign applies to the whole number and is read as a negative row before the groups.
		NumbersScreen screen = new NumbersScreen().type("12345678").press(R.id.buttonNegative);
		assertEquals("-12,345,678", screen.number());
		assertEquals(Arrays.asList("- negative", "12 twelve", ", million", "300 three hundred", "40 forty",
				"5 five", ", thousand", "600 six hundred", "70 seventy", "8 eight"), screen.rows());

		screen.press(R.id.buttonClear).type("12").press(R.id.buttonNegative);
		assertEquals("-12", screen.number());
		// Pressing the sign key again removes the minus.
		screen.press(R.id.buttonNegative);
		assertEquals("12", screen.number());
		screen.press(R.id.buttonClear).type("12.5").press(R.id.buttonNegative);
		assertEquals("-12.5", screen.number());
	}

	@Test
	public void numbersKeepThirtyDigitsAndTwoDecimals() throws Exception {
		// 31 digits are typed but only 30 are kept. The final 2 is ignored, so the number still
		// ends in 1.
		NumbersScreen screen = new NumbersScreen().type("1111111111111111111111111111112");
		assertEquals(30, screen.number().replaceAll("[^0-9]", "").length());
		assertEquals("1", screen.number().substring(screen.number().length() - 1));
		// A third decimal is dropped, while 2.0 keeps its typed zero.
		screen.press(R.id.buttonClear).type("1.234");
		assertEquals("1.23", screen.number());
		screen.press(R.id.buttonClear).type("2.0");
		assertEquals("2.0", screen.number());

		// On the money tab, a single decimal is padded to cents: 1.5 shows $1.50, and the next
		// digit replaces the padding, giving $1.53.
		screen.tab(4).type("1..");
		assertEquals("$1.", screen.number());
		screen.type("5");
		assertEquals("$1.50", screen.number());
		screen.type("3");
		assertEquals("$1.53", screen.number());
	}

	@Test
	public void operatorsChangeCancelAndRound() {
		// A second operator replaces the first, so 5+× becomes 5×.
		NumbersScreen screen = new NumbersScreen().type("5").press(R.id.buttonPlus, R.id.buttonTimes);
		assertEquals("5×", screen.number());
		screen.type("3").press(R.id.buttonEquals);
		assertEquals("15", screen.number());

		// Pressing minus twice cancels it, so the next digit is appended to 15.
		screen.press(R.id.buttonMinus, R.id.buttonMinus);
		assertEquals("15", screen.number());
		screen.type("2");
		assertEquals("152", screen.number());

		screen.press(R.id.buttonMinus).type("155").press(R.id.buttonEquals);
		assertEquals("-3", screen.number());
		// 1÷8 is 0.125, shown with two decimals as 0.12.
		screen.press(R.id.buttonClear).type("1").press(R.id.buttonDivide).type("8").press(R.id.buttonEquals);
		assertEquals("0.12", screen.number());
	}

	@Test
	public void deleteKeepsALeadingSignOrDollar() throws Exception {
		// Delete keeps the minus while digits remain, and removing the last digit returns to 0.
		NumbersScreen screen = new NumbersScreen().type("12").press(R.id.buttonNegative, R.id.buttonDelete);
		assertEquals("-1", screen.number());
		screen.press(R.id.buttonDelete);
		assertEquals("0", screen.number());

		screen.tab(4).type("12.3");
		assertEquals("$12.30", screen.number());
		// On the money tab, delete removes the padded cents together with the point, so $12.30
		// becomes $12.
		screen.press(R.id.buttonDelete);
		assertEquals("$12", screen.number());
		screen.press(R.id.buttonClear).type("5").press(R.id.buttonNegative);
		// A negative amount shows the minus after the dollar sign. Deleting its only digit gives
		// $0.
		assertEquals("$-5", screen.number());
		screen.press(R.id.buttonDelete);
		assertEquals("$0", screen.number());
	}
}
