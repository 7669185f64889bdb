/*
 * Runs the plug-in's pay start under Robolectric and captures what the trade tab shows. It starts
 * the gateway, opens the plug-in with the pay order and waits until the trade tab's activity is
 * hosted by the returned index activity. It then prints every visible non-empty text in the window
 * and renders the decor view into a PNG. The gateway is stopped at the end.
 */
package com.unionpay.upomp.lthj;

import static com.unionpay.upomp.lthj.PluginTestSupport.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.unionpay.upomp.lthj.plugin.ui.IndexActivity;
import com.unionpay.upomp.lthj.plugin.ui.TradeManagerActivity;

/**
 * Not a test: starts the stand-in gateway, starts the plug-in with order ORD0001 as a merchant's
 * app would, prints the trade tab's texts and saves the screen as target/start-example.png.
 * Run: mvn -o test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartExample {

	@Test
	public void run() throws Exception {
		startGateway();
		IndexActivity index = startPay();
		// The parent check ties the static instance to this index, so an instance that is set but
		// hosted elsewhere does not end the wait.
		waitFor(() -> TradeManagerActivity.instance != null && TradeManagerActivity.instance.getParent() == index);
		View root = index.getWindow().getDecorView();
		print(root);
		// Measuring and laying out by hand gives the decor view the bitmap's size before draw. The
		// 360 by 640 pixels passed to measure, layout and createBitmap must stay equal, or the
		// saved image is cropped or has empty space.
		root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 360, 640);
		Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start-example.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so Android ignores the quality argument of 100 here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to " + png.getAbsolutePath());
		gateway.stop();
	}

	/**
	 * Walks the view tree depth first in child order. A view that is not VISIBLE (INVISIBLE or
	 * GONE) is skipped together with its whole subtree. Buttons and EditTexts are TextViews, so
	 * their labels and typed text are printed too.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("screen: " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
