/*
 * Feeds a list with the two agreement titles. clickItem opens the full text at the same position
 * in a dialog over the activity. titles and texts are parallel arrays of string resource ids, so a
 * new agreement needs an entry at the same index in both arrays.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.unionpay.upomp.lthj.link.PluginLink;

import unnamed.UiUtil;

/**
 * 用户协议列表
 */
public class UserProtocalAdapter extends BaseAdapter {

	private final Context context;
	private final UserProtocalActivity activity;

	// 协议标题和正文，按位置一一对应
	private final int[] titles = { PluginLink.getStringupomp_lthj_protocol_service_title(),
			PluginLink.getStringupomp_lthj_protocol_privacy_title() };
	private final int[] texts = { PluginLink.getStringupomp_lthj_protocol_service_text(),
			PluginLink.getStringupomp_lthj_protocol_privacy_text() };

	public UserProtocalAdapter(Context context, UserProtocalActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public int getCount() {
		return titles.length;
	}

	public Object getItem(int position) {
		// Returns the resolved title string, while getView passes the resource id straight to
		// setText; both show the same text.
		return context.getString(titles[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		if (textView == null) {
			// The cast holds because every row made here is a simple_list_item_1 TextView.
			textView = (TextView) LayoutInflater.from(context).inflate(
					android.R.layout.simple_list_item_1, parent, false);
		}
		textView.setText(titles[position]);
		return textView;
	}

	public void clickItem(int position) {
		UiUtil.showProtocolDialog(activity, context.getString(texts[position]));
	}
}
