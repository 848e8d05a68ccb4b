/*
 * Builds a modal confirm dialog from values given through chained setters, then reads them once in
 * onCreate to fill a layout of title, message and buttons. With a negative label it shows the
 * two-button row; without one it shows a single OK row. Taps are reported to an OnCloseListener as
 * true for confirm and false for cancel, and only cancel dismisses on its own. The back key is
 * ignored unless setBack(true) was called.
 */
package com.belteto.commonlibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteto.commonlibs.R;

public class CommomDialog extends Dialog implements View.OnClickListener {
	private String title;
	private Boolean back=false;
	private String content;
	private String button_cancel;
	private String button_confirm;
	/**
	 * Passed to TextView.setTextSize, so the value is in scaled pixels; 14 applies when
	 * setContentFontSize is never called.
	 */
	private int contentFontSize = 14;
	private String positiveName;//确定按钮文字
	private String negativeName;//取消按钮文字
	private Context mContext;
	private OnCloseListener listener;
	private static int themeResId = R.style.dialog;

	public CommomDialog(Context context) {
		super(context, themeResId);
		this.mContext = context;
	}


	public CommomDialog(Context context, OnCloseListener typelistener) {
		super(context, themeResId);
		this.mContext = context;
		this.listener = typelistener;
	}

	/**
	 * Unlike the other constructors, this one takes the caller's cancel settings with the default
	 * theme instead of R.style.dialog, and sets no listener.
	 */
	protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.mContext = context;
	}
	/**
	 * back is unboxed in onKeyDown, so pass true or false rather than null.
	 */
	public CommomDialog setBack(Boolean back) {
		this.back = back;
		return this;
	}
	/**
	 * Overloads rather than overrides Dialog.setTitle: it only stores the text for initView and
	 * does not set the window title.
	 */
	public CommomDialog setTitle(String title){
		this.title= title;
		return this;
	}
	public CommomDialog setContentFontSize(int contentFontSize){
		this.contentFontSize= contentFontSize;
		return this;
	}
	public CommomDialog setContent(String content){
		this.content= content;
		return this;
	}
	public CommomDialog setPositiveButton(String name){
		this.positiveName=name;
		return this;
	}
	public CommomDialog setNegativeButton(String name){
		this.negativeName=name;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_commom);
		// Touches outside the window never close it, so closing goes through the buttons, or the
		// back key when allowed.
		setCanceledOnTouchOutside(false);
		// The setter fields are read only here, so setters called after the dialog is first
		// created do not change what is shown.
		initView();
	}

	private void initView(){
		TextView contentTxt =  findViewById(R.id.content);
		TextView titleTxt =  findViewById(R.id.title);
		TextView submitTxt =  findViewById(R.id.submit);
		submitTxt.setOnClickListener(this);
		TextView cancelTxt =  findViewById(R.id.cancel);
		//下面是LinearLayout内的TextView及其点击事件
		TextView tv_ll_ok = (TextView)findViewById(R.id.tv_ll_ok);

		LinearLayout ll_confirm = (LinearLayout)findViewById(R.id.ll_confirm);
		LinearLayout ll_ok = (LinearLayout)findViewById(R.id.ll_ok);
		cancelTxt.setOnClickListener(this);
		tv_ll_ok.setOnClickListener(this);

		// If setContent was never called, the null text leaves the message empty.
		contentTxt.setText(content);
		contentTxt.setTextSize(contentFontSize);
		// The positive label goes to both confirm buttons because which row is visible is only
		// decided below.
		if(!TextUtils.isEmpty(positiveName)){
			submitTxt.setText(positiveName);
			tv_ll_ok.setText(positiveName);
		}
		// Only one row is made visible here; the other keeps whatever visibility the layout gives
		// it.
		if(!TextUtils.isEmpty(negativeName)){
			cancelTxt.setText(negativeName);
			ll_confirm.setVisibility(View.VISIBLE);
		}else{
			ll_ok.setVisibility(View.VISIBLE);
		}
		// Without a title, the layout's own title text stays.
		if(!TextUtils.isEmpty(title)){
			titleTxt.setText(title);
		}
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancel) {
			if(listener != null){
				listener.onClick(this,false);
			}
			this.dismiss();
		} else if (id == R.id.submit) {
			if(listener != null){
				listener.onClick(this,true);
			}
		} else if (id == R.id.tv_ll_ok) {
			if(listener != null){
				listener.onClick(this,true);
			}
		}
	}
	public interface OnCloseListener{
		void onClick(Dialog dialog, boolean confirm);
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		// With back false (the default), the back key returns unhandled without calling super, so
		// Dialog's own back handling, which would cancel the dialog, never runs.
		if(!back & keyCode==KeyEvent.KEYCODE_BACK){
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
