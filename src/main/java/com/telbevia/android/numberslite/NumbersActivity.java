package com.telbevia.android.numberslite;

import android.support.v4.app.Fragment;

/**
 * Hosts a single NumbersListFragment in this activity.
 */
public class NumbersActivity extends SingleFragmentActivity {

	
	@Override
	protected Fragment createFragment() {		
		return new NumbersListFragment();
	}
	

}
