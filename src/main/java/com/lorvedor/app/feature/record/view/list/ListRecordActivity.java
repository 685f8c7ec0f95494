/*
 * A bare activity that only defers to BaseActivity on creation.
 */
package com.lorvedor.app.feature.record.view.list;

import android.os.Bundle;

import com.lorvedor.app.base.activity.BaseActivity;

public class ListRecordActivity extends BaseActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
