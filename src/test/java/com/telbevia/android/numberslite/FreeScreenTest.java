package com.telbevia.android.numberslite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeScreenTest {

	@Test
	public void launcherOpensTheNumbersScreen() {
		Activity activity = Robolectric.setupActivity(NumbersListActivity.class);
		assertEquals("0", ((TextView) activity.findViewById(R.id.input_number_edittext)).getText().toString());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		Numbers row = (Numbers) list.getAdapter().getItem(0);
		assertEquals("0 zero", row.getRealNumbers() + " " + row.getWrittenNumbers());
	}
}
