/*
 * Base for activities that show a single fragment. Subclasses supply the fragment through
 * createFragment, and onCreate calls it only when the container is still empty.
 */
package com.telbevia.android.numberslite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Shows the activity_fragment screen and hosts the fragment that createFragment gives in its
 * fragmentContainer. After recreation the fragment manager already holds it.
 */
public abstract class SingleFragmentActivity extends FragmentActivity {

	protected abstract Fragment createFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so that the fragmentContainer view exists when the transaction
		// adds into it.
		setContentView(R.layout.activity_fragment);
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentById(R.id.fragmentContainer);
		// Without this null check, a recreated activity would add a second fragment on top of the
		// one the manager restored.
		if (fragment == null) {
			fragment = createFragment();
			fm.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
		}
	}
}
