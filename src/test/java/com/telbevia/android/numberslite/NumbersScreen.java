/*
 * Wraps one NumbersListActivity built and set up by Robolectric, so tests can press views by id,
 * type keys, and read the input field and the list rows. press, type, tab and recreate return the
 * same object, so steps chain. The controller is kept so that recreate can rebuild the activity.
 * After that, the activity field points to the new instance, and every later lookup goes through
 * it.
 */
package com.telbevia.android.numberslite;

import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: the numbers screen as NumbersListActivity opens it, pressed by view id and read as
 * the user sees it.
 */
class NumbersScreen {
	final ActivityController<NumbersListActivity> controller;
	FragmentActivity activity;

	NumbersScreen() {
		controller = Robolectric.buildActivity(NumbersListActivity.class).setup();
		activity = controller.get();
	}

	NumbersScreen press(int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
		return this;
	}

	/** Types digits and points through the keypad. */
	NumbersScreen type(String keys) {
		for (char key : keys.toCharArray()) {
			// digitId subtracts '0' to index the ids array, so only the characters 0 to 9 and the
			// point are valid. Any other character falls outside the array and throws.
			press(key == '.' ? R.id.buttonDot : digitId(key));
		}
		return this;
	}

	private static int digitId(char key) {
		int[] ids = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
				R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
		return ids[key - '0'];
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String number() {
		return text(R.id.input_number_edittext);
	}

	/** Each row of the list as "digits words". */
	List<String> rows() {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list().getAdapter();
		// When the list has no adapter, the result is an empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Items are cast to Numbers, so the adapter must hold Numbers rows.
			Numbers row = (Numbers) adapter.getItem(i);
			rows.add(row.getRealNumbers() + " " + row.getWrittenNumbers());
		}
		return rows;
	}

	ListView list() {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	NumbersListFragment fragment() {
		return (NumbersListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	/** Opens a tab as the fragment itself does once past the purchase check. */
	NumbersScreen tab(int tab) throws Exception {
		// setTab is private, so it is reached by reflection. This bypasses the purchase check that
		// the tab buttons go through.
		Method setTab = NumbersListFragment.class.getDeclaredMethod("setTab", int.class);
		setTab.setAccessible(true);
		setTab.invoke(fragment(), tab);
		return this;
	}

	NumbersScreen recreate() {
		// recreate returns a new activity instance, so views taken from the old one must not be
		// used afterwards.
		activity = controller.recreate().get();
		return this;
	}
}
