// Small working replacement for the B4A runtime's CanvasWrapper, written from this project's
// callers: it draws on a bitmap that becomes the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

public class CanvasWrapper {
	private View target;
	private Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Sized from the layout params while the view is not laid out yet. */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = view.getWidth() > 0 ? view.getWidth() : lp.width;
		int h = view.getHeight() > 0 ? view.getHeight() : lp.height;
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = view;
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
		target.invalidate();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
		target.invalidate();
	}
}
