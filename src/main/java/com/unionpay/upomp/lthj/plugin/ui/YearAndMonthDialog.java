/*
 * Shows a non-cancelable dialog with a year wheel and a month wheel, and only one of them is
 * visible depending on type. On confirm it formats the choice as text, masks the EditText with
 * "**", encrypts the text through JniMethod and passes the bytes to the CipherHolder. setType
 * changes only the onClick format, not which wheel is visible.
 */
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.unionpay.upomp.lthj.link.PluginLink;
import com.unionpay.upomp.lthj.wheel.widget.WheelView;

import java.util.Calendar;

import unnamed.CipherHolder;
import unnamed.NumericWheelAdapter;

/**
 * 年月选择dialog
 * 
 */
public class YearAndMonthDialog implements DialogInterface.OnClickListener {
	
	private AlertDialog dialog;
	
	private WheelView monthWheel;
	
	private WheelView yearWheel;
	
	// 输入框
	private EditText inputText;
	
	//当前年份
	private int year;
	
	/**
	 * The constructor reads this to choose the visible wheel, and onClick reads it to choose the
	 * format.
	 */
	private int type;	//年或月  0：月  1：年
	
	//加密接口
	private CipherHolder callback;

	/**
	 * 构造器
	 * @param context
	 * @param inputText
	 * @param type
	 * @param callback
	 */
	public YearAndMonthDialog(Context context, EditText inputText,int type,CipherHolder callback){
		dialog = new AlertDialog.Builder(context).create();
		this.inputText = inputText;
		this.callback = callback;
		this.type = type;
		dialog.setTitle("选择有效期时间");
		LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View textEntryView = factory.inflate(PluginLink.getLayoutupomp_lthj_time_layout(), null);
		dialog.setView(textEntryView);
		// The back key cannot cancel the dialog, so it closes through the confirm button, whose
		// onClick dismisses it.
		dialog.setCancelable(false);
		
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		
		yearWheel = (WheelView)textEntryView.findViewById(PluginLink.getIdupomp_lthj_yearWheelView());
		yearWheel.setAdapter(new NumericWheelAdapter(year,year + 10));
		yearWheel.setLabel("年");
		
		monthWheel = (WheelView)textEntryView.findViewById(PluginLink.getIdupomp_lthj_monthWheelView());
		monthWheel.setAdapter(new NumericWheelAdapter(1,12));
		monthWheel.setLabel("月");
		
		if(this.type == 0){
			monthWheel.setVisibility(View.VISIBLE);
			yearWheel.setVisibility(View.GONE);
		} else if(this.type == 1){
			monthWheel.setVisibility(View.GONE);
			yearWheel.setVisibility(View.VISIBLE);
		}
		
		yearWheel.setCurrentItem(year);
		
		
		dialog.setButton("确定", this);
	}
	
	/**
	 * 设置输入框
	 * @param inputText
	 */
	public void setInputText(EditText inputText){
		this.inputText = inputText;
	}
	
	public int getYear(){
		// The wheel index is an offset from the year captured at construction: index 3 with year
		// 2024 gives 2027.
		return year + yearWheel.getCurrentItem();
	}
	
	public int getMonth(){
		// Indexes start at zero, so index 0 gives month 1 and index 11 gives month 12.
		return monthWheel.getCurrentItem()+1;
	}

	/**
	 * @return type
	 */
	public int getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * 显示对话框
	 */
	public void show(){
		if(dialog != null){
			dialog.show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		StringBuffer sb = new StringBuffer();
		if(type == 0){
			// Pads the month to two digits: month 3 becomes "03", and month 11 stays "11".
			if(getMonth()<10){
				sb.append("0").append(getMonth());
			}else{
				sb.append(getMonth());
			}
			
		} else if(type == 1){
			// Keeps only the last two digits of the year: 2027 - 2000 gives "27".
			sb.append(getYear() - 2000);
		}
		
		inputText.setClickable(true);
		// The field shows only a mask, and the chosen value leaves this class only in encrypted
		// form through the callback.
		inputText.setText("**");
		
		byte[] data = JniMethod.getJniMethod().encryptConfig(sb.toString().getBytes(), sb.toString().getBytes().length);
		
		// Empties the plaintext buffer once the encrypted bytes exist.
		sb.delete(0, sb.length());
		callback.setData(data);
		
		dialog.dismiss();
	}
}
