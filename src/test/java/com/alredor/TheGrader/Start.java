/*
 * Starts main once as a new process would, prints the title and message of any dialog still
 * showing and then every visible text on screen, and renders the window into a PNG. It asserts
 * nothing. Native graphics mode is what lets draw produce real pixels for the file.
 */
package com.alredor.TheGrader;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: README's start command. Starts main in its host at 720 x 1280 px, prints the texts on
 * screen and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main m = Host.start().get();
		StringBuilder out = new StringBuilder();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		// A start with no saved settings leaves the first-run dialog up, so its text is printed
		// ahead of the screen's.
		if (box != null && box.isShowing())
			out.append("[").append(shadowOf(box).getTitle()).append("] ").append(shadowOf(box).getMessage())
					.append("\n\n");
		View root = m.getWindow().getDecorView();
		Host.texts(root, out);
		System.out.println(out);
		// The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
		// height is 0.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative to the working directory, and the stream fails if target does not
		// exist.
		try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
