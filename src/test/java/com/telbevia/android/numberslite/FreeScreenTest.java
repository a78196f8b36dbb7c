/*
 * Robolectric tests of what a lite user can do on the numbers screen: typing, calculating,
 * deleting, hiding the keypad, speech, the Frabby button, the store offer behind other tabs, key
 * feedback and state kept across recreation. Each test builds a fresh NumbersScreen and drives it
 * through chained press and type calls. It then checks the input field, the list rows, the latest
 * toast or dialog and any started intent. The toast and dialog shadows hold only the latest one,
 * so each check reads the result of the step just before it.
 */
package com.telbevia.android.numberslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The free screen that a lite user reaches. */
@RunWith(RobolectricTestRunner.class)
public class FreeScreenTest {

	@Test
	public void launcherOpensTheNumbersScreen() {
		NumbersScreen screen = new NumbersScreen();
		assertEquals("0", screen.number());
		assertEquals(Arrays.asList("0 zero"), screen.rows());
		assertTrue(screen.text(R.id.textViewTitle).startsWith("電\n卓\nと\n数\n字"));
		assertTrue(screen.activity.findViewById(R.id.layoutKeyboard).isShown());
		assertTrue(screen.activity.findViewById(R.id.buttonPants).isShown());

		// NumbersActivity is set up on its own to show that it also presents the input field.
		NumbersActivity other = Robolectric.setupActivity(NumbersActivity.class);
		assertTrue(other.findViewById(R.id.input_number_edittext).isShown());
	}

	@Test
	public void digitsAreReadPieceByPiece() {
		// 1234 is grouped as 1,234 and read one piece per row: the thousands group, the comma as
		// the word thousand, then hundreds, tens and units.
		NumbersScreen screen = new NumbersScreen().type("1234");
		assertEquals("1,234", screen.number());
		assertEquals(Arrays.asList("1 one", ", thousand", "200 two hundred", "30 thirty", "4 four"), screen.rows());

		// A second point after "1." is dropped, and a trailing point adds no row until a digit
		// follows it.
		screen.press(R.id.buttonClear).type("1..");
		assertEquals("1.", screen.number());
		assertEquals(Arrays.asList("1 one"), screen.rows());
		screen.type("5");
		assertEquals("1.5", screen.number());
		assertEquals(Arrays.asList("1 one", ". point", "5 five"), screen.rows());
	}

	@Test
	public void calculatesChainsAndRefusesDivisionByZeroAndTooBigResults() {
		// An operator pressed after a second operand first applies the pending one, so 5+3+ shows
		// 8+, and 8+2× shows 10×.
		NumbersScreen screen = new NumbersScreen().type("5").press(R.id.buttonPlus).type("3").press(R.id.buttonPlus);
		assertEquals("8+", screen.number());
		screen.type("2").press(R.id.buttonTimes);
		assertEquals("10×", screen.number());
		// Operators run left to right with no precedence: 10×3 gives 30, and 30−4 gives 26.
		screen.type("3").press(R.id.buttonMinus).type("4").press(R.id.buttonEquals);
		assertEquals("26", screen.number());

		// Dividing by zero keeps the previous 26 on screen and only shows a toast.
		screen.press(R.id.buttonDivide).type("0").press(R.id.buttonEquals);
		assertEquals("26", screen.number());
		assertEquals(screen.activity.getString(R.string.divide_by_zero), ShadowToast.getTextOfLatestToast());

		// The product of two 15-digit numbers has 30 digits. The screen refuses it, keeps the
		// first operand and shows a toast.
		screen.press(R.id.buttonClear).type("999999999999999").press(R.id.buttonTimes)
				.type("999999999999999").press(R.id.buttonEquals);
		assertEquals("999,999,999,999,999", screen.number());
		assertEquals(screen.activity.getString(R.string.number_too_big), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesOneCharacterAndClearResets() {
		NumbersScreen screen = new NumbersScreen().type("1234").press(R.id.buttonDelete);
		assertEquals("123", screen.number());
		// After an operator, delete goes back to 0 rather than removing just the operator, so 123+
		// becomes 0.
		screen.press(R.id.buttonPlus, R.id.buttonDelete);
		assertEquals("0", screen.number());
		// Equals with no pending operator leaves the typed number as it is.
		screen.type("7").press(R.id.buttonEquals);
		assertEquals("7", screen.number());
		screen.press(R.id.buttonClear);
		assertEquals("0", screen.number());
		assertEquals(Arrays.asList("0 zero"), screen.rows());
	}

	@Test
	public void hideButtonHidesTheKeypadAndOpenButtonBringsItBack() {
		NumbersScreen screen = new NumbersScreen();
		View keyboard = screen.activity.findViewById(R.id.layoutKeyboard);
		View open = screen.activity.findViewById(R.id.buttonOpenKeyboard);
		// The open button and the keypad swap visibility, so the open button shows only while the
		// keypad is hidden.
		assertFalse(open.isShown());
		screen.press(R.id.buttonHideKeyboard);
		assertFalse(keyboard.isShown());
		assertTrue(open.isShown());
		screen.press(R.id.buttonOpenKeyboard);
		assertTrue(keyboard.isShown());
		assertFalse(open.isShown());
	}

	@Test
	public void speaksRowsAndNumberOrOffersTheVoiceOrSaysSoundIsOff() throws Exception {
		NumbersScreen screen = new NumbersScreen().type("21");
		// With no speech engine available, tapping the input field offers the voice data in a
		// dialog. Its positive button starts ACTION_INSTALL_TTS_DATA.
		screen.press(R.id.input_number_edittext);
		AlertDialog voice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(voice.isShowing());
		voice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the posted click, so the started intent is recorded before it is read.
		ShadowLooper.idleMainLooper();
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(screen.activity).getNextStartedActivity().getAction());

		// Installing a package under the engine's name and making US English available lets the
		// screen speak through the TextToSpeech instance the shadow created last.
		PackageInfo engine = new PackageInfo();
		engine.packageName = "com.google.android.tts";
		shadowOf(screen.activity.getPackageManager()).installPackage(engine);
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		ListView list = screen.list();
		// Clicking row 1 speaks only that row's words. Tapping the field speaks the whole number,
		// which ends with a space.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("one", shadowOf(tts).getLastSpokenText());
		screen.press(R.id.input_number_edittext);
		assertEquals("twenty one ", shadowOf(tts).getLastSpokenText());

		((AudioManager) screen.activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		// The last spoken text is cleared so that the null check proves nothing was spoken in
		// silent mode.
		shadowOf(tts).clearLastSpokenText();
		screen.press(R.id.input_number_edittext);
		assertEquals(null, shadowOf(tts).getLastSpokenText());
		assertEquals(screen.activity.getString(R.string.sound_off), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void frabbyShowsItsMessagesInTurnAndWraps() {
		NumbersScreen screen = new NumbersScreen().press(R.id.buttonFrabby);
		assertEquals("Hello! My name is Frabby!", ShadowToast.getTextOfLatestToast());
		screen.press(R.id.buttonFrabby);
		assertEquals("Let's count", ShadowToast.getTextOfLatestToast());
		// Two presses show the first two messages, and 31 more reach See you!, the 33rd. The next
		// press wraps back to the first.
		for (int i = 0; i < 31; i++) {
			screen.press(R.id.buttonFrabby);
		}
		assertEquals("See you!", ShadowToast.getTextOfLatestToast());
		screen.press(R.id.buttonFrabby);
		assertEquals("Hello! My name is Frabby!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherTabsOfferTheFullVersionInTheStore() {
		// Every other tab, buttonPants included, is gated in the lite version. Each press shows
		// the lite toast and the full-version dialog and leaves the typed 12 as it was.
		int[] tabs = {R.id.buttonNumber, R.id.buttonOrder, R.id.buttonFraction, R.id.buttonMoney, R.id.buttonSlang,
				R.id.buttonDat, R.id.buttonTim, R.id.buttonTemp, R.id.buttonPants};
		NumbersScreen screen = new NumbersScreen().type("12");
		for (int tab : tabs) {
			// Resetting the toast shadow makes each check see only the toast from this tab.
			ShadowToast.reset();
			screen.press(tab);
			assertEquals(screen.activity.getString(R.string.lite_version1), ShadowToast.getTextOfLatestToast());
			assertEquals("フルバージョン", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			assertEquals("12", screen.number());
		}
		// The positive button of the last dialog opens the full version's store page through an
		// ACTION_VIEW market intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.telbevia.android.numbers", store.getDataString());
	}

	@Test
	public void keysGiveHapticFeedbackAndClickInNormalRingerMode() throws Exception {
		// soundPool is static and can outlive one test, so it is cleared by reflection. The screen
		// then makes a new pool whose plays this test can inspect.
		Field pool = NumbersListFragment.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		pool.set(null, null);
		NumbersScreen screen = new NumbersScreen().press(R.id.button7);
		View seven = screen.activity.findViewById(R.id.button7);
		assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(seven).lastHapticFeedbackPerformed());
		SoundPool sounds = (SoundPool) pool.get(null);
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.button_click));

		shadowOf(sounds).clearPlayed();
		((AudioManager) screen.activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		screen.press(R.id.buttonPlus);
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.button_click));
		assertEquals(HapticFeedbackConstants.VIRTUAL_KEY,
				shadowOf((View) screen.activity.findViewById(R.id.buttonPlus)).lastHapticFeedbackPerformed());
	}

	@Test
	public void tabPendingOperationAndFrabbySurviveRecreation() throws Exception {
		// Two Frabby presses, the money tab and a pending 5+ are set before recreation. Afterwards
		// the title, the pending sum and Frabby's position all come back, so 3= gives $8 and the
		// third message shows.
		NumbersScreen screen = new NumbersScreen().press(R.id.buttonFrabby, R.id.buttonFrabby).tab(4)
				.type("5").press(R.id.buttonPlus).recreate();
		assertTrue(screen.text(R.id.textViewTitle).startsWith("電\n卓\nと\nお\n金"));
		screen.type("3").press(R.id.buttonEquals);
		assertEquals("$8", screen.number());
		screen.press(R.id.buttonFrabby);
		assertEquals("One!", ShadowToast.getTextOfLatestToast());
	}
}
