/*
 * Draws an animated six-axis radar hexagon. setData stores the view size and six scores, resets
 * progress and starts a thread running run(). run raises progress one frame at a time up to
 * maxFrames (60), pausing 10 ms and calling postInvalidate after each step. onDraw places each
 * vertex at score / maxFrames * progress * scale pixels from the centre, so the shape grows
 * outward until progress reaches 60. Each frame fills the hexagon translucently, strokes it white,
 * strokes it again in the paint colour and draws a marker bitmap near every vertex.
 */
package com.velvolia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dranevex.R;

import java.util.List;

public class SpiderWebChart extends View implements Runnable
{
  /**
   * One Paint is shared by all three passes and the markers, so each pass sets style, colour and
   * stroke width again before drawing.
   */
  private Paint paint = null;
  /**
   * Stays null until setData runs; onDraw draws nothing while it is null.
   */
  private List values = null;
  /**
   * Frames shown so far, from 0 to maxFrames; a vertex sits at progress / maxFrames of its full
   * distance, so 30 of 60 is half.
   */
  private int progress = 0;
  private int maxFrames = 60;
  /**
   * Scores by axis in drawing order: top, upper right, lower right, bottom, lower left, upper
   * left.
   */
  private Double score0;
  private Double score1;
  private Double score2;
  private Double score3;
  private Double score4;
  private Double score5;
  /**
   * Supplied by setData; the centre is (viewWidth / 2, viewHeight / 2) using integer division, so
   * 301 gives 150.
   */
  private int viewWidth;
  private int viewHeight;
  /**
   * Pixels per score unit at full progress; it stays 17 unless onDraw's screen checks replace it.
   */
  private int scale = 17;
  private Path path = null;
  private Bitmap markerBitmap = null;
  /**
   * Read once in the constructor; its pixel width and height pick the scale, stroke widths and
   * small offsets in onDraw.
   */
  private DisplayMetrics metrics;
  

  public SpiderWebChart(Context context)
  {
    super(context);
    this.metrics = context.getResources().getDisplayMetrics();
    this.paint = new Paint();
    this.markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rating_finish_01);
  }

  /**
   * Used when the view is inflated from XML; it does the same setup as the one-argument
   * constructor.
   */
  public SpiderWebChart(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.metrics = context.getResources().getDisplayMetrics();
    this.paint = new Paint();
    this.markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rating_finish_01);
  }

  /**
   * scores must hold at least six Doubles: fewer throws IndexOutOfBoundsException, and other
   * element types throw ClassCastException. Only the first six are read. Resetting progress before
   * starting a new thread replays the animation from the centre on every call.
   */
  public final void setData(int width, int height, List scores)
  {
	this.viewWidth = width;
	this.viewHeight = height;
    this.values = scores;
    score0 = (Double)scores.get(0);
    score1 = (Double)scores.get(1);
    score2 = (Double)scores.get(2);
    score3 = (Double)scores.get(3);
    score4 = (Double)scores.get(4);
    score5 = (Double)scores.get(5);
    this.progress = 0;
    new Thread(this).start();
  }

  /**
   * Example: on a 540-pixel-wide screen scale is 21, so with score0 = 5 at progress 60 the top
   * vertex sits 5 / 60 * 60 * 21 * 0.95 = 99.75 pixels above the centre. At progress 30 it sits
   * half that distance above.
   */
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    if (this.values != null)
    {
      int widthPixels = this.metrics.widthPixels;
      int heightPixels = this.metrics.heightPixels;
      
      // scale factor depends on the screen resolution
      if (widthPixels == 320) {
        this.scale = 11;
      } else if (widthPixels == 540) {
        this.scale = 21;
      }
      
      if (heightPixels == 1280) {
        this.scale = 28;
      }
      
      // filled hexagon, then white outline, then colored outline, then the vertex markers
      path = new Path();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(getResources().getColor(R.color.paint));
      // setAlpha comes after setColor because setColor also sets the alpha; the fill is drawn at
      // 70 of 255.
      paint.setAlpha(70);
      if (widthPixels == 320) {
        paint.setStrokeWidth(1.0F);
      } else {
        paint.setStrokeWidth(2.0F);
      }
      // On screens not 320 pixels wide, the top vertex is pulled in to 0.95 of its distance.
      if (widthPixels == 320) {
        path.moveTo(this.viewWidth / 2, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale));
      } else {
        path.moveTo(this.viewWidth / 2, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale * 0.95));
      }
      // With r = score / maxFrames * progress * scale, the upper-right vertex is 0.87 r right
      // (less 3 px) and 0.45 r up. The lower-right one is 0.87 r right and 0.5 r down, each less 2
      // px.
      path.lineTo((float)(this.viewWidth / 2 + score1.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 3.0D), (float)(this.viewHeight / 2 - score1.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale));
      path.lineTo((float)(this.viewWidth / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 2.0D), (float)(this.viewHeight / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 2.0D));
      // The bottom and lower-left vertices mirror the same factors: r straight down, then 0.87 r
      // left and 0.5 r down.
      path.lineTo(this.viewWidth / 2, (float)(this.viewHeight / 2 + score3.doubleValue() / this.maxFrames * this.progress * this.scale));
      path.lineTo((float)(this.viewWidth / 2 - score4.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 + score4.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale));
      // Only 540-wide screens lift the upper-left vertex by a further 2 px.
      if (widthPixels == 540) {
        path.lineTo((float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale - 2.0D));
      } else {
        path.lineTo((float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale));
      }
      // close joins the upper-left vertex back to the top so the fill covers the whole hexagon.
      path.close();
      canvas.drawPath(this.path, paint);
      // Second pass: a white stroke of 2 px on 320-wide screens, else 5 px. It is wider than the
      // coloured outline drawn after it (1 or 2 px), so white shows along both sides of that line.
      paint.setAntiAlias(true);
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.STROKE);
      if (widthPixels == 320) {
        paint.setStrokeWidth(2.0F);
      } else {
        paint.setStrokeWidth(5.0F);
      }
      // The vertex formulas repeat the fill pass exactly, so both outlines trace the filled edge.
      if (widthPixels == 320) {
        path.moveTo(this.viewWidth / 2, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale));
      } else {
        path.moveTo(this.viewWidth / 2, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale * 0.95));
      }
      path.lineTo((float)(this.viewWidth / 2 + score1.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 3.0D), (float)(this.viewHeight / 2 - score1.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale));
      path.lineTo((float)(this.viewWidth / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 2.0D), (float)(this.viewHeight / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 2.0D));
      path.lineTo(this.viewWidth / 2, (float)(this.viewHeight / 2 + score3.doubleValue() / this.maxFrames * this.progress * this.scale));
      path.lineTo((float)(this.viewWidth / 2 - score4.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 + score4.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale));
      if (widthPixels == 540) {
        path.lineTo((float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale - 2.0D));
      } else {
        path.lineTo((float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale));
      }
      path.close();
      canvas.drawPath(this.path, paint);
      paint.setAntiAlias(true);
      // setColor here also restores the colour's own alpha, so the outline is not drawn at the
      // fill's 70.
      paint.setColor(getResources().getColor(R.color.paint));
      paint.setStyle(Paint.Style.STROKE);
      if (widthPixels == 320) {
        paint.setStrokeWidth(1.0F);
      } else {
        paint.setStrokeWidth(2.0F);
      }
      paint.setDither(true);
      if (widthPixels == 320) {
        path.moveTo(this.viewWidth / 2, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale));
      } else {
        path.moveTo(this.viewWidth / 2, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale * 0.95));
      }
      path.lineTo((float)(this.viewWidth / 2 + score1.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 3.0D), (float)(this.viewHeight / 2 - score1.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale));
      path.lineTo((float)(this.viewWidth / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 2.0D), (float)(this.viewHeight / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 2.0D));
      path.lineTo(this.viewWidth / 2, (float)(this.viewHeight / 2 + score3.doubleValue() / this.maxFrames * this.progress * this.scale));
      path.lineTo((float)(this.viewWidth / 2 - score4.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 + score4.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale));
      if (widthPixels == 540) {
        path.lineTo((float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale - 2.0D));
      } else {
        path.lineTo((float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.45 * this.scale));
      }
      path.close();
      canvas.drawPath(this.path, paint);
      // drawBitmap puts the bitmap's top-left corner at the given point, so each marker is shifted
      // left and up by 5 to 8 px on 320-wide screens and 7 to 12 px elsewhere. The upper side
      // markers use a 0.5 vertical factor, and the top marker uses 1.01 or 0.95.
      if (widthPixels == 320)
      {
        canvas.drawBitmap(this.markerBitmap, this.viewWidth / 2.0F - 8.0F, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale * 1.01 - 7.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 + score1.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 8.0D), (float)(this.viewHeight / 2 - score1.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 7.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 8.0D), (float)(this.viewHeight / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 7.0D), paint);
        canvas.drawBitmap(this.markerBitmap, this.viewWidth / 2.0F - 8.0F, (float)(this.viewHeight / 2 + score3.doubleValue() / this.maxFrames * this.progress * this.scale - 5.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 - score4.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 6.0D), (float)(this.viewHeight / 2 + score4.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 8.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 7.0D), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 6.0D), paint);
      }
      else
      {
        canvas.drawBitmap(this.markerBitmap, this.viewWidth / 2.0F - 10.0F, (float)(this.viewHeight / 2 - score0.doubleValue() / this.maxFrames * this.progress * this.scale * 0.95 - 10.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 + score1.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 12.0D), (float)(this.viewHeight / 2 - score1.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 7.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 12.0D), (float)(this.viewHeight / 2 + score2.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 10.0D), paint);
        canvas.drawBitmap(this.markerBitmap, this.viewWidth / 2 - 10, (float)(this.viewHeight / 2 + score3.doubleValue() / this.maxFrames * this.progress * this.scale - 10.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 - score4.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 10.0D), (float)(this.viewHeight / 2 + score4.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 10.0D), paint);
        canvas.drawBitmap(this.markerBitmap, (float)(this.viewWidth / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.87F * this.scale - 10.0D), (float)(this.viewHeight / 2 - score5.doubleValue() / this.maxFrames * this.progress * 0.5 * this.scale - 7.0D), paint);
      }
    }
  }

  /**
   * Runs on the thread started by setData: 60 steps of one frame, each followed by a 10 ms sleep,
   * about 600 ms or more in all. postInvalidate may be called from this thread and schedules
   * onDraw on the UI thread. An interrupt is only logged and the loop carries on. Because run is
   * synchronized, a thread from a later setData waits until the running loop ends.
   */
  public synchronized void run()
  {
    while (this.progress < this.maxFrames)
    {
      this.progress += 1;
      postInvalidate();
      try
      {
        Thread.sleep(10L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      
    }
  }
}
