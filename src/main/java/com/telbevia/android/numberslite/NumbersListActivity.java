/*
 * Supplies a new NumbersListFragment as the fragment SingleFragmentActivity asks for.
 */
package com.telbevia.android.numberslite;

import android.support.v4.app.Fragment;

public class NumbersListActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new NumbersListFragment();
	}
	
}
