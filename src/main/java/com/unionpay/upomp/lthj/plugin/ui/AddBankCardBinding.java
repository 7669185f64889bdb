/*
 * A dialog that shows one text row for each bound card in cards, where each card is a
 * GetBundleBankCardList. Tapping a row writes its index to
 * TradeManagerActivity.instance.bankIndex, shows the card text and the card's mobile number on
 * that screen, and closes. Rows and cards share positions, so cards must not change while the
 * dialog is open.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.plugin.model.GetBundleBankCardList;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.UiUtil;

/**
 * Lists the member's bound cards; a pick becomes the card of the quick pay.
 */
public class AddBankCardBinding extends Dialog implements AdapterView.OnItemClickListener {

	private Vector cards;

	public AddBankCardBinding(Context context, int theme, Vector cards) {
		super(context, theme);
		this.cards = cards;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(PluginLink.getLayoutupomp_lthj_bankcard_choose());
		ArrayList<String> items = new ArrayList<String>();
		// A null cards gives an empty list. Rows keep the order of cards, so a row position
		// indexes cards directly.
		for (int i = 0; cards != null && i < cards.size(); i++) {
			items.add(cardText((GetBundleBankCardList) cards.get(i)));
		}
		ListView list = (ListView) findViewById(PluginLink.getIdupomp_lthj_bankcard_listview());
		list.setAdapter(new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(this);
	}

	/**
	 * Bank name, then the card use (type 00 or 01 mapped to its word, any other code shown as it
	 * is), then the last four digits. For example, pan 6222001234 ends in 1234; a pan of four
	 * characters or fewer, or a null one, adds nothing.
	 */
	static String cardText(GetBundleBankCardList card) {
		String cardUse = card.panType;
		if ("00".equals(card.panType)) {
			cardUse = "借记卡";
		} else if ("01".equals(card.panType)) {
			cardUse = "信用卡";
		}
		String last = "";
		if (card.pan != null && card.pan.length() > 4) {
			last = card.pan.substring(card.pan.length() - 4);
		}
		return card.panBank + cardUse + last;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GetBundleBankCardList card = (GetBundleBankCardList) cards.get(position);
		TradeManagerActivity trade = TradeManagerActivity.instance;
		// TradeManagerActivity.instance must be set here. Only the two views are checked for null.
		trade.bankIndex = position;
		if (trade.defaultBankTextView != null) {
			trade.defaultBankTextView.setText(cardText(card));
		}
		if (trade.phonenum_textview != null && card.mobileNumber != null) {
			// Only an 11-character number is masked through UiUtil.maskMobileNumber; any other
			// length is shown unchanged.
			trade.phonenum_textview.setText(card.mobileNumber.length() == 11
					? UiUtil.maskMobileNumber(card.mobileNumber) : card.mobileNumber);
		}
		dismiss();
	}
}
