package com.telbevia.android.numberslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		Activity activity = Robolectric.setupActivity(NumbersListActivity.class);
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!key.isEmpty()) {
				press(activity, key);
			}
		}
		ShadowLooper.idleMainLooper();
		System.out.println("number: " + text(activity, R.id.input_number_edittext));
		if (activity.findViewById(R.id.convertView).isShown()) {
			System.out.println("converted: " + text(activity, R.id.converted_number_edittext));
		}
		ListAdapter rows = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			Numbers row = (Numbers) rows.getItem(i);
			System.out.println("  " + row.getRealNumbers() + " / " + row.getWrittenNumbers());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
		}
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	private static void press(Activity activity, String key) throws Exception {
		String[][] names = {{".", "buttonDot"}, {"±", "buttonNegative"}, {"+", "buttonPlus"},
				{"-", "buttonMinus"}, {"×", "buttonTimes"}, {"x", "buttonTimes"}, {"÷", "buttonDivide"},
				{"/", "buttonDivide"}, {"=", "buttonEquals"}, {"del", "buttonDelete"}, {"clear", "buttonClear"}};
		String name = key.matches("[0-9]") ? "button" + key : key;
		for (String[] pair : names) {
			if (pair[0].equals(key)) {
				name = pair[1];
			}
		}
		activity.findViewById(R.id.class.getField(name).getInt(null)).performClick();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
