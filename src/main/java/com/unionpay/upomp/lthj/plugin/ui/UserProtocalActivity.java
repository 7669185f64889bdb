/*
 * A list screen for user protocols. On creation it inflates the layout, installs a
 * UserProtocalAdapter as the list's adapter and wires the back button to a BackClickListener. List
 * taps are handed to the adapter by position.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.unionpay.upomp.lthj.link.PluginLink;

import unnamed.BackClickListener;

/**
 * 用户协议列表界面
 * 
 */
public class UserProtocalActivity extends ListActivity {

	// 返回按钮
	private Button backButton;
	private UserProtocalAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(PluginLink.getLayoutupomp_lthj_userprotocal());
		adapter = new UserProtocalAdapter(this, this);
		setListAdapter(adapter);
		backButton = (Button) this.findViewById(PluginLink.getIdupomp_lthj_mainbackbutton());
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Only the position is passed on; the row view and id are not used.
		adapter.clickItem(position);
	}
}
