/*
 * Draws a square radar: red rings and crosshairs, plus a green sweep-gradient disc turned by a
 * rotation matrix. A background thread adds 2 degrees to the angle about every 10 ms, publishes a
 * fresh matrix and requests a redraw with postInvalidate. Because onDraw concatenates that matrix
 * only after the rings and lines, only the disc spins. start and stop drive the thread through the
 * volatile running flag and radarThread field.
 */
package com.ixvitec.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadarView extends FrameLayout {
    private int size = 300;
    private Paint ringPaint;
    private Paint sweepPaint;
    private volatile boolean running = false;
    private int rotation;
    private final int sweepStep = 10;
    /**
     * Centred for the default size of 300; setViewSize rebuilds it for a new size.
     */
    private Shader sweepShader = new SweepGradient(size >> 1, size >> 1, 0x00000000, 0xFF00FF00);
    private volatile RadarThread radarThread;
    private volatile Matrix rotationMatrix = new Matrix();

    public RadarView(Context context) {
        super(context);
        init();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        ringPaint = new Paint();
        ringPaint.setColor(Color.parseColor("#ffff0000"));
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        sweepPaint = new Paint();
        sweepPaint = new Paint();
        sweepPaint.setColor(Color.parseColor("#9D00ff00"));
        sweepPaint.setAntiAlias(true);
        rotation = 0;
        radarThread = new RadarThread();
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setViewSize(int size){
        this.size = size;
        sweepShader = new SweepGradient(this.size >> 1, this.size >> 1, 0x00000000, 0xFF00FF00);
        setMeasuredDimension(this.size, this.size);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view is always size by size pixels.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For size 300, center is 150, giving rings of radius 75 and 145 and a sweep disc of
        // radius 140.
        int center = size >> 1;
        canvas.drawCircle(center, center, center >> 1, ringPaint);
        canvas.drawCircle(center, center, center - 5, ringPaint);
        canvas.drawLine(center, 0f, center, size, ringPaint);
        canvas.drawLine(0f, center, size, center, ringPaint);
        sweepPaint.setShader(sweepShader);
        canvas.concat(rotationMatrix);
        canvas.drawCircle(center, center, center -10 , sweepPaint);
    }

    public void start() {
        // the flag must be set before the thread starts, or its loop may exit at once
        running = true;
        if (radarThread == null) {
            radarThread = new RadarThread();
        }
        if (radarThread != null) {
            // A Thread can be started only once, so a new one is made after each stop.
            radarThread.start();
        }
    }

    public void stop() {
        // Clearing the field also ends the old loop, since it runs only while radarThread is
        // itself.
        if (radarThread != null) {
            radarThread.interrupt();
            radarThread = null;
        }
        running = false;
    }

    private class RadarThread extends Thread {
        int center = size >> 1;

        @Override
        public void run() {
            super.run();
            while (running && radarThread == this) {
                // The angle grows without wrapping; postRotate treats it modulo 360 degrees.
                rotation += 2;
                center = size >> 1;
                Matrix matrix = new Matrix();//先清空
                matrix.postRotate(rotation, center, center);
                // A new matrix replaces the reference instead of mutating the one onDraw may be
                // reading.
                rotationMatrix = matrix;
                postInvalidate();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isIsstart() {
        return running;
    }
}
