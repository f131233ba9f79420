/*
 * ListView that measures its height as AT_MOST Integer.MAX_VALUE >> 2, so it reports a height
 * large enough for all its rows instead of the height its parent offers.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import app.trace.MethodTrace;

public class CustomListView extends ListView {
	public CustomListView(Context context) {
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		MethodTrace.enter(960);
		// A MeasureSpec keeps its mode in the top two bits, so the largest size it can carry is
		// Integer.MAX_VALUE shifted right by two. The width spec is passed through unchanged.
		int expandSpec = MeasureSpec.makeMeasureSpec(
		        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		MethodTrace.exit(960);
	}

}
