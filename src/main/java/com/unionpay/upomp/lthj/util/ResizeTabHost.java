/*
 * A TabHost that passes each size change, with the new and old width and height, to an optional
 * SizeChangedListener after the superclass has handled it. Layout and measuring only call the
 * superclass.
 */
package com.unionpay.upomp.lthj.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import unnamed.SizeChangedListener;

/**
 * 尺寸大小变化时通知监听器
 * 
 */
public class ResizeTabHost extends TabHost {

	
    private SizeChangedListener sizeListener;

    
    
    public ResizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeListener(SizeChangedListener sizeListener) {
        this.sizeListener = sizeListener;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is optional, so with none set a size change is handled only by the
        // superclass.
        if(sizeListener != null){
        	sizeListener.onBoundsChanged(w, h, oldw, oldh);
        }
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	
        super.onLayout(changed, l, t, r, b);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
