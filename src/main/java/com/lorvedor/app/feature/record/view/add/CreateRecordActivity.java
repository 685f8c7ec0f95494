/*
 * Hosts the record list screen. On a fresh start it adds a ListRecordFragment to
 * R.id.fragment_container. It also acts as the Provider of a ViewInjector for that fragment.
 * injectDependencies builds the component from the app component and an activity holder, and get
 * returns it. Until injectDependencies has run, get returns null, because the field starts out
 * null.
 */
package com.lorvedor.app.feature.record.view.add;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;
import com.lorvedor.app.feature.record.view.list.ListRecordFragment;
import app.provider.Provider;
import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;

public class CreateRecordActivity extends BaseActivity implements Provider<ViewInjector>
{
	/**
	 * Set only in injectDependencies and handed out by get.
	 */
	public ViewInjector component;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// After recreation the restored list fragment stays.
		if (savedInstanceState == null)
		{
			showRecordFragment();
		}
	}

	@Override
	public ViewInjector get()
	{
		return component;
	}

	/**
	 * The fragment is added rather than replaced and is put on the back stack under its class
	 * name. commitFragmentSafely performs the commit.
	 */
	public final void showRecordFragment()
	{
		Fragment recordFragment = new ListRecordFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.fragment_container, recordFragment);
		fragmentTransaction.addToBackStack(ListRecordFragment.class.getName());
		commitFragmentSafely(fragmentTransaction);
	}

	@Override
	public void injectDependencies()
	{
		super.injectDependencies();
		// Built after super.injectDependencies() has run. The result replaces component, which get
		// returns to fragments that ask for their injector.
		component = DaggerMainComponent.builder().appComponent(getAppComponent()).activityHolder(createActivityHolder()).build();
	}

}
