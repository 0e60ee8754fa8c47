/*
 * Draws a vertical index strip (an up arrow, A to Z, and #) and reports which letter the finger is
 * over. onDraw divides the height into equal rows and draws each letter centred, highlighting the
 * one at selectedIndex. dispatchTouchEvent maps the touch's y to an index and, when that index
 * changes, notifies the listener, shows the letter in the optional tip view and redraws. Lifting
 * or cancelling the touch clears the selection and hides the tip.
 */
package com.brarono.green.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.R;

/**
 * 侧边栏
 */
public class SideBar extends View {
	// 触摸事件
	private OnTouchingLetterChangedListener touchListener;
	// 索引字母
	public static String[] letters = { "↑","A", "B", "C", "D", "E", "F", "G",  
            "H", "I", "J", "K", "L", "M", "N", "O", "P",  
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" ,"#"};
	/**
	 * The value -1 means no letter is touched. It is also the value compared against on each move,
	 * so sliding within one row fires the listener only once.
	 */
	private int selectedIndex = -1;//定义角标，用于确定当前触摸的字母下标
	private Paint paint = new Paint();
	private TextView tipView;
	private Context context;
	
	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
	}

	public SideBar(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 设置textView，方便点击字母时显示出该字母
	 */
	public void setTextView(TextView textView) {
		tipView = textView;
	}
	
	@Override 
    protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Example: a 565 px tall view with 28 letters gives rows of (565 - 5) / 28 = 20 px.
		int singleHeight = (height - 5) / letters.length;
		for(int i = 0; i < letters.length; i++){
			paint.setColor(Color.parseColor("#acacac"));
			paint.setAntiAlias(true);  //抗锯齿
			paint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_12));
			//选中的状态
			if(i == selectedIndex){
				paint.setColor(Color.parseColor("#43c632"));
		        paint.setFakeBoldText(true);
		    }
			 // x坐标等于中间-字符串宽度的一半
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;  
			// drawText takes y as the text baseline, so each letter sits at the bottom of its row:
			// row 0 at 20 px, row 1 at 40 px in the example above.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// The reset clears the highlight colour and fake bold, so only the selected letter
			// gets them. Colour, antialiasing and size are set again at the top of each pass.
			paint.reset();//重置画笔
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// 获取手指按下的Y相对于该组件Y的坐标
		float y = event.getY();
		// 计算手指所处的位置相对于View的字母的下标
		int c = (int) (y / getHeight() * letters.length);
		int oldChoose = selectedIndex;
		OnTouchingLetterChangedListener listener = touchListener;
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			// 在满足一定条件下触发监听事件，并更新View的颜色、文字等
			if (oldChoose != c && c >= 0 && c < letters.length) {
				if (listener != null) {
					listener.onLetterChanged(letters[c]);
				}
				if (tipView != null) {
					tipView.setText(letters[c]);
					tipView.setVisibility (View.VISIBLE);
				}
				this.selectedIndex = c;
				invalidate();
			}
		} else {
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			this.selectedIndex = -1;
	  		invalidate();
	  		if (tipView != null) {
			  tipView.setVisibility(View.INVISIBLE);
	  		}
		}
		// Returning true consumes every event, so the strip keeps getting the whole gesture,
		// including the move and up events that update and clear the selection.
		return true;
	}


	//向外公开的方法
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.touchListener = onTouchingLetterChangedListener;
	}
	
	//触摸接口
	public interface OnTouchingLetterChangedListener {
		void onLetterChanged(String s);
	}
}
