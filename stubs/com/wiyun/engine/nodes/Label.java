/* Stand-in for the com.wiyun.engine 2D engine (not available): a text node, its size measured from the text with Android's Paint. */
package com.wiyun.engine.nodes;

import android.graphics.Paint;

public class Label extends Node {
	private String text = "";
	private float fontSize, lineWidth;
	private int style, alignment;
	private String fontName;

	public Label(String text, float fontSize, int style, String fontName, float lineWidth, int alignment) {
		this.fontSize = fontSize;
		this.style = style;
		this.fontName = fontName;
		this.lineWidth = lineWidth;
		this.alignment = alignment;
		setAnchor(0.5f, 0.5f);
		setText(text);
	}

	public Label(String text, float fontSize, String fontPath, boolean isFile, float lineWidth, int alignment) {
		this(text, fontSize, 0, fontPath, lineWidth, alignment);
	}

	public void setText(String s) {
		text = s == null ? "" : s;
		measure();
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float size) {
		fontSize = size;
		measure();
	}

	public void setFontStyle(int s) {
		style = s;
	}

	public void setLineWidth(float w) {
		lineWidth = w;
		measure();
	}

	public void setAlignment(int a) {
		alignment = a;
	}

	/** Width of the longest line (wrapped at the line width), height of all lines. */
	private void measure() {
		Paint p = new Paint();
		p.setTextSize(fontSize);
		float w = 0;
		int lines = 0;
		for (String line : text.split("\n", -1)) {
			float lw = p.measureText(line);
			int wraps = lineWidth > 0 && lw > lineWidth ? (int) Math.ceil(lw / lineWidth) : 1;
			lines += wraps;
			w = Math.max(w, lineWidth > 0 ? Math.min(lw, lineWidth) : lw);
		}
		setContentSize(w, lines * fontSize * 1.2f);
	}
}
