/*
 * Adapts BankManagerActivity's cardItems for a list view. Each item is a Map whose "bankmessage"
 * and "isDefault" strings fill one inflated row. The list is read afresh on every call, so the
 * activity must change cardItems before the adapter is told its data changed.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.unionpay.upomp.lthj.link.PluginLink;

import java.util.Map;

/**
 * The bound-card rows: the card text and the default mark of each item of cardItems.
 */
public class MyAdapter extends BaseAdapter {

	private final Context context;

	private final BankManagerActivity activity;

	public MyAdapter(Context context, BankManagerActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return activity.cardItems == null ? 0 : activity.cardItems.size();
	}

	public Object getItem(int position) {
		return activity.cardItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated once and then reused. Both texts are set on every call, so a
			// reused row never shows a stale card.
			convertView = LayoutInflater.from(context).inflate(PluginLink.getLayoutupomp_lthj_bankcard_item(), parent, false);
		}
		Map item = (Map) getItem(position);
		((TextView) convertView.findViewById(PluginLink.getIdupomp_lthj_bankmessage())).setText((String) item.get("bankmessage"));
		((TextView) convertView.findViewById(PluginLink.getIdupomp_lthj_bankdefault())).setText((String) item.get("isDefault"));
		return convertView;
	}
}
