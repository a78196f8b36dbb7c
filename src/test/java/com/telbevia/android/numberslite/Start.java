/*
 * Runs the app headless through Robolectric with native graphics, for use by hand. The keys system
 * property is split on whitespace, and each key is turned into a view id and pressed. Then the
 * input, any converted value, the rows, the latest toast and any open dialog are printed, and the
 * window is drawn into a PNG.
 */
package com.telbevia.android.numberslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: opens the app in Robolectric, presses the keys given as
 * -Dkeys (a key's text, or a view id such as buttonMoney), prints the screen and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		NumbersScreen screen = new NumbersScreen();
		// With no keys property, the split yields one empty string, which the isEmpty check skips.
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!key.isEmpty()) {
				screen.press(id(key));
			}
		}
		// Idling the main looper runs posted work, so both the printed state and the drawing
		// include it.
		ShadowLooper.idleMainLooper();
		System.out.println("number: " + screen.number());
		if (screen.activity.findViewById(R.id.convertView).isShown()) {
			System.out.println("converted: " + screen.text(R.id.converted_number_edittext));
		}
		for (String row : screen.rows()) {
			System.out.println("  " + row);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
		}
		View root = screen.activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// FileOutputStream does not create the target directory, so that directory must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	private static int id(String key) throws Exception {
		String[][] names = {{".", "buttonDot"}, {"±", "buttonNegative"}, {"+", "buttonPlus"},
				{"-", "buttonMinus"}, {"×", "buttonTimes"}, {"x", "buttonTimes"}, {"÷", "buttonDivide"},
				{"/", "buttonDivide"}, {"=", "buttonEquals"}, {"del", "buttonDelete"}, {"clear", "buttonClear"}};
		// A single digit becomes "button" plus that digit, and an exact match in the table
		// overrides the name. Anything else is used as an R.id field name, and an unknown name
		// throws NoSuchFieldException.
		String name = key.matches("[0-9]") ? "button" + key : key;
		for (String[] pair : names) {
			if (pair[0].equals(key)) {
				name = pair[1];
			}
		}
		return R.id.class.getField(name).getInt(null);
	}
}
